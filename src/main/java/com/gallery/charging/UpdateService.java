package com.gallery.charging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started service that SplashScreen keeps running; it is restarted if the system stops it. Nothing
 * binds to it.
 */
public class UpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
