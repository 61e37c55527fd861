package com.alretra.drone.ucenter.newUserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.databinding.ActivityTelephoneLoginBinding;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign-in with phone number and verification code (offered in the simplified-Chinese interface). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class TelephoneLoginTest extends UcTestSupport {

    @Test
    public void phoneAndCodeSignIn() throws Exception {
        UcTestSupport.account("13800001111", "secret12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View entry = login.findViewById(R.id.telephoneLogin);
        // The phone entry's visibility is checked under the zh-rCN qualifier set on the class, so
        // running under another locale could change this result.
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(TelephoneLoginActivity.class.getName(), intent.getComponent().getClassName());

        // The phone screen is built from the intent that the login screen started, not from a new
        // one.
        TelephoneLoginActivity phone = Robolectric.buildActivity(TelephoneLoginActivity.class, intent).setup().get();
        ActivityTelephoneLoginBinding b = ActivityTelephoneLoginBinding.bind(phone.findViewById(R.id.llTelephoneLoginRoot));
        b.number.setText("13800001111");
        b.sendCode.performClick();
        Supplier<String> code = () -> WebStandIn.get().userCentre().sentCode("13800001111");
        assertTrue(UcTestSupport.await(() -> code.get() != null && !b.sendCode.isEnabled()));
        b.code.setText(code.get());
        b.next.performClick();

        assertTrue(UcTestSupport.await(phone::isFinishing));
        // The signed-in user is kept in preferences as JSON under USERBEAN, so it is parsed back
        // to compare the mobile number.
        UserInfoResponse user = JSON.parseObject(PreferencesUtils.getInstance().getString("USERBEAN", ""), UserInfoResponse.class);
        assertEquals("13800001111", user.getMobile());
        // The default is true, so this passes only if the sign-in actually wrote false.
        assertFalse(PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", true));
        assertEquals(NewSelectTableActivity.class.getName(),
                shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
    }

    /** The code came on an earlier visit: typing the number and that code signs in without sending again. */
    @Test
    public void codeFromAnEarlierVisitSignsIn() throws Exception {
        UcTestSupport.account("13800002222", "secret12");
        // This screen is built without an intent, as a fresh start of the phone screen and not
        // through the login screen.
        TelephoneLoginActivity first = Robolectric.buildActivity(TelephoneLoginActivity.class).setup().get();
        ActivityTelephoneLoginBinding fb = ActivityTelephoneLoginBinding.bind(first.findViewById(R.id.llTelephoneLoginRoot));
        fb.number.setText("13800002222");
        fb.sendCode.performClick();
        // Only the issued code is awaited; the screen is closed without signing in.
        assertTrue(UcTestSupport.await(() -> WebStandIn.get().userCentre().sentCode("13800002222") != null));
        first.finish();

        TelephoneLoginActivity phone = Robolectric.buildActivity(TelephoneLoginActivity.class).setup().get();
        ActivityTelephoneLoginBinding b = ActivityTelephoneLoginBinding.bind(phone.findViewById(R.id.llTelephoneLoginRoot));
        b.number.setText("13800002222");
        b.code.setText(WebStandIn.get().userCentre().sentCode("13800002222"));
        b.next.performClick();
        assertTrue(UcTestSupport.await(phone::isFinishing));
        UserInfoResponse user = JSON.parseObject(PreferencesUtils.getInstance().getString("USERBEAN", ""), UserInfoResponse.class);
        assertEquals("13800002222", user.getMobile());
    }
}
