package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The first run: terms, permissions, the choice of lock, the secret and the recovery e-mail. */
@RunWith(RobolectricTestRunner.class)
public class LauncheractivityTest {

    private static Device toLockChoice() {
        Device d = new Device();
        d.launch();
        d.tap("eccessbutton");
        d.tap("eccessbutton");
        d.allowPermissions();
        return d;
    }

    @Test
    public void firstRunWithPinEndsOnMainMenu() {
        Device d = LockSteps.firstRunWithPin();
        assertEquals("MainActivity", d.top().getClass().getSimpleName());
        SharedPreferences secrets = LockSteps.prefs(d, "SplashScreen_sportGuru");
        assertEquals(LockSteps.PIN, secrets.getString("PASSWORD", ""));
        assertEquals(LockSteps.MAIL, secrets.getString("EMAIL_ID", ""));
        assertEquals("", secrets.getString("PATTERNLOCK", ""));
        assertFalse(LockSteps.prefs(d, "PROJECT_NAME").getBoolean("LOCKTYPE", true));
    }

    @Test
    public void firstRunWithPatternKeepsItsHash() {
        Device d = toLockChoice();
        d.tap("patterntype");
        LockSteps.draw(d, 0, 1, 2, 5);
        d.tap("pl_right_button");
        LockSteps.draw(d, 0, 1, 2, 5);
        d.tap("pl_right_button");
        d.type("emailid", LockSteps.MAIL);
        d.tap("savebtn");
        assertEquals("MainActivity", d.top().getClass().getSimpleName());
        SharedPreferences secrets = LockSteps.prefs(d, "SplashScreen_sportGuru");
        assertEquals(LockSteps.sha1(0, 1, 2, 5), secrets.getString("PATTERNLOCK", ""));
        assertEquals("", secrets.getString("PASSWORD", ""));
        assertEquals(LockSteps.MAIL, secrets.getString("EMAIL_ID", ""));
        assertTrue(LockSteps.prefs(d, "PROJECT_NAME").getBoolean("LOCKTYPE", false));
    }

    @Test
    public void shortOrUnmatchedPinAndBadEmailAreRefused() {
        Device d = toLockChoice();
        d.tap("passwortype");
        LockSteps.pin(d, "123");
        d.tap("okbtn");
        assertEquals(d.app.getString(R.string.Please_enter_atleast_4_digit), ShadowToast.getTextOfLatestToast());
        LockSteps.pin(d, "4");
        d.tap("okbtn");
        assertEquals(d.app.getString(R.string.conformpassword), ((TextView) d.find("textViewhint")).getText().toString());
        LockSteps.pin(d, "5678");
        d.tap("okbtn");
        assertEquals(d.app.getString(R.string.Password_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("Setpassword", d.top().getClass().getSimpleName());

        LockSteps.press(d, "number_button_clear", 4);
        LockSteps.pin(d, "1234");
        d.tap("okbtn");
        d.tap("savebtn");
        assertEquals(d.app.getString(R.string.Enter_Email_ID), ShadowToast.getTextOfLatestToast());
        d.type("emailid", "me@mail");
        d.tap("savebtn");
        assertEquals(d.app.getString(R.string.Please_input_valid_id), ShadowToast.getTextOfLatestToast());
        assertEquals("SetLoginGmail", d.top().getClass().getSimpleName());
        assertEquals("", LockSteps.prefs(d, "SplashScreen_sportGuru").getString("PASSWORD", ""));
    }

    @Test
    public void termsShowEulaAndPrivacyPolicy() {
        Device d = new Device();
        d.launch();
        d.tap("tc");
        assertEquals(d.app.getString(R.string.eula_text),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        d.tap("pp");
        Intent web = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.vaultapp.example/privacypolicy.php", web.getDataString());
        assertFalse(LockSteps.prefs(d, "PROJECT_NAME").getBoolean("ISTC", false));
    }

    @Test
    public void refusedPermissionsLeadToAppSettings() {
        Device d = new Device();
        d.launch();
        d.tap("eccessbutton");
        d.tap("eccessbutton");
        Activity screen = d.top();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        screen.onRequestPermissionsResult(23, asked, new int[] {-1, -1, -1});
        d.settle();
        assertTrue(LockSteps.prefs(d, "PROJECT_NAME").getBoolean("DONT_ASK_AGAIN", false));
        assertEquals(d.app.getString(R.string.GOTOSETTINGS), ((TextView) d.find("eccessbutton2")).getText().toString());

        d.tap("eccessbutton");
        Intent details = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + d.app.getPackageName(), details.getDataString());
        // The person allows both there and comes back.
        shadowOf(d.app).grantPermissions(asked);
        shadowOf(screen).receiveResult(details, Activity.RESULT_CANCELED, null);
        d.settle();
        assertFalse(LockSteps.prefs(d, "PROJECT_NAME").getBoolean("DONT_ASK_AGAIN", true));
        d.find("passwortype");
    }
}
