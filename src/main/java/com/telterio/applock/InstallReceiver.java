package com.telterio.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Package added or removed. A new app gets its unlocked row (status 1) in the app-lock table and,
 * while "Lock new apps" is on, AlertDialogActivity asks whether to lock it. A removed app loses its
 * row. An update (EXTRA_REPLACING) changes nothing.
 */
public class InstallReceiver extends BroadcastReceiver {
    /**
     * Package of the app installed last, read by AlertDialogActivity.
     */
    public static String pkg = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(context);
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            dataBaseUnlockapp.remove(packageName);
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            pkg = packageName;
            String name = packageName;
            try {
                PackageManager pm = context.getPackageManager();
                name = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            dataBaseUnlockapp.Unlockapp_insertApp(new Applications(null, name, packageName, 1));
            if (Saveboolean.getbooleandata(context, "Lock_new_App")) {
                Intent dialog = new Intent(context, AlertDialogActivity.class);
                dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dialog);
            }
        }
    }
}
