/*
 * Plays a package being installed or removed. AppLockPhone lists the app with the package manager,
 * then Device.packageBroadcast hands the package: intent straight to the receivers registered for
 * the action. The test reads the app's row in the app-lock table through status. One AppLockPhone
 * per test gives a returning user already at the main menu.
 */
package com.telterio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telterio.hidepicturesgalleryvault.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A newly installed app: the prompt to lock it; a removed app leaves the app-lock table. */
@RunWith(RobolectricTestRunner.class)
public class InstallReceiverTest {
    private final AppLockPhone p = new AppLockPhone();

    /**
     * The package is registered before the broadcast, so whatever the receiver looks up about it
     * is already there.
     */
    private void installed(String label, String pkg) {
        p.install(label, pkg);
        p.d.packageBroadcast(Intent.ACTION_PACKAGE_ADDED, pkg);
    }

    @Test
    public void aNewAppIsLockedWhenTheUserConfirms() {
        installed("Notes", "com.example.notes");
        assertTrue(p.d.top() instanceof AlertDialogActivity);
        assertTrue(p.d.texts().toString(), p.d.texts().containsAll(List.of("Notes", "Do you want to lock ?")));
        // The row exists as unlocked (1) while the prompt is up; only confirm_button raises it to
        // locked (2) and closes the prompt.
        assertEquals(1, p.status("com.example.notes"));

        p.d.tap("confirm_button");
        assertEquals(2, p.status("com.example.notes"));
        assertFalse(p.d.top() instanceof AlertDialogActivity);
    }

    @Test
    public void cancelOrLockNewAppsOffLeaveItUnlockedAndRemovalDropsTheRow() {
        installed("Notes", "com.example.notes");
        p.d.tap("cancel_button");
        assertEquals(1, p.status("com.example.notes"));
        assertFalse(p.d.top() instanceof AlertDialogActivity);

        // "Lock new apps" turned off in the settings.
        User.prefs(p.d, "PROJECT_NAME").edit().putBoolean("Lock_new_App", false).commit();
        // With Lock_new_App false the new app still gets an unlocked row, but no prompt appears.
        installed("Maps", "com.example.maps");
        assertEquals(1, p.status("com.example.maps"));
        assertFalse(p.d.top() instanceof AlertDialogActivity);

        // Removal deletes only that package's row: status falls to 0, its answer when no row
        // matches, while Maps keeps its 1.
        p.d.packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes");
        assertEquals(0, p.status("com.example.notes"));
        assertEquals(1, p.status("com.example.maps"));
    }
}
