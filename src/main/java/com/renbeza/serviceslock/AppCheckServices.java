/*
 * Runs as a sticky background service that asks an AppChecker for the foreground package and, when
 * DataBaseUnlockapp marks that package locked, has the ActivityStartingHandler open a lock screen
 * for it. onCreate registers a screen on/off receiver and schedules a repeating AlarmReceiver
 * broadcast, then starts the checker last, because its callback needs dp and mListener. Static
 * fields carry state between events: runningApp is the latest package, mPackageName_assi is the
 * last package that passed as unlocked, and openscreen stops a second prompt. onDestroy and
 * onTaskRemoved both try to start the service again.
 */
package com.renbeza.serviceslock;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telterio.applock.ActivityStartingHandler;
import com.telterio.applock.ActivityStartingListener;
import com.telterio.applock.Changepincode;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.ScreenReceiver;

import me.zhanghai.android.patternlock.PatternScreen;

public class AppCheckServices extends Service {
    ActivityStartingListener mListener;
    private Context context = null;
    DataBaseUnlockapp dp;
    public static final String TAG = "AppCheckServices";
    public static String mPackageName_assi;
    public static AppChecker appChecker;
    public static String runningApp = "";
    public static boolean IsservicesRunning;
    public static boolean isonpausecall;
    public static UnifiedNativeAd unifiedNativeAdPatternScreen;
    public static UnifiedNativeAd unifiedNativeAdPasswordScreen;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public static NativeAd nativeAd;
    /**
     * While true, a locked package does not open another lock screen; this class only ever clears
     * it.
     */
    public static boolean openscreen;
    public static Bitmap appicon;
    public static Bitmap appmage;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mListener = new ActivityStartingHandler(getApplicationContext());
        // Screen on and off broadcasts reach only receivers registered at runtime, so the receiver
        // is registered here rather than declared.
        IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new ScreenReceiver(), screenStateFilter);
        dp = new DataBaseUnlockapp(getApplicationContext());
        try {
            // Repeating alarm that keeps AlarmReceiver firing
            Intent startServiceIntent = new Intent(getApplicationContext(), AlarmReceiver.class);
            AlarmManager am = (AlarmManager) getApplicationContext()
                    .getSystemService(Context.ALARM_SERVICE);
            // Request code 999 plus this intent identify the same PendingIntent each time, so the
            // cancel below drops any alarm an earlier onCreate scheduled before a new one is
            // added.
            PendingIntent pendingStartServiceIntent = PendingIntent
                    .getBroadcast(getApplicationContext(), 999, startServiceIntent, 0);
            if (am != null) {
                am.cancel(pendingStartServiceIntent);
            }

            // Type 0 is AlarmManager.RTC_WAKEUP; the first trigger is now and 50 ms is the
            // requested repeat interval.
            am.setRepeating(0, System.currentTimeMillis(), 50, pendingStartServiceIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }


        isConcernedAppIsInForeground();
    }

    public void isConcernedAppIsInForeground
            () {
        appChecker = new AppChecker();
        appChecker.whenAny(new AppChecker.Listener() {
            @Override
            public void onForeground(String packagename) {
                IsservicesRunning=true;
                runningApp = packagename;
                Toast.makeText(getApplicationContext(), runningApp, Toast.LENGTH_SHORT);
                System.out.println("AccessibilityEvent=" + runningApp);
                try {
                    if (!Keyboard_Hide_Unhi(runningApp) && !androi_for_truecallpoup("", runningApp)) {
                        // The lock screen belongs to this package, so its own foreground events
                        // must not lock it or become mPackageName_assi.
                        if (runningApp.equalsIgnoreCase(getPackageName())) {
                            return;
                        } else {
                            if (runningApp.equalsIgnoreCase(mPackageName_assi)) {
                                openscreen = false;
                                System.out.println("ISLock=return");
                                return;
                            }


                            boolean ISLock_lock = dp.is_applocked(runningApp);
                            System.out.println("ISLock_lock=" + ISLock_lock);
                            if (ISLock_lock && !openscreen) {
                                if (!runningApp.equalsIgnoreCase(mPackageName_assi)) {
                                    KeyguardManager keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);


                                    // Nothing is launched while the device keyguard is showing;
                                    // the package is still re-checked below.
                                    if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                                        isonpausecall=true;
                                        Changepincode.remove();
                                        PatternScreen.remove();
                                        mListener.onActivityStarting(runningApp, "");
                                    }
                                }

                            }
                            // The lock state is read again after a lock screen may have been
                            // launched; only an unlocked result records runningApp in
                            // mPackageName_assi, so a locked app is checked again on the next
                            // event.
                            boolean ISLock = dp.is_applocked(runningApp);
                            System.out.println("ISLock===" + ISLock);
                            if (!ISLock) {
                                // When the system UI package comes forward, open lock screens are
                                // left in place, but it is still recorded as mPackageName_assi.
                                if (!runningApp.equalsIgnoreCase("com.android.systemui")) {
                                    isonpausecall=false;
                                    Changepincode.remove();
                                    PatternScreen.remove();
                                }
                                mPackageName_assi = runningApp;
                                openscreen = false;
                            }
                        }
                    }
                } catch (NullPointerException e) {
                }
            }
        }).timeout(400).start(AppCheckServices.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isonpausecall=false;
        // Restarts the service as it is torn down; IsservicesRunning stays false until the next
        // foreground event sets it.
        startService(new Intent(getApplicationContext(), AppCheckServices.class));
        System.out.println("AccessibilityEvent=onStartCommand");
        IsservicesRunning=false;
    }

    /**
     * On API 24 and above, DEFAULT_INPUT_METHOD is a component string such as
     * "com.example.ime/.ImeService", and the part before "/" ("com.example.ime") is compared with
     * runningApp; a missing setting throws inside the try and yields false, and older APIs always
     * yield false.
     */
    private boolean Keyboard_Hide_Unhi(String runningApp) {
        if (Build.VERSION.SDK_INT >= 24) {
            boolean just_go_out = false;
            try {
                String defaultKeyboard = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
                String separatedKeyboard[] = defaultKeyboard.split("/");
                String packagenamekeyboard = separatedKeyboard[0];
                if (runningApp.equalsIgnoreCase(packagenamekeyboard)) {
                    just_go_out = true;
                }
            } catch (RuntimeException ex) {
                just_go_out = false;
            }


            return just_go_out;
        }
        return false;
    }

    /**
     * True only when all three hold: that one package literal, API 24 or higher, and a class name
     * of android.widget.FrameLayout.
     */
    private boolean androi_for_truecallpoup(String className, String runningApp) {
        if (runningApp.equalsIgnoreCase("com.truecaller") && Build.VERSION.SDK_INT >= 24 && className.equalsIgnoreCase("android.widget.FrameLayout")) {
            return true;
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it; the intent is not
        // read here, so a null one on restart is harmless.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the task is swiped away, a one-shot PendingIntent is scheduled to start this
        // service again.
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts from boot, so a trigger at 50 ms is already past and the
        // alarm fires at once.
        alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 50, restartServicePendingIntent);
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Matches by class name against every entry getRunningServices returns, and returns false when
     * none match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
