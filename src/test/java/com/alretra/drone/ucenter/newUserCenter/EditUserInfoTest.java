package com.alretra.drone.ucenter.newUserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alretra.drone.R;
import com.alretra.drone.databinding.ActivityLoginBinding;
import com.exo.standin.WebStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Editing the user's info: a new avatar picked from the album is uploaded and becomes the user's picture. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoTest extends UcTestSupport {

    @Test
    public void avatarFromAlbumIsUploaded() throws Exception {
        UcTestSupport.account("pilot@example.com", "secret12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding lb = ActivityLoginBinding.bind(login.findViewById(R.id.llLoginRoot));
        lb.loginName.setText("pilot@example.com");
        lb.loginPassword.setText("secret12");
        lb.chooseImg.performClick();
        lb.login.performClick();
        // Sign-in counts as done when the login activity finishes.
        assertTrue(UcTestSupport.await(login::isFinishing));

        // The media permissions are granted beforehand so that choosing the album isn't held up by
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        edit.findViewById(R.id.uicon).performClick();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        // The album is the sheet's item at index 1. The picker must be a GET_CONTENT request.
        shadowOf(sheet).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File picture = File.createTempFile("avatar", ".png");
        // Only the first bytes, 0x89 followed by the letters PNG, look like an image; the rest is
        // filler.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs in the background, so the test waits until the account gains a facebig
        // value.
        assertTrue(UcTestSupport.await(() -> WebStandIn.get().userCentre().account("pilot@example.com").get("facebig") != null));
        Map<String, Object> kept = WebStandIn.get().userCentre().account("pilot@example.com");
        assertTrue(((String) kept.get("facebig")).contains("/ucenter/avatar/"));
    }
}
