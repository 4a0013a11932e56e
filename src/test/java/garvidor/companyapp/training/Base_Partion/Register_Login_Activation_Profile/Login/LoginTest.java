/*
 * Signs in twice on one login screen against the test server. A wrong password must show the
 * server's message as a toast, store no token and keep the screen open; the right password must
 * then close the screen and store the uuid and a token.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class LoginTest extends ServerTest {

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheRightOneSignsIn() throws Exception {
        Act_Login login = Robolectric.buildActivity(Act_Login.class).setup().get();
        login.etUsername.setText("ali");
        login.etPassword.setText("wrong");
        login.findViewById(R.id.tvLogin).performClick();
        // The reply comes back off the main thread, so waitUntil runs the main looper until the
        // server's message is the latest toast.
        waitUntil(() -> "نام کاربری یا رمز عبور اشتباه است".equals(ShadowToast.getTextOfLatestToast()));
        // The "" default also covers a missing key, so this passes whether the failed attempt
        // cleared the token or never wrote one.
        assertEquals("", prefs().getString("api_token", ""));
        assertFalse(login.isFinishing());

        login.etPassword.setText("1234");
        login.findViewById(R.id.tvLogin).performClick();
        // Finishing the screen is how a successful sign-in shows here.
        waitUntil(login::isFinishing);
        assertEquals("u-1", prefs().getString("uuid", ""));
        assertNotEquals("", prefs().getString("api_token", ""));
    }
}
