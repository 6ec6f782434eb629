/*
 * Tests the recovery e-mail screen reached during first setup: two taps on the access button,
 * granted permissions and the same PIN entered twice lead to SetLoginGmail with one Google account
 * present. Granting the accounts permission fills the address field with that account, and saving
 * stores it in SplashScreen_sportGuru. Denying the permission sets a don't-ask-again flag in
 * PROJECT_NAME, after which focus changes bring up no new dialog.
 */
package com.renbeza.loginscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The recovery e-mail screen's accounts permission: allowed, it fills the address in. */
@RunWith(RobolectricTestRunner.class)
public class SetLoginGmailTest {

    private static Device toRecoveryEmail() {
        Device d = new Device();
        // One account of type com.google, the address the field is expected to show.
        shadowOf(AccountManager.get(d.app)).addAccount(new Account("owner@mail.example", "com.google"));
        d.launch();
        d.tap("eccessbutton");
        d.tap("eccessbutton");
        d.allowPermissions();
        d.tap("passwortype");
        // The PIN is entered once to set it and once more to confirm it.
        for (int i = 0; i < 2; i++) {
            User.pin(d, User.PIN);
            d.tap("okbtn");
        }
        assertEquals("SetLoginGmail", d.top().getClass().getSimpleName());
        assertEquals(d.app.getString(R.string.allow), ((TextView) d.find("textView344")).getText().toString());
        return d;
    }

    @Test
    public void allowedAccountsFillInTheEmail() {
        Device d = toRecoveryEmail();
        assertEquals("", ((TextView) d.find("emailid")).getText().toString());
        d.tap("textView3");
        d.allowPermissions();
        assertEquals("owner@mail.example", ((TextView) d.find("emailid")).getText().toString());
        d.tap("savebtn");
        assertEquals("owner@mail.example", User.prefs(d, "SplashScreen_sportGuru").getString("EMAIL_ID", ""));
    }

    @Test
    public void deniedAccountsAreNotAskedAgain() {
        Device d = toRecoveryEmail();
        d.tap("textView3");
        d.answerPermissions(false);
        assertTrue(User.prefs(d, "PROJECT_NAME").getBoolean("DONT_ASK_AGAIN_ACCOUNT_PERMATION", false));

        // Keeps the dialog present at the denial; moving focus between the fields must neither
        // replace it as the latest dialog nor leave it showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        d.find("savebtn").requestFocus();
        d.find("emailid").requestFocus();
        d.settle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }
}
