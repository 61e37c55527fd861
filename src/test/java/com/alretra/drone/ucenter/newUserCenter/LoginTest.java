package com.alretra.drone.ucenter.newUserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.databinding.ActivityLoginBinding;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Welcome screen entries and sign-in with mail and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends UcTestSupport {

    @Test
    public void welcomeOpensLoginRegisterAndGuestHome() {
        WelcomeTwoActivity welcome = Robolectric.buildActivity(WelcomeTwoActivity.class).setup().get();
        welcome.findViewById(R.id.btn_login).performClick();
        // The login entry starts LoginActivity directly.
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // Location permissions are granted before the register entry, and the looper is idled
        // after the click so the register activity can start.
        shadowOf(welcome.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        welcome.findViewById(R.id.btn_regist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RegisterActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // The guest entry sets IS_CUSTOMER_MODE, starts the home screen and finishes the welcome
        // screen.
        welcome.findViewById(R.id.customerMode).performClick();
        assertEquals(NewSelectTableActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void mailAndPasswordSignIn() throws Exception {
        UcTestSupport.account("pilot@example.com", "secret12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = ActivityLoginBinding.bind(login.findViewById(R.id.llLoginRoot));
        b.loginName.setText("pilot@example.com");
        b.loginPassword.setText("secret12");
        // chooseImg is clicked before every login attempt in these tests, so the outcome depends
        // only on the fields and the reply.
        b.chooseImg.performClick();
        b.login.performClick();

        assertTrue(UcTestSupport.await(() -> login.isFinishing()));
        // The stored user is parsed back from its JSON to check the mail it carries.
        UserInfoResponse user = JSON.parseObject(PreferencesUtils.getInstance().getString("USERBEAN", ""), UserInfoResponse.class);
        assertEquals("pilot@example.com", user.getEmail());
        assertEquals(32, PreferencesUtils.getInstance().getString("TOKEN", "").length());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NewSelectTableActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyMailIsRefusedWithoutRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = ActivityLoginBinding.bind(login.findViewById(R.id.llLoginRoot));
        b.loginPassword.setText("secret12");
        b.chooseImg.performClick();
        b.login.performClick();
        // The missing mail is reported by the login_no_number toast. The button stays enabled and
        // no user is stored.
        assertEquals(login.getString(R.string.login_no_number), ShadowToast.getTextOfLatestToast());
        assertTrue(b.login.isEnabled());
        assertEquals("", PreferencesUtils.getInstance().getString("USERBEAN", ""));
    }

    /** A reply that is not a user centre answer (an empty body) leaves sign-in usable for another try. */
    @Test
    public void unreadableReplyLeavesSignInUsable() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = ActivityLoginBinding.bind(login.findViewById(R.id.llLoginRoot));
        b.loginName.setText("pilot@example.com");
        b.loginPassword.setText("secret12");
        b.chooseImg.performClick();
        b.login.performClick();
        // Feeds the empty body straight into the login callback instead of waiting on the network,
        // so the parse of an empty reply is exercised directly.
        login.getLoginCallBack().onSuccess("");
        assertTrue(b.login.isEnabled());
    }
}
