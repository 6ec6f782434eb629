/*
 * Watches the accelerometer and, once the phone has stayed face down for ten readings in a row
 * while the face-down lock is on and this app's own task is on top, leaves this app in the way the
 * saved option says: to the home screen, to a saved app, or to a saved web address. Only one
 * static instance listens at a time. onSensorChanged tracks the sign of the z reading.
 * open_app_from_pkgname reads the option and target stored through Saveboolean, which
 * Websiteurldilog fills for the web-address case.
 */
package com.renbeza.facedownlock;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.List;

import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;

public class MotionControlService implements SensorEventListener {
    private static final String TAG = "MotionControlService";
    public Context context_set;
    private SensorManager mSensorManager;
    /**
     * Last accepted z reading, and only its sign matters; zero means there is no baseline yet, so
     * the next reading becomes the baseline.
     */
    private float mGZ = 0;
    /**
     * How many opposite-sign readings in a row are needed before a flip is accepted.
     */
    private static final int MAX_COUNT_GZ_CHANGE = 10;
    /**
     * Counts those readings; any reading that agrees with mGZ resets it to zero.
     */
    private int mEventCountSinceGZChanged = 0;
    private static MotionControlService listening;

    public MotionControlService(Context context) {
       this.context_set=context;
       mSensorManager = (SensorManager) this.context_set.getSystemService(Context.SENSOR_SERVICE);
        System.out.println("Contexttest_two"+ mSensorManager);
        // One listener at a time: the one made before is let go, and none listens while the
        // face-down lock is off. SENSOR_DELAY_GAME gives a fast reading rate, so ten readings add
        // up to only a short hold.
        if (listening != null) {
            listening.mSensorManager.unregisterListener(listening);
        }
        listening = this;
        // The flag is read here only at construction: if it is off now, this instance never
        // listens, even if the flag is turned on later, while onSensorChanged checks it again
        // before acting.
        if (Saveboolean.getbooleandata(context_set, "FACEDOWNLOCK_ACTIVE")) {
            mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        }
        System.out.println("Contexttest_three"+ mSensorManager);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // values[2] is the z axis: positive when the screen faces up, negative when it faces
            // down, about 9.8 in size when the phone lies still.
            float gz = sensorEvent.values[2];
            if (mGZ == 0) {
                mGZ = gz;
            } else if (mGZ * gz < 0) {
                // the sign of gz has been changed.
                if (++mEventCountSinceGZChanged == MAX_COUNT_GZ_CHANGE) {
                    // Example: with mGZ at 9.7, ten readings near -9.6 in a row bring the count
                    // from 1 to 10, so the tenth becomes the new baseline, the count starts over
                    // and the face-down branch runs; a face-up reading after only four of them
                    // resets the count instead.
                    mGZ = gz;
                    mEventCountSinceGZChanged = 0;
                    // Turning face up only logs; turning face down acts only if the lock is still
                    // on and the top task's package equals this app's package.
                    if (gz > 0) {
                       Log.d(TAG, "now screen is facing up.");
                    } else if(gz<0 && Saveboolean.getbooleandata(context_set,"FACEDOWNLOCK_ACTIVE") && isAppIsInBackground(context_set).equalsIgnoreCase(context_set.getPackageName())) {
                       open_app_from_pkgname();
                    }
                }
            } else {
                // the sign of gz has not been changed
                if (mEventCountSinceGZChanged > 0) {
                    // A same-sign reading cancels a partial flip. A reading of exactly 0 also
                    // lands here, because 0 times anything is not below 0, and during a partial
                    // count it sets mGZ to 0, so the next reading becomes a fresh baseline.
                    mGZ = gz;
                    mEventCountSinceGZChanged = 0;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }


    private void open_app_from_pkgname() {
        // Option 1 goes to the home screen, 2 opens the saved package and 3 opens the saved
        // address; any other value does nothing, and each branch that starts something then calls
        // KillAllActivity.chake_and_kill_activity().
        if(Saveboolean.get_option_fd(context_set)==1)
        {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK is needed because context_set may not be an Activity, and starting an
            // activity from a non-Activity context requires it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context_set.startActivity(i);
            KillAllActivity.chake_and_kill_activity();
        }else if(Saveboolean.get_option_fd(context_set)==2)
        {
            Intent intent = context_set.getPackageManager().getLaunchIntentForPackage(Saveboolean.get_url_pkgname(context_set));
            // the chosen app may have been uninstalled
            if (intent == null) {
                return;
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context_set.startActivity(intent);
            KillAllActivity.chake_and_kill_activity();
        }else if(Saveboolean.get_option_fd(context_set)==3)
        {
            openWebPage(Saveboolean.get_url_pkgname(context_set));
            KillAllActivity.chake_and_kill_activity();
        }
    }

    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            webpage = Uri.parse("http://" + url);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If nothing on the device can show the address, nothing is started and no message is
        // given.
        if (intent.resolveActivity(context_set.getPackageManager()) != null) {
            context_set.startActivity(intent);
        }
    }

    /**
     * Returns the package name of the top activity in the most recent task, not a boolean. Both
     * SDK branches make the same call, and an empty task list gives an empty string.
     */
    private String isAppIsInBackground(Context context) {
        String currentApp;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.isEmpty()) {
            return "";
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            currentApp = tasks.get(0).topActivity.getPackageName();
        } else {
            currentApp = tasks.get(0).topActivity.getPackageName();
        }
        return currentApp;
    }

}
