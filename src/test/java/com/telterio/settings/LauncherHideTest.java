package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Hiding the launcher icon, and the ways in that remain: a dial code and Manage space. */
@RunWith(RobolectricTestRunner.class)
public class LauncherHideTest {

    /** The phone's dialer placing a call: an ordered broadcast whose result is the number to call. */
    private static String dial(Device d, String number) {
        final String[] result = new String[1];
        d.app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number),
                null, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        result[0] = getResultData();
                    }
                }, null, Activity.RESULT_OK, number, null);
        shadowOf(Looper.getMainLooper()).idle();
        bringUpInOrder(d);
        return result[0];
    }

    /**
     * Brings up the screens the app started in the order it started them, as Android does.
     * (Device takes Robolectric's newest start first, so of two screens started at once, such as
     * the main menu and then the lock screen over it, the first would end up in front.)
     */
    private static void bringUpInOrder(Device d) {
        for (int round = 0; round < 3; round++) {
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(d.app).getNextStartedActivity()) != null) {
                started.add(0, next);
            }
            for (Intent intent : started) {
                try {
                    ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
                    d.stack.add(screen);
                    screen.setup();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
        d.settle();
    }

    private static String screens(Device d) {
        StringBuilder names = new StringBuilder();
        for (ActivityController<? extends Activity> screen : d.stack) {
            if (!screen.get().isFinishing()) {
                names.append(screen.get().getClass().getSimpleName()).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void iconIsHiddenAndShownAgain() {
        Device d = LockSteps.unlockedWithPin();
        LockSteps.tapText(d, d.app.getString(R.string.Icon_Hide));
        assertEquals("LauncherHide", d.top().getClass().getSimpleName());
        ComponentName launcher = new ComponentName(d.app, Launcheractivity.class);
        PackageManager pm = d.app.getPackageManager();

        d.tap("onoffbutto");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
        assertTrue(LockSteps.prefs(d, "PROJECT_NAME").getBoolean("HIDE", false));
        assertEquals(d.app.getString(R.string.Icon_Hide), ShadowToast.getTextOfLatestToast());

        d.tap("onoffbutto");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
        assertFalse(LockSteps.prefs(d, "PROJECT_NAME").getBoolean("HIDE", true));
        assertEquals(d.app.getString(R.string.unhide_icon), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialCodeOpensTheVaultWhileTheIconIsHidden() {
        Device d = new Device();
        LockSteps.keep(d, null);
        LockSteps.prefs(d, "PROJECT_NAME").edit().putBoolean("HIDE", true).commit();
        assertEquals("5551234", dial(d, "5551234"));
        assertEquals("", screens(d));

        assertNull(dial(d, "#*" + LockSteps.PIN));
        assertEquals("MainActivity Changepincode", screens(d));
        LockSteps.pin(d, LockSteps.PIN);
        LockSteps.waitFor(d, "MainActivity");
    }

    @Test
    public void tryButtonDialsTheCodeAndOpensTheVaultOnce() {
        Device d = LockSteps.unlockedWithPin();
        LockSteps.tapText(d, d.app.getString(R.string.Icon_Hide));
        d.tap("btn_yes");
        Intent dialer = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("tel:#*" + LockSteps.PIN, dialer.getDataString());

        // The icon is not hidden: this one call, whatever number, is the try.
        assertNull(dial(d, "5551234"));
        assertEquals("Changepincode", d.top().getClass().getSimpleName());
        assertEquals("5551234", dial(d, "5551234"));
    }

    @Test
    public void manageSpaceOpensTheLockScreen() {
        Device d = new Device();
        LockSteps.keep(d, null);
        // System settings, App info, "Manage space".
        d.app.startActivity(new Intent().setComponent(new ComponentName(d.app, ManageSpaceIconHide.class))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        bringUpInOrder(d);
        assertEquals("ManageSpaceIconHide MainActivity Changepincode", screens(d));
        LockSteps.pin(d, LockSteps.PIN);
        LockSteps.waitFor(d, "MainActivity");
    }
}
