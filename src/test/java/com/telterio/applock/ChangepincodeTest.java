/*
 * Drives the PIN lock screen of a returning user under Robolectric. Each test builds the user with
 * User.returning, sets preferences or fingerprint hardware before d.launch, then enters input and
 * reads the front activity, views and toasts through Device. Preferences are committed before
 * launch, where the lock screen is first built. Device.settle after each step runs the main looper
 * and brings started activities onto the stack.
 */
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
import com.telterio.hidepicturesgalleryvault.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The PIN lock screen a returning user meets, and the splash behind it. */
@RunWith(RobolectricTestRunner.class)
public class ChangepincodeTest {

    @Test
    public void wrongPinIsRefusedAndRightPinShowsSplashThenMainMenu() {
        Device d = User.returning(null);
        d.launch();
        // After launch and settle, the lock screen must be the front activity, not the splash, and
        // must show its enter-password prompt.
        assertEquals("Changepincode", d.top().getClass().getSimpleName());
        assertTrue(d.texts().contains(d.app.getString(R.string.enterpassword_lockscreen)));
        User.pin(d, "1243");
        // A wrong entry keeps the lock screen in front, switches the hint to the wrong-password
        // text and empties the passcode field, which lets the next entry start from nothing.
        assertEquals("Changepincode", d.top().getClass().getSimpleName());
        assertEquals(d.app.getString(R.string.Wrongpassword_lockscreen), ((TextView) d.find("textViewhint")).getText().toString());
        assertEquals("", ((TextView) d.find("passcode")).getText().toString());
        // The entry starts afresh: the right PIN opens the vault.
        User.pin(d, User.PIN);
        // The right PIN brings up the splash first, then the test waits for MainActivity, so the
        // splash only has to pass on its own timers.
        assertEquals("SplashScreen", d.top().getClass().getSimpleName());
        assertTrue(d.texts().contains("Gallery Vault V 4.0"));
        User.waitFor(d, "MainActivity");
    }

    @Test
    public void keypadShufflesAndVibratesWhenSetTo() {
        Device d = User.returning(null);
        // Both flags go into the PROJECT_NAME preferences before launch, so the keypad is built
        // shuffled and vibrating from the start.
        User.prefs(d, "PROJECT_NAME").edit().putBoolean("RANDOM_KEYBOARD", true)
                .putBoolean("VIBRATION_ON_OFF", true).commit();
        d.launch();
        // Reads the labels of pin_btn0 to pin_btn9 in id order. Shuffled, they differ from
        // 0123456789, yet ten distinct characters over ten one-digit labels mean each digit still
        // appears once.
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i <= 9; i++) {
            keys.append(((TextView) d.find("pin_btn" + i)).getText());
        }
        assertNotEquals("0123456789", keys.toString());
        assertEquals(10, keys.chars().distinct().count());
        User.pin(d, "1");
        // The shadow vibrator keeps the last vibration's length, read here after the first call of
        // User.pin and before the rest of the entry reaches the main menu.
        assertEquals(40, shadowOf(d.app.getSystemService(Vibrator.class)).getMilliseconds());
        User.pin(d, "234");
        User.waitFor(d, "MainActivity");
    }

    @Test
    public void fingerprintUnlocks() {
        Device d = User.returning(null);
        // The shadow reader gets hardware and one enrolled fingerprint before launch, and
        // FINGERPRINT is turned on, so the lock screen shows its fingerprint view.
        ShadowFingerprintManager reader = Shadow.extract(d.app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        User.prefs(d, "PROJECT_NAME").edit().putBoolean("FINGERPRINT", true).commit();
        d.launch();
        assertEquals(View.VISIBLE, d.find("fingerprint").getVisibility());

        // A failed read must leave the not-recognized message on screen; settle lets that
        // message's time pass before the successful read opens the main menu.
        reader.authenticationFails();
        assertTrue(d.texts().toString(), d.texts().contains(d.app.getString(R.string.Fingerprint_not_recognized)));
        d.settle();
        reader.authenticationSucceeds();
        User.waitFor(d, "MainActivity");
    }
}
