/*
 * Walks the recovery path end to end against a GreenMail server from LockSteps. The lock screen's
 * links open ForgotPassword, the app sends a code, and the test reads the mailed code back and
 * matches it with the PASSWORDCODE preference. It then sets and enters a new PIN. The server is
 * made per test instance and stopped after each test, so each test starts with its own.
 */
package com.telterio.applock;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.icegreen.greenmail.util.GreenMail;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;
import com.telterio.settings.LockSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password: a code mailed to the recovery address, typed back, then a new lock. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private final GreenMail mail = LockSteps.mailServer();

    @After
    public void stopMail() {
        LockSteps.stop(mail);
    }

    @Test
    public void mailedCodeLetsUserSetNewPin() throws Exception {
        Device d = User.returning(null);
        d.launch();
        // Two taps, forgtpass480 then sharely, come before ForgotPassword is in front with the
        // recovery address filled in.
        d.tap("forgtpass480");
        d.tap("sharely");
        assertEquals("ForgotPassword", d.top().getClass().getSimpleName());
        assertEquals(User.MAIL, ((TextView) d.find("gmailidtext")).getText().toString());

        d.tap("sendcodebutton");
        String code = LockSteps.mailedCode(d, mail);
        assertEquals(d.app.getString(R.string.Code_Send_Successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(code, User.prefs(d, "PROJECT_NAME").getString("PASSWORDCODE", ""));

        // An empty entry and the code with an extra leading 1 are each refused with their own
        // toast, and the screen stays on ForgotPassword.
        d.tap("enterbutton");
        assertEquals(d.app.getString(R.string.Please_enter_Reset_Code), ShadowToast.getTextOfLatestToast());
        d.type("inputresetcode", "1" + code);
        d.tap("enterbutton");
        assertEquals(d.app.getString(R.string.Enter_code_do_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("ForgotPassword", d.top().getClass().getSimpleName());

        d.type("inputresetcode", code);
        d.tap("enterbutton");
        // After the right code, passwortype leads to a new PIN, entered and then confirmed with
        // the same digits, each followed by okbtn.
        d.tap("passwortype");
        User.pin(d, "5678");
        d.tap("okbtn");
        User.pin(d, "5678");
        d.tap("okbtn");
        // The new PIN lands in the SplashScreen_sportGuru preferences and PASSWORDCODE is set to
        // the string 0, so the stored code no longer matches the mailed one.
        assertEquals("5678", User.prefs(d, "SplashScreen_sportGuru").getString("PASSWORD", ""));
        assertEquals("0", User.prefs(d, "PROJECT_NAME").getString("PASSWORDCODE", ""));
        assertEquals("Changepincode", d.top().getClass().getSimpleName());
        User.pin(d, "5678");
        User.waitFor(d, "MainActivity");
    }
}
