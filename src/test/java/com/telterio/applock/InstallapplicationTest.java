/*
 * Exercises the app-lock list on a returning user's phone built by AppLockPhone. Apps are
 * installed with launcher entries, permissions granted or withheld, the list opened from the main
 * menu and rows tapped by label. The outcome is read from the screen and from the
 * DataBaseUnlockapp table, where 2 means locked and 1 unlocked. Grants are set before the taps
 * they are meant to affect. Intents that leave the app collect in Device.leftApp, which lastLeft
 * reads.
 */
package com.telterio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;

import com.telterio.dilog.AllApplockPermationDialog;
import com.telterio.dilog.HelpDialogBatteryOpti;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The app-lock list: locking and unlocking apps, its permission popup, search, the scan's recommended apps. */
@RunWith(RobolectricTestRunner.class)
public class InstallapplicationTest {
    /**
     * Shared package name: rows are looked up by the label Camera, table status by this package.
     */
    static final String CAMERA = "com.example.camera";

    /**
     * The lock switch inside the row found by label; row throws an AssertionError listing the
     * screen's texts if no row shows that label.
     */
    private boolean checked(AppLockPhone p, String label) {
        return ((SwitchCompat) p.row(label).findViewById(R.id.checkbox)).isChecked();
    }

    /**
     * Action of the newest intent that left the app, as Device records targets outside this
     * package; the list must not be empty.
     */
    private String lastLeft(AppLockPhone p) {
        return p.d.leftApp.get(p.d.leftApp.size() - 1).getAction();
    }

    @Test
    public void aTapLocksAndAnotherUnlocksTheApp() {
        AppLockPhone p = new AppLockPhone();
        p.install("Camera", CAMERA);
        p.install("Mail", "com.example.mail");
        p.grant(true, true, true);
        p.openAppLock();
        List<String> shown = p.d.texts();
        // The counter reads locked over listed apps: 0 of the two installed, this app itself not
        // counted.
        assertTrue(shown.toString(), shown.containsAll(List.of("Apps lock(0/2)", "Camera", "Mail")));

        // One tap toggles: the row goes to 2, the counter to 1/2, the switch on, and
        // getSelectedApps lists the app by its label.
        p.tapRow("Camera");
        assertEquals(2, p.status(CAMERA));
        assertTrue(p.d.texts().contains("Apps lock(1/2)"));
        assertTrue(checked(p, "Camera"));
        assertEquals(List.of("Camera"), new DataBaseUnlockapp(p.d.app).getSelectedApps());

        // The second tap reverses each of these: back to 1, 0/2 and the switch off.
        p.tapRow("Camera");
        assertEquals(1, p.status(CAMERA));
        assertTrue(p.d.texts().contains("Apps lock(0/2)"));
        assertFalse(checked(p, "Camera"));

        // Opened again, the list keeps one row an app (this app itself has none).
        p.d.tap("applockback");
        p.openAppLock();
        assertTrue(p.d.texts().contains("Apps lock(0/2)"));
        // Table size 2 after reopening shows the second load adds no duplicate rows for Camera and
        // Mail.
        assertEquals(2, new DataBaseUnlockapp(p.d.app).getAllapps_lock_unlock().size());
    }

    @Test
    public void aMissingPermissionShowsThePopupWhoseRowsOpenTheSystemSettings() {
        AppLockPhone p = new AppLockPhone();
        p.install("Camera", CAMERA);
        p.grant(true, false, true);
        p.openAppLock();

        // No overlay permission: the popup asks for it once, then the tap locks.
        p.tapRow("Camera");
        // The popup is found as ShadowDialog's latest dialog; cancel closes it before the second
        // tap.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AllApplockPermationDialog);
        assertEquals(1, p.status(CAMERA));
        ShadowDialog.getLatestDialog().cancel();
        p.tapRow("Camera");
        assertEquals(2, p.status(CAMERA));

        // Usage access is needed every time; the popup's rows lead to the settings with their help.
        p.grant(false, true, false);
        // With usage access withheld, a tap on the locked row shows the popup again and the row
        // stays at 2 instead of toggling.
        p.tapRow("Camera");
        AllApplockPermationDialog popup = (AllApplockPermationDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(2, p.status(CAMERA));

        // The first popup row leaves the app for the usage-access settings, recorded in leftApp,
        // and also brings up SettingsLollipop with its instruction; textView3 closes it.
        p.d.tap(popup.findViewById(R.id.p_1_layout));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, lastLeft(p));
        assertTrue(p.d.top() instanceof SettingsLollipop);
        assertTrue(p.d.texts().contains("Find Gallery Vault in the list and turn usage access on"));
        p.d.tap("textView3");
        assertFalse(p.d.top() instanceof SettingsLollipop);

        // The third row does the same for battery optimisation, with HelpDialogBatteryOpti as the
        // help screen that gotit closes.
        p.d.tap(popup.findViewById(R.id.p_3_layout));
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, lastLeft(p));
        assertTrue(p.d.top() instanceof HelpDialogBatteryOpti);
        p.d.tap("gotit");
        assertFalse(p.d.top() instanceof HelpDialogBatteryOpti);
    }

    @Test
    public void settingsAreUnlockedOnlyThroughTheDialog() {
        AppLockPhone p = new AppLockPhone();
        p.install("Settings", "com.android.settings");
        p.grant(true, true, true);
        p.openAppLock();
        // Settings lock by a plain tap; the next tap opens a dialog instead of unlocking at once.
        p.tapRow("Settings");
        assertEquals(2, p.status("com.android.settings"));

        p.tapRow("Settings");
        assertTrue(p.d.texts().contains("Settings are locked. Unlock them?"));
        // As this test pins it, the positive button leaves the row at 2, and only the negative
        // button unlocks it and clears the switch.
        p.d.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(2, p.status("com.android.settings"));

        p.tapRow("Settings");
        p.d.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, p.status("com.android.settings"));
        assertFalse(checked(p, "Settings"));
    }

    @Test
    public void searchShowsTheNamesContainingTheText() {
        AppLockPhone p = new AppLockPhone();
        p.install("Camera", CAMERA);
        p.install("Mail", "com.example.mail");
        p.install("Gmail", "com.example.gmail");
        p.openAppLock();
        p.d.tap("serchbutton");
        // Upper-case MAIL still shows Mail and Gmail and hides Camera, so the filter matches part
        // of the name regardless of case; serchback restores the full list.
        p.d.type("serchtext", "MAIL");
        List<String> shown = p.d.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("Mail", "Gmail")));
        assertFalse(shown.contains("Camera"));
        p.d.tap("serchback");
        assertTrue(p.d.texts().containsAll(List.of("Camera", "Mail", "Gmail")));
    }

    @Test
    public void scanModeLocksTheTickedRecommendedApps() {
        AppLockPhone p = new AppLockPhone();
        p.install("WhatsApp", "com.whatsapp");
        p.install("Instagram", "com.instagram.android");
        p.install("Camera", CAMERA);
        p.d.tap("scanim3");
        // scanim3 starts the scan; waitFor settles until the result text shows, and
        // ScanDetailsActivity must then be in front.
        p.d.waitFor("2 Apps recommended to lock");
        User.waitFor(p.d, "ScanDetailsActivity");
        assertTrue(p.d.texts().contains("2 Apps recommended to lock"));
        // Device.tap passes the tap on to the first child when the found view is a
        // MaterialRippleLayout.
        p.d.tap("applockpro", "ripple");
        List<String> shown = p.d.texts();
        // Only the two recommended packages are listed; Camera is installed but not among them.
        assertTrue(shown.toString(), shown.containsAll(List.of("WhatsApp", "Instagram")));
        assertFalse(shown.contains("Camera"));

        // Recommended apps start ticked; tapping Instagram unticks it without touching its row,
        // which stays at 1.
        p.tapRow("Instagram");
        assertEquals(1, p.status("com.instagram.android"));
        // locknow locks only the ticked rows: WhatsApp goes to 2, while unticked Instagram and
        // unlisted Camera stay at 1.
        p.d.tap("locknow");
        assertEquals(2, p.status("com.whatsapp"));
        assertEquals(1, p.status("com.instagram.android"));
        assertEquals(1, p.status(CAMERA));
        User.waitFor(p.d, "ScanDetailsActivity");
        assertTrue(p.d.texts().toString(), p.d.texts().contains("Successfully locked"));
    }
}
