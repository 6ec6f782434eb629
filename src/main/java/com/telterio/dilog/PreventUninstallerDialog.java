/*
 * Which constructor built the dialog decides where OK goes: the boolean form marks a scan and
 * calls ScanDetailsActivity, the switch form passes the settings switch on to
 * Settings.toggleDeviceAdmin. Both reach their screen through its static instance.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renbeza.scane.ScanDetailsActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Settings;

/**
 * Explains uninstall protection. OK asks for the device-admin grant through the screen that opened
 * the dialog: the settings list (switch form) or the scan results (boolean form).
 */
public class PreventUninstallerDialog extends Dialog {

    public Activity activity;
    /**
     * Set only by the switch constructor, which leaves isscan false.
     */
    SwitchCompat switchCompat;
    boolean isscan = false;
    MaterialRippleLayout okbutton, cancelbutton;

    public PreventUninstallerDialog(Activity a, SwitchCompat switchCompat) {
        super(a);
        this.activity = a;
        this.switchCompat = switchCompat;
    }

    public PreventUninstallerDialog(Activity a, boolean isscan) {
        super(a);
        this.activity = a;
        this.isscan = isscan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preventuninstallerdialog);
        okbutton = (MaterialRippleLayout) findViewById(R.id.utext);
        cancelbutton = (MaterialRippleLayout) findViewById(R.id.ctext);

        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the admin request starts, so it is not left over the
                // screen that follows.
                dismiss();
                if (isscan) {
                    // Reached through the static instance of the scan results screen.
                    ScanDetailsActivity.scanDetailsActivity.set_uninstalling_pro();
                } else {
                    // The switch is handed over so the settings screen can update it.
                    Settings.setting.toggleDeviceAdmin(switchCompat);
                }
            }
        });
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
