package com.telleLio.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.databinding.ActivityLoginBinding;
import com.alretra.drone.ucenter.newUserCenter.LoginActivity;
import com.alretra.drone.ucenter.newUserCenter.UcTestSupport;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.elnotix.file.FileRecord;
import com.elnotix.ui.RecordActivity;
import com.elnotix.ui.RecordFlights;
import com.elnotix.util.DeleteFileUtil;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/** Records → switch user: the records of another account signed in on this phone. */
@RunWith(RobolectricTestRunner.class)
public class SwitchUserDialogTest {
    private static final String OTHER = "second@example.com";

    @Before
    public void setUp() throws Exception {
        WebStandIn.start();
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true);
        // Removing every stored account folder keeps folders from an earlier test from adding rows
        // to the switch dialog.
        DeleteFileUtil.deleteDirectory(FileRecord.loginUserFilePath);
        RecordFlights.clear();
        // Passwords given here must match the ones each test passes to signIn.
        UcTestSupport.account(RecordFlights.EMAIL, "secret12");
        UcTestSupport.account(OTHER, "secret34");
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    @Test
    public void switchShowsTheRecordsOfTheChosenAccount() throws Exception {
        signIn(RecordFlights.EMAIL, "secret12");
        // This flight is stored while the first account is signed in, so it should show only under
        // that account.
        RecordFlights.record(22.5, 113.9, 30, 6, 2);
        Robolectric.buildActivity(RecordActivity.class).setup();

        signIn(OTHER, "secret34");
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        TextView shown = records.findViewById(R.id.user_email);
        ListView flights = records.findViewById(R.id.recordFlyList);
        assertEquals(OTHER, shown.getText().toString());
        // No rows for the second account shows that the flight from the first account does not
        // leak into it.
        assertEquals(0, flights.getAdapter().getCount());

        records.findViewById(R.id.switch_user).performClick();
        SwitchUserDialog dialog = (SwitchUserDialog) ShadowDialog.getLatestDialog();
        ListView users = dialog.findViewById(R.id.user_info_list);
        // After signing in both accounts, the dialog is expected to list exactly one row, which
        // the clicks below select.
        assertEquals(1, users.getAdapter().getCount());
        // Passing null as convertView makes the adapter build the row afresh, so the click lands
        // on a real row view.
        users.getAdapter().getView(0, null, users).findViewById(R.id.user_real_item).performClick();
        dialog.findViewById(R.id.switch_user_confirm).performClick();

        // The switch completes asynchronously, so the test polls. The TextView captured before the
        // switch is reused, so the same activity instance must update in place.
        assertTrue(UcTestSupport.await(() -> RecordFlights.EMAIL.equals(shown.getText().toString())));
        // This is the one flight recorded under the first account.
        assertEquals(1, flights.getAdapter().getCount());
    }

    @Test
    public void aFolderWithoutPictureKeepsTheNextAccountsPictureOffItsRow() throws Exception {
        new File(FileRecord.loginUserFilePath + RecordFlights.EMAIL).mkdirs();
        new File(FileRecord.loginUserFilePath + OTHER).mkdirs();
        // File.listFiles gives no guaranteed order, so the test reads the actual order instead of
        // assuming one from the names.
        File[] folders = new File(FileRecord.loginUserFilePath).listFiles(); // the dialog lists them in this order
        // Only the second listed folder gets a 3x2 picture, and its width of 3 is what isPicture
        // looks for.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", new File(folders[1], "username.png"));
        signIn(RecordFlights.EMAIL, "secret12");
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();

        records.findViewById(R.id.switch_user).performClick();
        ListView users = ShadowDialog.getLatestDialog().findViewById(R.id.user_info_list);
        // Row 0 belongs to the folder without a picture and must not show the picture of the row
        // after it.
        assertFalse(isPicture(users, 0));
        assertTrue(isPicture(users, 1));
    }

    /**
     * True only when the row's photo view holds a bitmap 3 pixels wide, the PNG the test wrote. A
     * default image of another kind or width counts as no picture.
     */
    private static boolean isPicture(ListView users, int row) {
        Drawable d = ((ImageView) users.getAdapter().getView(row, null, users).findViewById(R.id.user_photo_item)).getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 3;
    }

    /**
     * Drives the real login screen with the given name and password.
     */
    private static void signIn(String name, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = ActivityLoginBinding.bind(login.findViewById(R.id.llLoginRoot));
        b.loginName.setText(name);
        b.loginPassword.setText(password);
        b.chooseImg.performClick();
        b.login.performClick();
        // The assertion fails the test if the login activity never starts finishing, which is the
        // sign that the login went through.
        assertTrue(UcTestSupport.await(login::isFinishing));
    }
}
