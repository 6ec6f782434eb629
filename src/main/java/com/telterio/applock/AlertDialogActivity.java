/*
 * Asks whether the package held in InstallReceiver.pkg should be locked, and shows its label and
 * icon in an inflated popup. onCreate keeps the instance in a static field and looks the package
 * up among installed packages. It then adds the popup as a system overlay window when
 * ApplockUtility.chake_overlay allows it, or as content of this activity otherwise. Confirming
 * writes the package to DataBaseUnlockapp with state 2. Cancelling or pressing back only closes
 * the popup. Every close path calls removewin and then finish.
 */
package com.telterio.applock;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.R;

import java.util.List;

public class AlertDialogActivity extends Activity {
    public static AlertDialogActivity alertDialogActivity;
    WindowManager wm;
    View view;
    WindowManager.LayoutParams params;
    CharSequence name;
    Drawable icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static reference that the other methods use in place of this; it points at the most
        // recently created instance.
        alertDialogActivity = this;
        showdilog(InstallReceiver.pkg);

    }

    private void showdilog(String pkg) {
        try {
            // Linear scan over every installed package. If nothing matches, name and icon stay
            // null and the popup shows an empty title and image. Any exception from the lookup is
            // logged, and the popup is still shown.
            List<PackageInfo> packages = alertDialogActivity.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo p = packages.get(i);
                if (p.packageName.equals(pkg)) {
                    name = p.applicationInfo.loadLabel(alertDialogActivity.getPackageManager()).toString();
                    icon = p.applicationInfo.loadIcon(alertDialogActivity.getPackageManager());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayAlert(alertDialogActivity);
    }

    public void displayAlert(final Context c) {

        wm = (WindowManager) c.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        // From Android O, the overlay needs TYPE_APPLICATION_OVERLAY, and older versions use
        // TYPE_PRIORITY_PHONE. NOT_FOCUSABLE together with NOT_TOUCH_MODAL lets touches outside
        // the popup reach the windows behind it.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT);
        // Replaces the PixelFormat.TRANSPARENT given to the constructor.
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        LayoutInflater inflater = LayoutInflater.from(c.getApplicationContext());
        view = inflater.inflate(R.layout.installpouop, null);
        TextView nametest = (TextView) view.findViewById(R.id.title_text);
        TextView passwordTest = (TextView) view.findViewById(R.id.content_text);
        ImageView image = (ImageView) view.findViewById(R.id.error_x);
        Button cancel = (Button) view.findViewById(R.id.cancel_button);
        Button ok = (Button) view.findViewById(R.id.confirm_button);
        nametest.setText(name);
        passwordTest.setText("Do you want to lock ?");
        image.setImageDrawable(icon);

        // Without overlay permission, the view joins this activity's own window and is not
        // registered with the WindowManager.
        if (ApplockUtility.chake_overlay(alertDialogActivity))
            wm.addView(view, params);
        else
            addContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removewin();
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataBaseUnlockapp dp = new DataBaseUnlockapp(c);
                // Passes the loaded label, the package from InstallReceiver.pkg and state 2 to
                // update_lock_unlock_app.
                dp.update_lock_unlock_app(name.toString(), InstallReceiver.pkg, 2);
                removewin();
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        removewin();
        finish();
    }

    private void removewin() {
        // Removes the view only in the overlay case, which mirrors the branch in displayAlert. In
        // the activity-content case, the view goes away with the activity's window.
        if (wm != null && ApplockUtility.chake_overlay(alertDialogActivity))
            wm.removeView(view);
    }
}
