package com.benhirashima.deviceadminbugdemo;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterio.applock.Saveboolean;

/**
 * Device administrator of the app; while it is active the app cannot be uninstalled. Keeps the
 * "PREVENTINSTALLER" flag that the settings and scan screens show in step with it.
 */
public class AdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        Saveboolean.savebooleandata(context, "PREVENTINSTALLER", true);
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        Saveboolean.savebooleandata(context, "PREVENTINSTALLER", false);
    }
}
