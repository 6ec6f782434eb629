/*
 * Covers hiding the launcher icon and the routes back in while it is hidden. LauncherHide's switch
 * disables the Launcheractivity component and sets HIDE in PROJECT_NAME, but only after both call
 * permissions are granted. While hidden, dialing "#*" plus the PIN, or opening the Manage space
 * entry, brings up the lock screen. dial imitates the dialer's outgoing-call broadcast and returns
 * the result data left for the final receiver. screens lists the stack's activities that are not
 * finishing, so tests can compare which screens are open.
 */
package com.telterio.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Hiding the launcher icon, and the ways in that remain: a dial code and Manage space. */
@RunWith(RobolectricTestRunner.class)
public class LauncherHideTest {

    /** The phone's dialer placing a call: an ordered broadcast whose result is the number to call. */
    private static String dial(Device d, String number) {
        // A one-element array, because the anonymous receiver cannot assign a captured local
        // variable.
        final String[] result = new String[1];
        // The receiver passed here runs last and reads the result data any earlier receiver left.
        // The initial data is the dialed number itself, so an untouched call returns the number,
        // and a call the app cancels returns null.
        d.app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number),
                null, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        result[0] = getResultData();
                    }
                }, null, Activity.RESULT_OK, number, null);
        // Lets the ordered broadcast and any activity it starts run before the result is read.
        d.settle();
        return result[0];
    }

    private static String screens(Device d) {
        StringBuilder names = new StringBuilder();
        for (ActivityController<? extends Activity> screen : d.stack) {
            // Screens that closed themselves are still on the stack but marked finishing; skipping
            // them keeps only what is open.
            if (!screen.get().isFinishing()) {
                names.append(screen.get().getClass().getSimpleName()).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void iconIsHiddenAndShownAgain() {
        Device d = User.mainMenu();
        d.waitFor(d.app.getString(R.string.Icon_Hide));
        d.tapText(d.app.getString(R.string.Icon_Hide));
        assertEquals("LauncherHide", d.top().getClass().getSimpleName());
        ComponentName launcher = new ComponentName(d.app, Launcheractivity.class);
        PackageManager pm = d.app.getPackageManager();

        // Without the call permissions the dial code could not bring the vault back: the switch
        // goes back and the dialog asks for both.
        d.tap("onoffbutto");
        // Without permissions the tap is refused: the component keeps its enabled state and the
        // switch flips back off.
        assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
        assertFalse(((CompoundButton) d.find("onoffbutto")).isChecked());
        d.tap("textView3");
        // Both permissions are requested together, in this order.
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS},
                shadowOf(d.top()).getLastRequestedPermission().requestedPermissions);
        d.allowPermissions();

        // With permissions granted, the same tap disables the component, sets HIDE and shows the
        // hide toast. The next tap reverses all three.
        d.tap("onoffbutto");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
        assertTrue(User.prefs(d, "PROJECT_NAME").getBoolean("HIDE", false));
        assertEquals(d.app.getString(R.string.Icon_Hide), ShadowToast.getTextOfLatestToast());

        d.tap("onoffbutto");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
        assertFalse(User.prefs(d, "PROJECT_NAME").getBoolean("HIDE", true));
        assertEquals(d.app.getString(R.string.unhide_icon), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialCodeOpensTheVaultWhileTheIconIsHidden() {
        Device d = User.returning(null);
        // HIDE is set directly, so an ordinary number passes through unchanged and opens no
        // screen.
        User.prefs(d, "PROJECT_NAME").edit().putBoolean("HIDE", true).commit();
        assertEquals("5551234", dial(d, "5551234"));
        assertEquals("", screens(d));

        // The code's call is cancelled (null result). The lock screen opens over MainActivity, and
        // the PIN then leads to MainActivity.
        assertNull(dial(d, "#*" + User.PIN));
        assertEquals("MainActivity Changepincode", screens(d));
        User.pin(d, User.PIN);
        User.waitFor(d, "MainActivity");
    }

    @Test
    public void tryButtonDialsTheCodeAndOpensTheVaultOnce() {
        Device d = User.mainMenu();
        d.waitFor(d.app.getString(R.string.Icon_Hide));
        d.tapText(d.app.getString(R.string.Icon_Hide));
        // The try button leaves the app with ACTION_DIAL, pre-filled with "#*" and the PIN.
        d.tap("btn_yes");
        Intent dialer = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("#*" + User.PIN, dialer.getData().getSchemeSpecificPart());

        // The icon is not hidden: this one call, whatever number, is the try.
        assertNull(dial(d, "5551234"));
        assertEquals("Changepincode", d.top().getClass().getSimpleName());
        // Only the first call after the try is taken; an identical second call passes through
        // unchanged.
        assertEquals("5551234", dial(d, "5551234"));
    }

    @Test
    public void manageSpaceOpensTheLockScreen() {
        Device d = User.returning(null);
        // System settings, App info, "Manage space".
        d.start(new Intent().setComponent(new ComponentName(d.app, ManageSpaceIconHide.class)));
        // The Manage space screen stays open under MainActivity and the PIN screen.
        assertEquals("ManageSpaceIconHide MainActivity Changepincode", screens(d));
        User.pin(d, User.PIN);
        User.waitFor(d, "MainActivity");
    }
}
