package com.telterio.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbeza.serviceslock.AppCheckServices;

/**
 * Registered by AppCheckServices for screen on and off. "Until the screen is locked" is stored as
 * a relock delay of 518400000 ms; in that mode the screen going off ends the leave of every app
 * unlocked so far, the one in front included, so each asks for the PIN or pattern again.
 */
public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                && new Saveboolean().get_relocktimer(context) == 518400000) {
            Saveboolean.saveuntilscreenoff(context, true);
            ActivityStartingHandler.tempAllowedPackages.clear();
            AppCheckServices.openscreen = false;
        }
    }
}
