/*
 * Robolectric tests of the help screen and the first-run setup wizard, driven through the Device
 * helper. helpScreen starts MenuHelpScreen directly. loginPage walks from the introduction to the
 * page with the done button. done fills the three fields, taps done and returns the latest toast.
 * The tests cover saving the password and email, each refusal message, and an existing user's
 * intro surviving a rotation.
 */
package com.evvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.hidepicturesgalleryvault.User;
import com.telterio.settings.MustReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpMainActivityTest {

    /** The help screen; nothing in the app opens it, so it is started as Android would start it. */
    private static Device helpScreen(Device d) {
        d.start(new Intent(d.app, MenuHelpScreen.class));
        // The screen must show the app name followed by " V 4.0".
        assertTrue(d.texts().contains(d.app.getString(R.string.app_name) + " V 4.0"));
        return d;
    }

    private static Device loginPage() {
        Device d = helpScreen(new Device());
        d.tap("introduction");
        assertTrue(d.top() instanceof HelpMainActivity);
        // Four nextpage taps reach the last page, where donebutton becomes visible.
        for (int i = 0; i < 4; i++) {
            d.tap("nextpage");
        }
        assertTrue(d.find("donebutton").isShown());
        return d;
    }

    private static String done(Device d, String pass, String again, String mail) {
        ((EditText) d.find("enterpass")).setText(pass);
        ((EditText) d.find("reenterpass")).setText(again);
        ((EditText) d.find("emailid")).setText(mail);
        // Resetting first means the returned text can only come from this tap, not from an earlier
        // call.
        ShadowToast.reset();
        d.tap("donebutton");
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void wizardOnAFreshInstallSetsThePasswordAndOpensTheMenu() {
        Device d = loginPage();
        done(d, "abcd", "ABCD", "me@mail.example");
        SharedPreferences p = d.app.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        // "abcd" and "ABCD" are accepted, and the password is stored exactly as first typed, so
        // the match ignores case.
        assertEquals("abcd", p.getString("PASSWORD", ""));
        assertEquals("me@mail.example", p.getString("EMAIL_ID", ""));
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void wizardRefusesIncompleteOrMismatchedEntries() {
        Device d = loginPage();
        // Each entry breaks exactly one rule: an empty password, an empty email, an email without
        // a dot part ("me@mail"), three characters, then two passwords that differ.
        assertEquals(d.app.getString(R.string.enterpassword), done(d, "", "", "me@mail.example"));
        assertEquals(d.app.getString(R.string.Enter_Email_ID), done(d, "abcd", "abcd", ""));
        assertEquals(d.app.getString(R.string.Please_input_valid_id), done(d, "abcd", "abcd", "me@mail"));
        assertEquals(d.app.getString(R.string.Please_enter_atleast_4_digit), done(d, "abc", "abc", "me@mail.example"));
        assertEquals(d.app.getString(R.string.Password_not_match), done(d, "abcd", "abce", "me@mail.example"));
        assertTrue(d.top() instanceof HelpMainActivity);
        // After all five refusals the wizard is still open and no password was stored.
        assertEquals("", d.app.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).getString("PASSWORD", ""));
    }

    @Test
    public void helpScreenOpensTheGuideAndAnIntroWithoutLoginForAnExistingUser() {
        // A returning user opens the introduction without reaching the login page.
        Device d = helpScreen(User.returning(null));
        d.tap("help");
        assertTrue(d.top() instanceof MustReadActivity);
        d.back();
        d.tap("introduction");
        ViewPager pages = (ViewPager) d.find("viewPager");
        // For an existing user the intro has four pages, with both nextpage and donebutton hidden.
        assertEquals(4, pages.getAdapter().getCount());
        assertFalse(d.top().findViewById(R.id.nextpage).isShown());
        assertFalse(d.top().findViewById(R.id.donebutton).isShown());

        // the screen turns on the second page: Android builds the pages again
        pages.setCurrentItem(1);
        // Landscape qualifiers plus a configuration change recreate the top activity, and settle
        // lets the rebuild finish. The pager must then still be on page 1, with the intro title
        // still among the visible texts.
        RuntimeEnvironment.setQualifiers("+land");
        d.stack.get(d.stack.size() - 1).configurationChange().visible();
        d.settle();
        assertEquals(1, ((ViewPager) d.find("viewPager")).getCurrentItem());
        assertTrue(d.texts().contains(d.app.getString(R.string.intro1_title)));
    }
}
