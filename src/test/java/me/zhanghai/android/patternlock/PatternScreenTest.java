package me.zhanghai.android.patternlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.LockSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pattern lock screen a returning user meets. */
@RunWith(RobolectricTestRunner.class)
public class PatternScreenTest {

    @Test
    public void rightPatternUnlocks() {
        Device d = LockSteps.returningUser(LockSteps.sha1(0, 3, 6, 7));
        assertEquals("PatternScreen", d.top().getClass().getSimpleName());
        LockSteps.draw(d, 0, 3, 6, 7);
        assertEquals("SplashScreen", d.top().getClass().getSimpleName());
        LockSteps.waitFor(d, "MainActivity");
    }

    @Test
    public void wrongPatternIsRefusedAndLineHiddenUnlessShown() {
        Device d = LockSteps.returningUser(LockSteps.sha1(0, 3, 6, 7));
        assertTrue(((PatternView) d.find("pl_pattern")).isInStealthMode());
        LockSteps.draw(d, 0, 1, 2, 5);
        assertEquals("PatternScreen", d.top().getClass().getSimpleName());
        assertEquals(d.app.getString(R.string.pl_wrong_pattern), ((TextView) d.find("pl_message_text")).getText().toString());

        // Settings, "Show pattern line" on.
        Device shown = new Device();
        LockSteps.prefs(shown, "PROJECT_NAME").edit().putBoolean("VISIBLE_PTNER", true).commit();
        LockSteps.returningUser(LockSteps.sha1(0, 3, 6, 7), shown);
        assertFalse(((PatternView) shown.find("pl_pattern")).isInStealthMode());
    }
}
