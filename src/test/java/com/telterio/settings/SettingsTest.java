/*
 * Drives the Settings list by adapter position. The rows used are: 1, 9, 10, 11 switches; 2 the
 * must-read screen; 3 prevent uninstall; 5 lock type; 6 fingerprint; 7 change PIN; 8 change
 * pattern; 12 e-mail; 13 relock delay; 19–21 rate, share and feedback; 22 about; 23 rating while
 * offline; 24 privacy policy; 25 terms. text and on read a row's description and switch, scrolling
 * the row into view first, and latest gives the data of the last intent that left the app. The
 * positions are hard-coded, so reordering the list changes what each test taps.
 */
package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The Settings list: changing the secrets, the lock type and e-mail, the switches and the links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Goes through settingsRow, which scrolls and settles, because a view holder for an off-screen
     * position may not exist.
     */
    private static String text(Device d, int row) {
        return ((TextView) LockSteps.settingsRow(d, row).findViewById(R.id.discrption)).getText().toString();
    }

    private static boolean on(Device d, int row) {
        return ((SwitchCompat) LockSteps.settingsRow(d, row).findViewById(R.id.settingcheckbox)).isChecked();
    }

    private static SharedPreferences flags(Device d) {
        return User.prefs(d, "PROJECT_NAME");
    }

    private static String latest(Device d) {
        // leftApp grows in order, so its last element is the most recent intent.
        return d.leftApp.get(d.leftApp.size() - 1).getDataString();
    }

    @Test
    public void changePinFromSettings() {
        Device d = LockSteps.settings();
        // Row 7 asks for the new PIN twice. It replaces PASSWORD and leaves LOCKTYPE false.
        LockSteps.tapRow(d, 7);
        User.pin(d, "5678");
        d.tap("okbtn");
        User.pin(d, "5678");
        d.tap("okbtn");
        assertEquals("5678", User.prefs(d, "SplashScreen_sportGuru").getString("PASSWORD", ""));
        assertFalse(flags(d).getBoolean("LOCKTYPE", true));
    }

    @Test
    public void patternLockTypeAsksForAPatternFirst() {
        Device d = LockSteps.settings();
        assertEquals(d.app.getString(R.string.Password), text(d, 5));
        LockSteps.tapRow(d, 5);
        // Option "one" picks pattern. LOCKTYPE stays false until a pattern has been drawn and
        // confirmed.
        d.tap("one");
        assertEquals("SampleSetPatternActivity", d.top().getClass().getSimpleName());
        assertFalse(flags(d).getBoolean("LOCKTYPE", false));
        User.draw(d, 0, 4, 8, 7);
        d.tap("pl_right_button");
        User.draw(d, 0, 4, 8, 7);
        d.tap("pl_right_button");
        assertEquals(User.sha1(0, 4, 8, 7), User.prefs(d, "SplashScreen_sportGuru").getString("PATTERNLOCK", ""));
        assertTrue(flags(d).getBoolean("LOCKTYPE", false));
        // Settings' row says so at once
        RecyclerView rows = Settings.setting.findViewById(R.id.recycler_view);
        rows.scrollToPosition(5);
        d.settle();
        TextView row = rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.discrption);
        assertEquals(d.app.getString(R.string.Pattern), row.getText().toString());
    }

    @Test
    public void lockTypeSwitchesAndPatternChanges() {
        // A returning user whose stored pattern hash is unlocked by drawing it.
        Device d = User.returning(User.sha1(0, 4, 8, 7));
        d.launch();
        User.draw(d, 0, 4, 8, 7);
        User.waitFor(d, "MainActivity");
        d.waitFor(d.app.getString(R.string.action_settings));
        d.tapText(d.app.getString(R.string.action_settings));
        assertEquals(d.app.getString(R.string.Pattern), text(d, 5));
        LockSteps.tapRow(d, 5);
        // A pattern hash is already stored here, so switching to password and back to pattern
        // changes LOCKTYPE at once, unlike patternLockTypeAsksForAPatternFirst.
        d.tap("two");
        assertFalse(flags(d).getBoolean("LOCKTYPE", true));
        assertEquals(d.app.getString(R.string.Password), text(d, 5));
        LockSteps.tapRow(d, 5);
        d.tap("one");
        assertTrue(flags(d).getBoolean("LOCKTYPE", false));
        assertEquals(d.app.getString(R.string.Pattern), text(d, 5));

        // Row 8 asks for a new pattern twice, and its hash replaces the old one.
        LockSteps.tapRow(d, 8);
        User.draw(d, 2, 5, 8, 7, 6);
        d.tap("pl_right_button");
        User.draw(d, 2, 5, 8, 7, 6);
        d.tap("pl_right_button");
        assertEquals(User.sha1(2, 5, 8, 7, 6), User.prefs(d, "SplashScreen_sportGuru").getString("PATTERNLOCK", ""));
    }

    @Test
    public void emailChangesOnlyWithTheOldAddress() {
        Device d = LockSteps.settings();
        // A wrong old address is refused twice, with two different values. The right old address
        // with a malformed new one is also refused, and EMAIL_ID stays unchanged. A new address
        // with '+' and '-' is saved and the screen returns to Settings.
        LockSteps.tapRow(d, 12);
        d.type("oldgmail", "you@mail.example");
        d.type("newgmail", "new@mail.example");
        d.tap("savebutton");
        assertEquals(d.app.getString(R.string.Old_ID_DO_notmatch_Tost), ShadowToast.getTextOfLatestToast());
        d.type("oldgmail", "me@other.example");
        d.tap("savebutton");
        assertEquals(d.app.getString(R.string.Old_ID_DO_notmatch_Tost), ShadowToast.getTextOfLatestToast());
        d.type("oldgmail", User.MAIL);
        d.type("newgmail", "new@mail");
        d.tap("savebutton");
        assertEquals(d.app.getString(R.string.Email_address_format_error_Tost), ShadowToast.getTextOfLatestToast());
        assertEquals(User.MAIL, User.prefs(d, "SplashScreen_sportGuru").getString("EMAIL_ID", ""));

        d.type("newgmail", "new+vault@my-mail.example");
        d.tap("savebutton");
        assertEquals("new+vault@my-mail.example", User.prefs(d, "SplashScreen_sportGuru").getString("EMAIL_ID", ""));
        assertEquals("Settings", d.top().getClass().getSimpleName());
    }

    @Test
    public void relockDelayIsStored() {
        Device d = LockSteps.settings();
        LockSteps.tapRow(d, 13);
        // "oneminte" stores 60000 ms and the row shows "1 Minute". "untilthescrren" stores the
        // fixed value 518400000 and its own label.
        d.tap("oneminte");
        assertEquals(60000, User.prefs(d, "SplashScreen_sportGuru").getInt("RELOCK_TIMER", 0));
        assertEquals("1 " + d.app.getString(R.string.Minute), text(d, 13));
        LockSteps.tapRow(d, 13);
        d.tap("untilthescrren");
        assertEquals(518400000, User.prefs(d, "SplashScreen_sportGuru").getInt("RELOCK_TIMER", 0));
        assertEquals(d.app.getString(R.string.Until_the_screen_is_locked), text(d, 13));
    }

    /** Android hands each caller its own copy of the active admins; Robolectric's shadow its live list. */
    @Implements(DevicePolicyManager.class)
    public static class SystemDevicePolicy extends ShadowDevicePolicyManager {
        @Implementation
        @Override
        protected List<ComponentName> getActiveAdmins() {
            // Returns a fresh list, so later changes to the shadow's admins do not show in a list
            // the app already holds; null is passed through.
            List<ComponentName> admins = super.getActiveAdmins();
            return admins == null ? null : new ArrayList<>(admins);
        }
    }

    @Test
    @Config(shadows = SystemDevicePolicy.class)
    public void preventUninstallMakesTheAppDeviceAdmin() {
        Device d = LockSteps.settings();
        Activity settings = d.top();
        int left = d.leftApp.size();
        // "ctext" cancels: no intent leaves the app, which the unchanged count shows, and the
        // switch stays off.
        LockSteps.tapRow(d, 3);
        d.tap("ctext");
        assertEquals(left, d.leftApp.size());
        assertFalse(on(d, 3));

        LockSteps.tapRow(d, 3);
        // "utext" sends ACTION_ADD_DEVICE_ADMIN naming AdminReceiver as the admin.
        d.tap("utext");
        Intent add = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, add.getAction());
        ComponentName admin = new ComponentName(d.app, AdminReceiver.class);
        assertEquals(admin, add.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // The system's screen: the person activates the admin.
        DevicePolicyManager dpm = d.app.getSystemService(DevicePolicyManager.class);
        // Stands in for the system screen: the admin is marked active, the enabled broadcast is
        // sent, and RESULT_OK goes to the Settings activity captured before the flow.
        shadowOf(dpm).setActiveAdmin(admin);
        d.app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        shadowOf(settings).receiveResult(add, Activity.RESULT_OK, null);
        d.settle();
        assertTrue(flags(d).getBoolean("PREVENTINSTALLER", false));
        assertTrue(on(d, 3));

        // Tapping the row while it is on removes the admin directly and turns the switch off.
        LockSteps.tapRow(d, 3);
        assertFalse(dpm.isAdminActive(admin));
        assertFalse(on(d, 3));
    }

    @Test
    public void switchRowsToggleTheirSettings() {
        Device d = LockSteps.settings();
        // Parallel arrays of preference key, row position and starting state. Each tap must flip
        // both the stored flag and the switch. The default passed to getBoolean is the starting
        // state, so a missing key counts as no change.
        String[] keys = {"Lock_new_App", "VISIBLE_PTNER", "VIBRATION_ON_OFF", "RANDOM_KEYBOARD"};
        int[] rows = {1, 9, 10, 11};
        boolean[] before = {true, false, false, false};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(keys[i], before[i], on(d, rows[i]));
            LockSteps.tapRow(d, rows[i]);
            assertEquals(keys[i], !before[i], flags(d).getBoolean(keys[i], before[i]));
            assertEquals(keys[i], !before[i], on(d, rows[i]));
        }
        // No fingerprint reader: the row says so and stays off.
        LockSteps.tapRow(d, 6);
        assertEquals(d.app.getString(R.string.No_fingerprint_reader),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(flags(d).getBoolean("FINGERPRINT", false));
        assertFalse(on(d, 6));
        // With hardware reported and one fingerprint enrolled, the same row now turns FINGERPRINT
        // and its switch on.
        ShadowFingerprintManager reader = Shadow.extract(d.app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        LockSteps.tapRow(d, 6);
        assertTrue(flags(d).getBoolean("FINGERPRINT", false));
        assertTrue(on(d, 6));
    }

    @Test
    public void infoRowsOpenTheirScreens() {
        Device d = LockSteps.settings();
        // Rows 2 and 22 open screens, and back returns to Settings. Row 24 leaves the app for the
        // policy page, and row 25 shows the terms dialog.
        LockSteps.tapRow(d, 2);
        assertEquals("MustReadActivity", d.top().getClass().getSimpleName());
        d.back();
        LockSteps.tapRow(d, 22);
        assertEquals("Aboutapplock", d.top().getClass().getSimpleName());
        assertTrue(d.texts().contains("Gallery Vault V 4.0"));
        d.back();
        LockSteps.tapRow(d, 24);
        assertEquals("http://www.vaultapp.example/privacypolicy.php", latest(d));
        LockSteps.tapRow(d, 25);
        assertEquals(d.app.getString(R.string.eula_text),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void rateShareAndFeedbackLeaveTheApp() throws Exception {
        Device d = LockSteps.settings();
        String pkg = d.app.getPackageName();
        // Rating opens the store page for this package and clears RATE_DILOG.
        LockSteps.tapRow(d, 19);
        assertEquals("market://details?id=" + pkg, latest(d));
        assertFalse(flags(d).getBoolean("RATE_DILOG", true));

        LockSteps.tapRow(d, 20);
        // Sharing goes through a chooser, and the SEND intent sits in its EXTRA_INTENT.
        Intent share = d.leftApp.get(d.leftApp.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(d.app.getString(R.string.share_message) + " https://play.google.com/store/apps/details?id=" + pkg,
                share.getStringExtra(Intent.EXTRA_TEXT));

        // With no mail app the first tap only shows a toast. Registering a compose activity with
        // launcher and mailto filters makes the second tap send an ACTION_SENDTO mailto intent.
        LockSteps.tapRow(d, 21);
        assertEquals("Kindly Install Gmail", ShadowToast.getTextOfLatestToast());
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.Compose");
        shadowOf(d.app.getPackageManager()).addActivityIfNotPresent(gmail);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(d.app.getPackageManager()).addIntentFilterForActivity(gmail, launcher);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(d.app.getPackageManager()).addIntentFilterForActivity(gmail, mailto);
        LockSteps.tapRow(d, 21);
        Intent feedback = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:support@vaultapp.example", feedback.getDataString());

        // Offline, rating only says so.
        int left = d.leftApp.size();
        // Both mobile and Wi-Fi are marked disconnected. Row 23 then shows the disconnect toast,
        // and the unchanged count shows nothing left the app.
        ConnectivityManager net = d.app.getSystemService(ConnectivityManager.class);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(net).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        LockSteps.tapRow(d, 23);
        assertEquals(d.app.getString(R.string.network_disconnect_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(left, d.leftApp.size());
    }
}
