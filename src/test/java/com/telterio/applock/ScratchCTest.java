package com.telterio.applock;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchCTest {
    @Test
    public void t() {
        Context app = RuntimeEnvironment.getApplication();
        IntentFilter f = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        f.addDataScheme("package");
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("DBG dynamic got " + intent);
            }
        }, f);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG sent " + shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        System.out.println("DBG status " + new DataBaseUnlockapp(app).getAllapps_lock_unlock().size());
    }
}
