/*
 * Drives the icon-change screen from the main menu and checks that picking a cover-flow item
 * leaves exactly one of the six alias activities enabled, saves the choice in the PROJECT_NAME
 * preferences and disables the default launcher activity. A second pick then checks that the
 * launch intent follows the new alias, and that starting the app through it passes ClockActivity
 * and ends at the Changepincode screen. The shared preferences and the package manager's component
 * settings carry the state, and both are read back after d.settle() lets the screen act.
 */
package com.mivino.appiconchange;

import static com.telterio.hidepicturesgalleryvault.User.mainMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.telterio.applock.Changepincode;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppIconChangeTest {
    /**
     * Class names of the alias activities in cover-flow order: the test expects position 3 to be
     * WeatherActivity and position 0 to be ClockActivity.
     */
    private static final String[] ICONS = {"ClockActivity", "RadioActivity", "NevPrivacyActivity", "WeatherActivity",
            "CalculaterActivity", "ConectActivity"};

    /**
     * Reads the package manager's enabled setting for one component of this app; a component never
     * set reports the default state, so only explicit enabling or disabling satisfies the
     * assertions below.
     */
    private static int state(Device d, String name) {
        return d.app.getPackageManager().getComponentEnabledSetting(new ComponentName(d.app, name));
    }

    @Test
    public void chosenIconIsTheOnlyLauncherEntryAndStartsTheApp() {
        Device d = mainMenu();
        d.tap("op6", "drawableopen");
        assertTrue(d.top() instanceof AppIconChange);
        FancyCoverFlow flow = (FancyCoverFlow) d.find("fancyCoverFlow");
        // Clicks position 3 with a null view; the id argument simply repeats the position.
        flow.performItemClick(null, 3, 3);
        d.settle();
        assertEquals(d.app.getString(R.string.iconchange_Tost), ShadowToast.getTextOfLatestToast());
        SharedPreferences p = d.app.getSharedPreferences("PROJECT_NAME", 0);
        assertEquals(3, p.getInt("ICONNUMBER", -1));
        assertEquals("WeatherActivity", p.getString("ACTIVITYNAME_Icon", ""));
        assertFalse(p.getBoolean("HIDE", true));
        // Every alias except WeatherActivity must be explicitly disabled, not just left at its
        // default, so a second enabled icon fails here.
        for (String icon : ICONS) {
            assertEquals(icon, icon.equals("WeatherActivity") ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(d, "com.mivino.appiconchange." + icon));
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(d, "com.telterio.settings.Launcheractivity"));

        // Picking position 0 next checks that the earlier choice is undone, not merely joined by a
        // new one.
        flow.performItemClick(null, 0, 0);
        d.settle();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(d, "com.mivino.appiconchange.WeatherActivity"));
        assertEquals("com.mivino.appiconchange.ClockActivity",
                d.app.getPackageManager().getLaunchIntentForPackage(d.app.getPackageName()).getComponent().getClassName());
        // Starts the app through its launch intent; ClockActivity is accepted anywhere in the
        // stack because the PIN screen ends up on top.
        d.launch();
        boolean clock = false;
        for (ActivityController<?> screen : d.stack) {
            clock |= screen.get() instanceof ClockActivity;
        }
        assertTrue(clock);
        assertTrue(d.top() instanceof Changepincode);
    }
}
