/*
 * Watches outgoing calls and turns a dial code into a way into the app. When the dialed number
 * equals "#*" plus the saved password and the icon-hide setting is on, the call is cancelled and
 * the main screen opens under the pattern or PIN lock. If LauncherHide.trylauncherhide is set
 * instead, any dialed number does the same and the flag is cleared.
 */
package com.telterio.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterio.applock.Changepincode;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;

import me.zhanghai.android.patternlock.PatternScreen;

public class Outgoingreciver extends BroadcastReceiver {

    /**
     * Lets one receiver object open the screens at most once; it is set false on the first match
     * and never reset.
     */
    boolean isgo = true;

    // dialing "#*" followed by the password opens the app while its icon is hidden
    @Override
    public void onReceive(Context context, Intent intent) {
        // With a saved password of 1234, dialing #*1234 matches, in any letter case.
        String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        if (phoneNumber.equalsIgnoreCase("#*" + SavePasswordand_emailid.getPassword(context)) && Saveboolean.get_iconhideboolan(context)) {

            try {
                if(isgo) {
                    isgo = false;
                    // Clearing the result data cancels the outgoing call, so the code is never
                    // actually dialed.
                    setResultData(null);
                    blockActivity(context.getPackageName(),context);
                }
            } catch (Exception e) {
                System.out.println("e" + e);
            }
        }else {
            if(LauncherHide.trylauncherhide) {
                try {
                    if(isgo) {
                        isgo = false;
                        LauncherHide.trylauncherhide = false; // one try; later calls go through
                        setResultData(null);
                        blockActivity(context.getPackageName(), context);
                    }
                } catch (Exception e) {
                    System.out.println("e" + e);
                }
            }
        }

    }
    /**
     * LOCKTYPE true opens the pattern lock, otherwise the PIN screen. In both branches
     * MainActivity is started first so the lock lands above it, and both lock screens receive the
     * package name in PAKAGENAME.
     */
    private void blockActivity(String mlockpackage_name,Context context)
    {
        if(Saveboolean.getbooleandata(context,"LOCKTYPE"))
        {
            operapp(context);
            Settings.ischnagepattner=false;
            SplashScreen.isforgotpass=true;
            Intent i = new Intent(context, PatternScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("PAKAGENAME", mlockpackage_name);
            context.startActivity(i);
        }
        else
        { SplashScreen.isforgotpass=true;
            operapp(context);
            Intent i = new Intent(context, Changepincode.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("PAKAGENAME", mlockpackage_name);
            context.startActivity(i);
        }
    }
    // opens the main screen beneath the lock screen
    private void operapp(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
