/*
 * Walks the first-run screens: terms, the permission screen, the choice between PIN and pattern,
 * the secret entered twice, and a recovery address. Each test checks what lands in the
 * SplashScreen_sportGuru and PROJECT_NAME preferences. toLockChoice taps the access button twice
 * and grants permissions, which leaves the lock-type choice on screen. PIN and pattern are stored
 * under separate keys, the unused one stays empty, and LOCKTYPE is true for a pattern and false
 * for a PIN.
 */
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
import com.telterio.hidepicturesgalleryvault.User;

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
        // The first tap leaves the terms screen; the second, on the permission screen, asks for
        // the permissions.
        d.tap("eccessbutton");
        d.tap("eccessbutton");
        d.allowPermissions();
        return d;
    }

    @Test
    public void firstRunWithPinEndsOnMainMenu() {
        Device d = User.firstRun();
        SharedPreferences secrets = User.prefs(d, "SplashScreen_sportGuru");
        assertEquals(User.PIN, secrets.getString("PASSWORD", ""));
        assertEquals(User.MAIL, secrets.getString("EMAIL_ID", ""));
        assertEquals("", secrets.getString("PATTERNLOCK", ""));
        assertFalse(User.prefs(d, "PROJECT_NAME").getBoolean("LOCKTYPE", true));
    }

    @Test
    public void firstRunWithPatternKeepsItsHash() {
        Device d = toLockChoice();
        d.tap("patterntype");
        User.draw(d, 0, 1, 2, 5);
        d.tap("pl_right_button");
        User.draw(d, 0, 1, 2, 5);
        d.tap("pl_right_button");
        d.type("emailid", User.MAIL);
        d.tap("savebtn");
        assertEquals("MainActivity", d.top().getClass().getSimpleName());
        SharedPreferences secrets = User.prefs(d, "SplashScreen_sportGuru");
        // The pattern is stored as User.sha1 of the dot indices 0, 1, 2, 5, not as the indices
        // themselves.
        assertEquals(User.sha1(0, 1, 2, 5), secrets.getString("PATTERNLOCK", ""));
        assertEquals("", secrets.getString("PASSWORD", ""));
        assertEquals(User.MAIL, secrets.getString("EMAIL_ID", ""));
        assertTrue(User.prefs(d, "PROJECT_NAME").getBoolean("LOCKTYPE", false));
    }

    @Test
    public void shortOrUnmatchedPinAndBadEmailAreRefused() {
        Device d = toLockChoice();
        d.tap("passwortype");
        // Three digits are refused with a toast. The field keeps them, so adding "4" makes 1234,
        // and the hint turns to the confirmation prompt.
        User.pin(d, "123");
        d.tap("okbtn");
        assertEquals(d.app.getString(R.string.Please_enter_atleast_4_digit), ShadowToast.getTextOfLatestToast());
        User.pin(d, "4");
        d.tap("okbtn");
        assertEquals(d.app.getString(R.string.conformpassword), ((TextView) d.find("textViewhint")).getText().toString());
        User.pin(d, "5678");
        d.tap("okbtn");
        // The confirmation 5678 differs from 1234, so the screen stays on Setpassword with a
        // mismatch toast.
        assertEquals(d.app.getString(R.string.Password_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("Setpassword", d.top().getClass().getSimpleName());

        // Four clear taps empty the mismatched confirmation before the matching 1234 is entered.
        for (int i = 0; i < 4; i++) {
            d.tap("number_button_clear");
        }
        User.pin(d, "1234");
        d.tap("okbtn");
        // Saving with no address and then with "me@mail" are both refused. PASSWORD is still empty
        // afterwards, so the PIN is written only once an address is accepted.
        d.tap("savebtn");
        assertEquals(d.app.getString(R.string.Enter_Email_ID), ShadowToast.getTextOfLatestToast());
        d.type("emailid", "me@mail");
        d.tap("savebtn");
        assertEquals(d.app.getString(R.string.Please_input_valid_id), ShadowToast.getTextOfLatestToast());
        assertEquals("SetLoginGmail", d.top().getClass().getSimpleName());
        assertEquals("", User.prefs(d, "SplashScreen_sportGuru").getString("PASSWORD", ""));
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
        // Reading the terms and opening the policy link does not mark the terms accepted.
        assertFalse(User.prefs(d, "PROJECT_NAME").getBoolean("ISTC", false));
    }

    @Test
    public void refusedPermissionsLeadToAppSettings() {
        Device d = new Device();
        d.launch();
        d.tap("eccessbutton");
        // the permission screen tells what the access is for
        assertTrue(d.texts().contains(d.app.getString(R.string.Permation_screen_text)));
        d.tap("eccessbutton");
        Activity screen = d.top();
        // Kept so the same permissions can be granted later, as if the person allowed them in
        // system settings.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Denial sets DONT_ASK_AGAIN and relabels the button to go to settings; the third tap then
        // opens the app-details screen.
        d.answerPermissions(false);
        assertTrue(User.prefs(d, "PROJECT_NAME").getBoolean("DONT_ASK_AGAIN", false));
        assertEquals(d.app.getString(R.string.GOTOSETTINGS), ((TextView) d.find("eccessbutton2")).getText().toString());

        d.tap("eccessbutton");
        Intent details = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + d.app.getPackageName(), details.getDataString());
        // The person allows both there and comes back.
        shadowOf(d.app).grantPermissions(asked);
        // Returning the result to the permission screen makes it check again, clear DONT_ASK_AGAIN
        // and move on. find fails if the lock choice is not shown.
        shadowOf(screen).receiveResult(details, Activity.RESULT_CANCELED, null);
        d.settle();
        assertFalse(User.prefs(d, "PROJECT_NAME").getBoolean("DONT_ASK_AGAIN", true));
        d.find("passwortype");
    }
}
