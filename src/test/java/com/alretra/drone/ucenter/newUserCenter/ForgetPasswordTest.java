package com.alretra.drone.ucenter.newUserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alretra.drone.R;
import com.alretra.drone.databinding.ActivityForgetPasswordBinding;
import com.alretra.drone.databinding.ActivityResetPasswordBinding;
import com.exo.standin.WebStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgot password (code to the mail address) and reset password, from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends UcTestSupport {

    @Test
    public void mailCodeThenNewPassword() throws Exception {
        // The account starts with oldpass1, so a stored newpass22 later proves the reset took
        // effect.
        UcTestSupport.account("forgetful@example.com", "oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgetPassword).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        ActivityForgetPasswordBinding b = ActivityForgetPasswordBinding.bind(forget.findViewById(R.id.llForgetPassword));
        b.number.setText("forgetful@example.com");
        b.sendCode.performClick();
        // The send button becoming disabled is taken as the sign that the code request went out.
        assertTrue(UcTestSupport.await(() -> !b.sendCode.isEnabled()));
        b.code.setText(WebStandIn.get().userCentre().sentCode("forgetful@example.com"));
        b.next.performClick();
        Intent reset = shadowOf(forget).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // The reset screen is told the recovery used mail through the "type" extra.
        assertEquals("email", reset.getStringExtra("type"));

        ResetPasswordActivity resetActivity = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        ActivityResetPasswordBinding rb = ActivityResetPasswordBinding.bind(resetActivity.findViewById(R.id.llResetPasswordRoot));
        rb.password.setText("newpass22");
        rb.rePassword.setText("newpass22");
        rb.next.performClick();
        assertTrue(UcTestSupport.await(resetActivity::isFinishing));
        assertEquals("newpass22", WebStandIn.get().userCentre().account("forgetful@example.com").get("password"));
    }
}
