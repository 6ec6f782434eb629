package com.renbeza.loginscreen;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.jalrera.com.AudienceNetworkInitializeHelper;
import com.renbeza.facedownlock.MotionControlService;
import com.telterio.applock.Saveboolean;

/**
 * Application entry point. It sets up multidex, then the ad network, and watches for face down
 * when the face-down lock is on.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkInitializeHelper.initialize(getApplicationContext());
        if (Saveboolean.getbooleandata(getApplicationContext(), "FACEDOWNLOCK_ACTIVE")) {
            new MotionControlService(getApplicationContext());
        }
    }

    @Override
    protected void attachBaseContext(Context context) {

        super.attachBaseContext(context);
        // Installed in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate runs the ad initializer.
        MultiDex.install(context);

    }


}
