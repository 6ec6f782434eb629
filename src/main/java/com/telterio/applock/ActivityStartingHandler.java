/*
 * Reacts to a foreground activity start in one of two ways. It lets the package through while it
 * is inside its relock window, or it launches the pattern or PIN lock screen. A receiver
 * registered in the constructor handles the pass broadcast. When the relock timer is positive, it
 * adds DataBaseUnlockapp.pakagename to tempAllowedPackages and posts a Runnable that removes the
 * package after the timer. A repeated pass reposts that Runnable, which extends the window. The
 * table is static, so every instance shares one allow list.
 */
package com.telterio.applock;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;

import java.util.Hashtable;
import java.util.List;

import me.zhanghai.android.patternlock.PatternScreen;

public class ActivityStartingHandler implements ActivityStartingListener {
    private Context mContext;
    private ActivityManager mAm;
    private String lockScreenPatternActivityName;
    private String lockScreenActivityName;
    /**
     * packages that may be opened without relocking until their timeout runs out
     */
    public static Hashtable<String, java.lang.Runnable> tempAllowedPackages = new Hashtable<String, java.lang.Runnable>();
    /**
     * Created on the constructing thread, so that thread needs a Looper, and the removal Runnables
     * run there.
     */
    private Handler handler;
    Saveboolean saveboolean;

    public ActivityStartingHandler(Context context) {
        mContext = context;
        saveboolean = new Saveboolean();
        handler = new Handler();
        mAm = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // The relock timer is used as the postDelayed delay in milliseconds.
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The package comes from the static field, not from the intent, so that field must
                // be set before the broadcast is sent.
                String pass_packagename = DataBaseUnlockapp.pakagename;
                System.out.println("passsetpackagename+="+pass_packagename);
                if (saveboolean.get_relocktimer(mContext) > 0) {
                    if (ActivityStartingHandler.tempAllowedPackages.containsKey(pass_packagename)) {
                        Log.d("Detector", "Extending timeout for: " + pass_packagename);
                        // remove current timeout handler, so we will extend timeout for application
                        handler.removeCallbacks(tempAllowedPackages.get(pass_packagename));
                        // Reusing the same Runnable keeps the table entry in place, so the package
                        // stays allowed and the countdown restarts from now.
                        handler.postDelayed(tempAllowedPackages.get(pass_packagename), saveboolean.get_relocktimer(mContext));
                        Toast.makeText(mContext, pass_packagename, Toast.LENGTH_SHORT);
                    } else {
                        // app was not allowed yet, allow now
                        RemoveFromTempRunnable rftR = new RemoveFromTempRunnable(pass_packagename);
                        // The entry is put into the table before posting, so it exists by the time
                        // the Runnable can run.
                        tempAllowedPackages.put(pass_packagename, rftR);
                        handler.postDelayed(rftR, saveboolean.get_relocktimer(mContext));
                    }
                }
            }
        }, new IntentFilter("com.echessa.designdemo.applicationpassedtest"));
        lockScreenPatternActivityName = ".LockPatternActivity";
        lockScreenActivityName = ".LockScreenActivity";

    }

    private class RemoveFromTempRunnable implements Runnable {
        private String mPackageName;

        public RemoveFromTempRunnable(String packageName) {
            mPackageName = packageName;
        }

        @Override
        public void run() {
            // remove app from allowed in time-out
            Log.d("Detector", "Lock timeout Expires: " + mPackageName);
            tempAllowedPackages.size();
            // Only this package's entry is removed. A later pass for it creates a fresh Runnable.
            tempAllowedPackages.remove(mPackageName);
        }

    }


    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private String getRunningPackage() {
        // Above Lollipop, it returns the process name of the first entry from
        // getRunningAppProcesses. On Lollipop and below, it reads the top activity of the single
        // most recent task and returns null when there is no task.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> carProcesses = mAm.getRunningAppProcesses();
            String packagename = carProcesses.get(0).processName;
            return packagename;
        } else {
            List<ActivityManager.RunningTaskInfo> appTasks = mAm.getRunningTasks(1);
            if (appTasks.size() < 1)
                return null;

            return appTasks.get(0).topActivity.getPackageName();
        }
    }

    @Override
    public void onActivityStarting(String packageName, String activityName) {

        // A timer of zero or less means no grace period, so every start locks.
        if (saveboolean.get_relocktimer(mContext)>0) {
            /**
             * package is still inside its relock timeout, do not lock it again
             */
            if (ActivityStartingHandler.tempAllowedPackages.containsKey(packageName)) {
                return;
            } else
                blockActivity(packageName, activityName);
        } else
            blockActivity(packageName, activityName);

        // Reached after the lock decision, but not after the early return for an allowed package.
        // When until-screen-off is set, it empties the allow list, clears that flag and stores a
        // fixed large relock timer.
        if (Saveboolean.get_untilscreenoff(mContext)) {
            ActivityStartingHandler.tempAllowedPackages.clear();
            Saveboolean.saveuntilscreenoff(mContext, false);
            Saveboolean.save_relocktimer(mContext, 518400000);
        }
    }

    /**
     * Opens the pattern or PIN lock screen, depending on the chosen lock type
     **/
    private void blockActivity(String packageName, String activityName) {
        // LOCKTYPE true picks the pattern screen and false picks the PIN screen. Both branches
        // reset SplashScreen.isforgotpass, and the pattern branch also resets
        // Settings.ischnagepattner before launching.
        if (Saveboolean.getbooleandata(mContext, "LOCKTYPE")) {
            Settings.ischnagepattner = false;
            SplashScreen.isforgotpass = false;
            Intent i = new Intent(mContext, PatternScreen.class);
            // NEW_TASK is needed because mContext may not be an Activity. REORDER_TO_FRONT brings
            // an existing instance forward instead of stacking another.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The extra takes the package from the static field, not from the packageName
            // argument.
            i.putExtra("PAKAGENAME", DataBaseUnlockapp.pakagename);
            mContext.startActivity(i);
        } else {
            SplashScreen.isforgotpass = false;
            Intent i = new Intent(mContext, Changepincode.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("PAKAGENAME", DataBaseUnlockapp.pakagename);
            mContext.startActivity(i);
        }
    }

    /**
     * Stores a long under a key chosen by the caller, in the same "SplashScreen_sportGuru" file.
     * get_Relocktime_Diff returns 0 for a key that was never written.
     */
    public void saveRelocktime_Diff(String key, Long value) {
        SharedPreferences pref = mContext.
                getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.commit(); // commit changes
    }

    public static Long get_Relocktime_Diff(Context context, String key) {
        SharedPreferences pref = context.
                getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        Long relocktime = pref.getLong(key, 0);
        return relocktime;
    }

}
