package com.renbeza.serviceslock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Woken by the repeating alarm that AppCheckServices sets: starts the service again when it is
 * not running.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppCheckServices.IsservicesRunning) {
            context.startService(new Intent(context, AppCheckServices.class));
        }
    }
}
