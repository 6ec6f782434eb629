/*
 * Exercises the boost screen reached from the main menu, using Robolectric shadows for the
 * installed apps and the memory figures. The first test stops a boost early, runs a full one to
 * the details screen and checks the RAM texts and the cleaned amount. It then checks that the
 * cool-down end saved through Saveboolean sends a second tap straight to the details screen until
 * the clock passes that end. The second test checks that a boost still finishes with only two apps
 * installed. Each test gets its own Device, app list and ActivityManager through the fields.
 */
package com.renbeza.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;

import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.User;
import com.telterio.navation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Boost from the main menu: closing background apps, the RAM shown after, the cool-down. */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    /**
     * Field initializers run once per test instance, so every test starts from a fresh main menu,
     * and am belongs to this same device's app.
     */
    private final Device d = User.mainMenu();
    private final List<String> apps = new ArrayList<>();
    private final ActivityManager am = (ActivityManager) d.app.getSystemService(Context.ACTIVITY_SERVICE);

    /** Apps the user installed, each with its launcher icon; 4 GB of RAM, 1.5 GB of it free. */
    private void phoneWithApps(String... names) {
        // Each name becomes an installed package plus a matching launcher ResolveInfo, so it
        // counts as a launchable app; for example, Maps gives com.example.maps.
        for (String name : names) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(d.app.getPackageManager()).installPackage(info);
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = info.packageName;
            launcher.activityInfo.name = info.packageName + ".Main";
            launcher.activityInfo.applicationInfo = info.applicationInfo;
            shadowOf(d.app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
            apps.add(info.packageName);
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 << 30 bytes is 4 GB and 3 << 29 is 3 × 512 MB = 1.5 GB free, so the used figure shown
        // should be 4 − 1.5 = 2.5 GB.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf(am).setMemoryInfo(memory);
    }

    private void tapBoost() {
        d.tap("op4", "drawableopen");
    }

    @Test
    public void boostClosesBackgroundAppsShowsTheRamAndCoolsDown() {
        phoneWithApps("Maps", "Mail", "Music", "Notes", "Clock", "Radio");
        tapBoost();
        // Stopping before the boost completes returns to MainActivity and saves no cool-down,
        // which reads back as 0.
        d.tap("stopbutton");
        d.settle();
        assertEquals(MainActivity.class, d.top().getClass());
        assertEquals(0, Saveboolean.getBostTime(d.app));

        // before and after bracket the boost, so the saved cool-down end can be checked without
        // knowing exactly when it was written.
        long before = System.currentTimeMillis();
        tapBoost();
        assertEquals(BostActivity.class, d.top().getClass());
        User.waitFor(d, "BostDetailsActivity");
        long after = System.currentTimeMillis();
        // The boost must have asked to close one of the installed apps; the shadow reports the
        // last package it was given.
        assertTrue(apps.contains(shadowOf(am).getBackgroundPackage()));
        List<String> texts = d.texts();
        assertTrue(texts.contains("1.5 GB"));
        assertTrue(texts.contains("2.5 GB"));
        assertTrue(texts.contains("4 GB"));
        // The texts are joined with | so one regex search covers every view; for example, "230 MB
        // Clean" yields 230, which must fall in 150..349.
        Matcher cleaned = Pattern.compile("(\\d+) MB Clean").matcher(String.join("|", texts));
        assertTrue(cleaned.find());
        int mb = Integer.parseInt(cleaned.group(1));
        assertTrue(mb >= 150 && mb < 350);
        long coolDownEnds = Saveboolean.getBostTime(d.app);
        // The cool-down end must lie between 10 s after the boost began and 60 s after it
        // finished.
        assertTrue(coolDownEnds >= before + 10_000 && coolDownEnds <= after + 60_000);

        // Within the cool-down, a new tap skips the boost and opens the details screen with the
        // already-optimized message.
        d.back();
        tapBoost();
        assertEquals(BostDetailsActivity.class, d.top().getClass());
        assertTrue(d.texts().contains("Phone already optimized"));

        d.back();
        // The phone's clock passes the end of the cool-down.
        SystemClock.setCurrentTimeMillis(coolDownEnds + 1000);
        d.settle();
        // Once the clock is past the saved end, the stored time reads 0 again and the boost screen
        // opens; it is stopped so no boost is left running.
        assertEquals(0, Saveboolean.getBostTime(d.app));
        tapBoost();
        assertEquals(BostActivity.class, d.top().getClass());
        d.tap("stopbutton");
    }

    @Test
    public void boostRunsOnAPhoneWithFewerThanFiveApps() {
        // Two apps is fewer than five, which shows the boost needs no minimum list length to
        // finish.
        phoneWithApps("Maps", "Mail");
        tapBoost();
        User.waitFor(d, "BostDetailsActivity");
        assertTrue(apps.contains(shadowOf(am).getBackgroundPackage()));
    }
}
