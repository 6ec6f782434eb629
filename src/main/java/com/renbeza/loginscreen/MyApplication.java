package com.renbeza.loginscreen;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.jalrera.com.AudienceNetworkInitializeHelper;

/**
 * Application entry point. It sets up multidex and then the ad network.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkInitializeHelper.initialize(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context context) {

        super.attachBaseContext(context);
        // Installed in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate runs the ad initializer.
        MultiDex.install(context);

    }


}
