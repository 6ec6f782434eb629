package com.renbeza.serviceslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telterio.applock.AppLockPhone;
import com.telterio.applock.Changepincode;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.junit.After;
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

    /** A returning user: Camera locked in the app-lock list, then the home screen. */
    private void cameraLocked() {
        p.install("Camera", CAMERA);
        p.install("Mail", "com.example.mail");
        p.grant(true, true, true);
        p.openAppLock();
        p.tapRow("Camera");
        p.d.back();
        p.toFront(HOME);
    }

    /** The relock delay the user chose in the settings. */
    private void relockDelay(int ms) {
        User.prefs(p.d, "SplashScreen_sportGuru").edit().putInt("RELOCK_TIMER", ms).commit();
    }

    /**
     * The user leaves for the home screen, which takes the lock screen down; the lock screen's
     * static window would otherwise outlive the test, as the process would on a phone.
     */
    @After
    public void home() {
        p.toFront(HOME);
    }

    /** The app whose lock screen is shown, or null; never more than one is shown. */
    private String lockScreen() {
        int shown = 0;
        for (View window : p.d.windows()) {
            View keypad = window.findViewById(R.id.passcode);
            shown += keypad != null && keypad.isShown() ? 1 : 0;
        }
        assertTrue("lock screens shown: " + shown, shown <= 1);
        if (shown == 1 && p.d.top() instanceof Changepincode && p.d.texts().contains("Enter password")) {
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
        // Unlocked, Camera stays open while it is in front.
        User.pin(p.d, User.PIN);
        assertNull(lockScreen());

        // No relock delay: back in Camera after the home screen, the PIN is asked again.
        p.toFront(HOME);
        p.toFront(CAMERA);
        assertEquals(CAMERA, lockScreen());
    }

    @Test
    public void withinTheRelockDelayAnUnlockedAppOpensWithoutThePin() {
        cameraLocked();
        relockDelay(30000);
        p.toFront(CAMERA);
        User.pin(p.d, User.PIN);
        p.toFront(HOME);
        p.toFront(CAMERA);
        assertNull(lockScreen());
        // Only "until the screen is locked" ends the delay when the screen goes off.
        p.d.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        p.d.settle();
        assertNull(lockScreen());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        p.d.settle();
        assertEquals(CAMERA, lockScreen());
    }

    @Test
    public void untilTheScreenIsLockedTheScreenGoingOffLocksAgain() {
        cameraLocked();
        relockDelay(518400000);
        p.toFront(CAMERA);
        User.pin(p.d, User.PIN);
        p.toFront(HOME);
        p.toFront(CAMERA);
        assertNull(lockScreen());

        p.d.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        p.d.settle();
        assertEquals(CAMERA, lockScreen());
    }
}
