package com.alretra.drone.ucenter.newUserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.alretraDrone.api.bean.ZoneBean;
import com.alretra.drone.databinding.ActivityRegisterBinding;
import com.alretra.drone.databinding.ActivityRegisterEditUserInfoBinding;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Registration with an account name and password, then the user's info (nick, sex, zone). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends UcTestSupport {

    @Test
    public void registerThenFillInUserInfo() throws Exception {
        // setup() drives the screen through create, start and resume, so its views exist and are
        // bound before any text is typed.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisterBinding b = ActivityRegisterBinding.bind(register.findViewById(R.id.llRegisterRoot));
        b.telephone.setText("newpilot@example.com");
        b.telPassword.setText("secret12");
        b.chooseImg.performClick();
        b.register.performClick();
        assertTrue(UcTestSupport.await(register::isFinishing));
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterEditUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The uid extra must equal the id that the register step stored in preferences, which ties
        // the new account to the info screen.
        assertEquals(PreferencesUtils.getInstance().getPrefUserInfo().getId(), next.getStringExtra("uid"));

        // The info screen is built from the very intent the register screen started, so it sees
        // the same uid extra.
        RegisterEditUserInfoActivity info = Robolectric.buildActivity(RegisterEditUserInfoActivity.class, next).setup().get();
        ActivityRegisterEditUserInfoBinding ib = ActivityRegisterEditUserInfoBinding.bind(info.findViewById(R.id.llRegisterEditUserInfoRoot));
        ib.uname.setText("Skyfarer");
        ib.woman.performClick();
        ib.uzone.performClick();
        // The zone tap starts its screen for a result, so the request is read from the for-result
        // queue and not from the plain started-activity queue.
        ShadowActivity.IntentForResult zoneRequest = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(SelectZoneActivity.class.getName(), zoneRequest.intent.getComponent().getClassName());

        SelectZoneActivity select = Robolectric.buildActivity(SelectZoneActivity.class, zoneRequest.intent).setup().get();
        ListView list = select.findViewById(R.id.zoneList);
        // Passing a null view with position 1 and id 1 picks the list's second row without needing
        // a row view.
        list.performItemClick(null, 1, 1);
        select.findViewById(R.id.headSave).performClick();
        ZoneBean zone = shadowOf(select).getResultIntent().getParcelableExtra("chooseZone");
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Robolectric does not return the result on its own, so the select screen's result intent
        // is handed to the info screen against the same request intent.
        shadowOf(info).receiveResult(zoneRequest.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        ib.reSave.performClick();
        assertTrue(UcTestSupport.await(info::isFinishing));
        Map<String, Object> kept = WebStandIn.get().userCentre().account("newpilot@example.com");
        assertEquals("Skyfarer", kept.get("app_nick"));
        // A value of 2 follows from the woman button clicked above.
        assertEquals(2, kept.get("sex"));
        // country must hold the code of the zone that the select screen returned, not just any
        // zone.
        assertEquals(zone.getCode(), kept.get("country"));
        assertEquals(NewSelectTableActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
