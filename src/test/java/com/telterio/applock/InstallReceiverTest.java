package com.telterio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A newly installed app: the prompt to lock it; a removed app leaves the app-lock table. */
@RunWith(RobolectricTestRunner.class)
public class InstallReceiverTest {
    private final AppLockPhone p = new AppLockPhone();

    private void packageEvent(String action, String pkg) {
        p.d.app.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        p.d.settle();
    }

    @Test
    public void aNewAppIsLockedWhenTheUserConfirms() {
        p.grant(true, false, true);
        p.firstRun();
        p.install("Notes", "com.example.notes");
        packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.notes");
        System.out.println("DBG " + p.status("com.example.notes") + " " + p.d.top() + " " + p.d.leftApp + " " + org.robolectric.Shadows.shadowOf(p.d.app).getRegisteredReceivers().size());
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : org.robolectric.Shadows.shadowOf(p.d.app).getRegisteredReceivers()) System.out.println("DBG " + w.getBroadcastReceiver() + " " + w.getIntentFilter().countActions() + " " + (w.getIntentFilter().countActions() > 0 ? w.getIntentFilter().getAction(0) : ""));
        System.out.println("DBG " + org.robolectric.Shadows.shadowOf(p.d.app).getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:x"))));
        assertTrue(p.d.top() instanceof AlertDialogActivity);
        assertTrue(p.d.texts().toString(), p.d.texts().containsAll(java.util.List.of("Notes", "Do you want to lock ?")));
        assertEquals(1, p.status("com.example.notes"));

        p.d.tap("confirm_button");
        assertEquals(2, p.status("com.example.notes"));
        assertFalse(p.d.top() instanceof AlertDialogActivity);
    }

    @Test
    public void cancelOrLockNewAppsOffLeaveItUnlockedAndRemovalDropsTheRow() {
        p.grant(true, false, true);
        p.firstRun();
        p.install("Notes", "com.example.notes");
        packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.notes");
        p.d.tap("cancel_button");
        assertEquals(1, p.status("com.example.notes"));
        assertFalse(p.d.top() instanceof AlertDialogActivity);

        Saveboolean.savebooleandata(p.d.app, "Lock_new_App", false);
        p.install("Maps", "com.example.maps");
        packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.maps");
        assertEquals(1, p.status("com.example.maps"));
        assertFalse(p.d.top() instanceof AlertDialogActivity);

        packageEvent(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes");
        assertEquals(0, p.status("com.example.notes"));
        assertEquals(1, p.status("com.example.maps"));
    }
}
