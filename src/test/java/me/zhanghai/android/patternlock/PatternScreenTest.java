/*
 * Robolectric tests of PatternScreen on a device built by User.returning from User.sha1 of the
 * sequence 0, 3, 6, 7. Drawing a different sequence leaves PatternScreen on top with the
 * wrong-pattern message. Drawing the same sequence leads to SplashScreen and then MainActivity.
 * The VISIBLE_PTNER preference turns stealth mode off.
 */
package me.zhanghai.android.patternlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pattern lock screen a returning user meets. */
@RunWith(RobolectricTestRunner.class)
public class PatternScreenTest {

    @Test
    public void wrongPatternIsRefusedAndRightPatternUnlocks() {
        Device d = User.returning(User.sha1(0, 3, 6, 7));
        d.launch();
        assertEquals("PatternScreen", d.top().getClass().getSimpleName());
        // Stealth mode is on when VISIBLE_PTNER has not been set.
        assertTrue(((PatternView) d.find("pl_pattern")).isInStealthMode());
        User.draw(d, 0, 1, 2, 5);
        assertEquals("PatternScreen", d.top().getClass().getSimpleName());
        assertEquals(d.app.getString(R.string.pl_wrong_pattern), ((TextView) d.find("pl_message_text")).getText().toString());
        User.draw(d, 0, 3, 6, 7);
        assertEquals("SplashScreen", d.top().getClass().getSimpleName());
        User.waitFor(d, "MainActivity");
    }

    @Test
    public void patternLineShowsWhenSetTo() {
        Device d = User.returning(User.sha1(0, 3, 6, 7));
        // Settings, "Show pattern line" on.
        User.prefs(d, "PROJECT_NAME").edit().putBoolean("VISIBLE_PTNER", true).commit();
        // The preference is committed before launch(), so the screen that launch() brings up can
        // already read it.
        d.launch();
        assertFalse(((PatternView) d.find("pl_pattern")).isInStealthMode());
    }
}
