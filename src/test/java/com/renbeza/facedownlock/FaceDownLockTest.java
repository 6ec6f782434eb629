/*
 * Tests the face-down lock: an accelerometer is added, a browser and a mail app are registered,
 * the action for turning the phone over is chosen, and then accelerometer readings are fed in to
 * check the single intent that gets started. faceDownSettings unlocks with the PIN and opens the
 * settings through the drawer. flip sends the readings and returns what left the app. inFront sets
 * the package that the running-task list reports, which decides whether a flip acts at all. The
 * choice is stored in PROJECT_NAME under op and opfd and the switch under FACEDOWNLOCK_ACTIVE, and
 * the switch setting survives a fresh start of the process.
 */
package com.renbeza.facedownlock;

import static com.telterio.hidepicturesgalleryvault.User.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FaceDownLockTest {

    /** A phone with an accelerometer, a browser and a mail app, at the face-down settings of the app. */
    private static Device faceDownSettings() {
        Device d = returning(null);
        // Without this sensor, getDefaultSensor in flip would have nothing to send readings for.
        shadowOf((SensorManager) d.app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        // Lets an ACTION_VIEW intent for an http address resolve, so the website action finds an
        // app to open it.
        shadowOf(d.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com")), browser);
        PackageInfo mail = new PackageInfo();
        mail.packageName = "com.example.mail";
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = mail.packageName;
        mail.applicationInfo.nonLocalizedLabel = "Mail";
        shadowOf(d.app.getPackageManager()).installPackage(mail);
        // The mail package gets an Inbox activity with a MAIN/LAUNCHER filter, giving it a
        // launchable activity.
        ComponentName inbox = new ComponentName(mail.packageName, "com.example.mail.Inbox");
        shadowOf(d.app.getPackageManager()).addActivityIfNotPresent(inbox);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(d.app.getPackageManager()).addIntentFilterForActivity(inbox, launcher);

        d.launch();
        pin(d, PIN);
        waitFor(d, "MainActivity");
        d.tap("drawableopen");
        // The drawer slides in as the screen is drawn, which Robolectric doesn't do.
        ListView drawer = (ListView) d.top().findViewById(R.id.lv_drawer);
        // Row 9 of the drawer is the face-down entry; its view is built from the adapter and
        // tapped directly.
        d.tap(drawer.getAdapter().getView(9, null, drawer).findViewById(R.id.deripple));
        assertTrue(d.top() instanceof FaceDownSettings);
        // Starts with the app's own package in front, the condition under which a flip acts.
        inFront(d, d.app.getPackageName());
        return d;
    }

    /** The app whose screen the phone shows (what getRunningTasks reports). */
    private static void inFront(Device d, String pkg) {
        // setTasks replaces the whole task list with this single task, whose top activity is pkg
        // plus .Main.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(pkg, pkg + ".Main");
        shadowOf((ActivityManager) d.app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The phone held face up, then laid face down; returns the one intent it started, or null. */
    private static Intent flip(Device d) {
        SensorManager sm = (SensorManager) d.app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Sends ten readings with z at 9.8 (face up), then ten at -9.7 (face down), with
        // timestamps 0..9 in each batch.
        for (float z : new float[]{9.8f, -9.7f}) {
            for (int i = 0; i < 10; i++) {
                shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(accelerometer).setValues(new float[]{0, 0, z}).setTimestamp(i).build());
            }
        }
        // leftApp grows by one for each intent that took the phone out of the app; more than one
        // new entry after a flip fails, and no new entry returns null.
        int left = d.leftApp.size();
        d.settle();
        assertTrue(d.leftApp.size() <= left + 1);
        return d.leftApp.size() > left ? d.leftApp.get(left) : null;
    }

    private static void tapRow(Device d, int row) {
        // Rows are the recycler's current children: the tests use row 1 as the on switch and row 2
        // to open the action choice.
        d.tap(((ViewGroup) d.find("recycler_view")).getChildAt(row).findViewById(R.id.layout_item));
    }

    private static SharedPreferences project(Device d) {
        return prefs(d, "PROJECT_NAME");
    }

    @Test
    public void websiteChosenOpensWhenThePhoneIsTurnedOver() {
        Device d = faceDownSettings();
        tapRow(d, 1);
        assertTrue(project(d).getBoolean("FACEDOWNLOCK_ACTIVE", false));
        tapRow(d, 2);
        d.tap("movelayout");
        d.tap("okbtn");
        d.type("editText1", "example.com");
        d.tap("oktext");
        assertEquals("example.com", project(d).getString("op", ""));
        assertEquals(3, project(d).getInt("opfd", 0));
        assertTrue(d.texts().contains(d.app.getString(R.string.open_website) + "-example.com"));

        Intent opened = flip(d);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.com", opened.getDataString());
    }

    @Test
    public void appChosenFromTheListOpensWhenThePhoneIsTurnedOver() {
        Device d = faceDownSettings();
        tapRow(d, 1);
        tapRow(d, 2);
        d.tap("renamelayout");
        d.tap("okbtn");
        ListView apps = (ListView) d.find("listView1");
        int mail = -1;
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            // Scans every row and keeps the last one whose item is the mail package, or -1 if
            // there is none.
            mail = "com.example.mail".equals(apps.getAdapter().getItem(i)) ? i : mail;
        }
        d.tap(apps.getAdapter().getView(mail, null, apps).findViewById(R.id.layout_item));
        assertEquals("com.example.mail", project(d).getString("op", ""));
        // opfd 2 marks the app action, op holds the package name, and the summary shows the app's
        // label, Mail.
        assertEquals(2, project(d).getInt("opfd", 0));
        assertTrue(d.texts().contains(d.app.getString(R.string.open_another_app) + "-Mail"));

        assertEquals("com.example.mail", flip(d).getComponent().getPackageName());
    }

    @Test
    public void turningOverActsOnlyWhenSwitchedOnAndTheAppIsInFront() {
        Device d = faceDownSettings();
        // With the switch off, a flip starts nothing.
        assertEquals(null, flip(d));
        // switched off, nothing listens to the accelerometer
        assertTrue(shadowOf((SensorManager) d.app.getSystemService(Context.SENSOR_SERVICE)).getListeners().isEmpty());
        tapRow(d, 1);
        inFront(d, "com.example.mail");
        // With the switch on but another package in front, nothing starts; once the app is in
        // front, the flip sends a home intent, since no action was chosen.
        assertEquals(null, flip(d));
        inFront(d, d.app.getPackageName());
        assertTrue(flip(d).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void switchedOnItActsAfterTheAppStartsAgain() {
        Device d = returning(null);
        shadowOf((SensorManager) d.app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The switch is stored before the restart, so the listener must come from the app reading
        // it at start-up, not from the settings screen.
        project(d).edit().putBoolean("FACEDOWNLOCK_ACTIVE", true).commit();
        // the phone starts the app's process anew
        d.app.onCreate();
        d.launch();
        pin(d, PIN);
        waitFor(d, "MainActivity");
        inFront(d, d.app.getPackageName());
        assertTrue(flip(d).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void websiteMustBeAValidAddress() {
        Device d = faceDownSettings();
        tapRow(d, 2);
        d.tap("movelayout");
        d.tap("okbtn");
        d.tap("oktext");
        assertEquals(d.app.getString(R.string.Enter_url), ShadowToast.getTextOfLatestToast());
        d.type("editText1", "not an address");
        d.tap("oktext");
        assertEquals(d.app.getString(R.string.Invalidurl), ShadowToast.getTextOfLatestToast());
        // Neither a blank nor an invalid address is saved: opfd stays unset, read here with
        // default 1, and op stays empty.
        assertEquals(1, project(d).getInt("opfd", 1));
        assertEquals("", project(d).getString("op", ""));
    }
}
