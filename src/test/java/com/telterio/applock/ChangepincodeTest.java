package com.telterio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.LockSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The PIN lock screen a returning user meets, and the splash behind it. */
@RunWith(RobolectricTestRunner.class)
public class ChangepincodeTest {

    @Test
    public void rightPinShowsSplashThenMainMenu() {
        Device d = LockSteps.returningUser(null);
        assertEquals("Changepincode", d.top().getClass().getSimpleName());
        assertTrue(d.texts().contains(d.app.getString(R.string.enterpassword_lockscreen)));
        LockSteps.pin(d, LockSteps.PIN);
        assertEquals("SplashScreen", d.top().getClass().getSimpleName());
        assertTrue(d.texts().contains("Gallery Vault V 4.0"));
        LockSteps.waitFor(d, "MainActivity");
    }

    @Test
    public void wrongPinIsRefused() {
        Device d = LockSteps.returningUser(null);
        LockSteps.pin(d, "1243");
        assertEquals("Changepincode", d.top().getClass().getSimpleName());
        assertEquals(d.app.getString(R.string.Wrongpassword_lockscreen), ((TextView) d.find("textViewhint")).getText().toString());
        assertEquals("", ((TextView) d.find("passcode")).getText().toString());
        // The entry starts afresh: the right PIN still opens the vault.
        LockSteps.pin(d, LockSteps.PIN);
        LockSteps.waitFor(d, "MainActivity");
    }

    @Test
    public void keypadShufflesAndVibratesWhenSetTo() {
        Device d = new Device();
        LockSteps.prefs(d, "PROJECT_NAME").edit().putBoolean("RANDOM_KEYBOARD", true)
                .putBoolean("VIBRATION_ON_OFF", true).commit();
        LockSteps.returningUser(null, d);
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i <= 9; i++) {
            keys.append(((TextView) d.find("pin_btn" + i)).getText());
        }
        assertNotEquals("0123456789", keys.toString());
        assertEquals(10, keys.chars().distinct().count());
        LockSteps.pin(d, "1");
        assertEquals(40, shadowOf(d.app.getSystemService(Vibrator.class)).getMilliseconds());
        LockSteps.pin(d, "234");
        LockSteps.waitFor(d, "MainActivity");
    }

    @Test
    public void fingerprintUnlocks() {
        Device d = new Device();
        ShadowFingerprintManager reader = Shadow.extract(d.app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        LockSteps.prefs(d, "PROJECT_NAME").edit().putBoolean("FINGERPRINT", true).commit();
        LockSteps.returningUser(null, d);
        assertEquals(View.VISIBLE, d.find("fingerprint").getVisibility());

        reader.authenticationFails();
        assertTrue(d.texts().toString(), d.texts().contains(d.app.getString(R.string.Fingerprint_not_recognized)));
        d.settle();
        reader.authenticationSucceeds();
        LockSteps.waitFor(d, "MainActivity");
    }
}
