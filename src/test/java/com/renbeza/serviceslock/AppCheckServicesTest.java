package com.renbeza.serviceslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telterio.applock.AppLockPhone;
import com.telterio.applock.Changepincode;
import com.telterio.applock.Saveboolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The monitor: the lock screen over a locked app in front, the relock delay, "until the screen is locked". */
@RunWith(RobolectricTestRunner.class)
public class AppCheckServicesTest {
    static final String CAMERA = "com.example.camera";
    static final String HOME = "com.example.home";
    private final AppLockPhone p = new AppLockPhone();

    /** First run, then Camera locked in the app-lock list, back on the main menu. */
    private void cameraLocked() {
        p.install("Camera", CAMERA);
        p.install("Mail", "com.example.mail");
        p.grant(true, true, true);
        p.firstRun();
        p.openAppLock();
        p.tapRow("Camera");
        p.d.back();
    }

    /** The app whose lock screen is shown, or null. */
    private String lockScreen() {
        if (p.d.top() instanceof Changepincode && p.d.texts().contains("Enter password")) {
            return p.d.top().getIntent().getStringExtra("PAKAGENAME");
        }
        return null;
    }

    @Test
    public void theLockScreenComesOverALockedAppOnly() {
        cameraLocked();
        p.toFront("com.example.mail");
        assertNull(lockScreen());

        p.toFront(CAMERA);
        assertEquals(CAMERA, lockScreen());
        p.pin();
        assertNull(lockScreen());
        p.d.settle();
        assertNull(lockScreen());

        // No relock delay: back in Camera after the home screen, the PIN is asked again.
        p.toFront(HOME);
        p.toFront(CAMERA);
        assertEquals(CAMERA, lockScreen());
    }

    @Test
    public void withinTheRelockDelayAnUnlockedAppOpensWithoutThePin() {
        cameraLocked();
        Saveboolean.save_relocktimer(p.d.app, 60000);
        p.toFront(CAMERA);
        p.pin();
        p.toFront(HOME);
        p.toFront(CAMERA);
        assertNull(lockScreen());
        // Only "until the screen is locked" ends the delay when the screen goes off.
        p.d.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        p.d.settle();
        assertNull(lockScreen());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        p.d.settle();
        assertEquals(CAMERA, lockScreen());
    }

    @Test
    public void untilTheScreenIsLockedTheScreenGoingOffLocksAgain() {
        cameraLocked();
        Saveboolean.save_relocktimer(p.d.app, 518400000);
        p.toFront(CAMERA);
        p.pin();
        p.toFront(HOME);
        p.toFront(CAMERA);
        assertNull(lockScreen());

        p.d.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        p.d.settle();
        assertEquals(CAMERA, lockScreen());
    }
}
