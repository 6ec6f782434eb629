/*
 * Lets the user choose between two lock types, stored as the boolean LOCKTYPE: true for option
 * one, false for option two. If the chosen type already has a saved secret, the flag is stored,
 * setalladpter_firsttime is called on Settings.setting, and MainActivity.full_add runs. If it has
 * no secret, the screen that creates one starts instead and LOCKTYPE stays unchanged. Every choice
 * dismisses the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;
import com.renbeza.loginscreen.Setpassword;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

public class LockTypeDialog extends Dialog {

    public Activity activity;
    public Dialog d;
    MaterialRippleLayout one;
    ImageView rb1, rb2;
    MaterialRippleLayout two;
    MaterialRippleLayout cancel;

    public LockTypeDialog(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locktypedialog);
        one = (MaterialRippleLayout) findViewById(R.id.one);
        two = (MaterialRippleLayout) findViewById(R.id.two);
        cancel = (MaterialRippleLayout) findViewById(R.id.utext);

        rb1 = (ImageView) findViewById(R.id.rbtn1);
        rb2 = (ImageView) findViewById(R.id.rbtn2);

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option one counts as set up when Settings.setting.getPassword returns non-empty
                // text. Otherwise ischnagepattner is raised and SampleSetPatternActivity starts
                // with ISSETPASSWORD set to NO.
                if(!Settings.setting.getPassword(activity).equalsIgnoreCase("")){
                    Saveboolean.savebooleandata(activity, "LOCKTYPE", true);
                    Settings.setting.setalladpter_firsttime();
                    dismiss();
                    MainActivity.full_add(activity);
                }else{
                    Settings.ischnagepattner=true;
                    Intent intent = new Intent(activity, SampleSetPatternActivity.class);
                    intent.putExtra("ISSETPASSWORD", "NO");
                    activity.startActivity(intent);
                    dismiss();
                }
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option two checks SavePasswordand_emailid.getPassword instead, and opens
                // Setpassword when it is empty.
                if(!SavePasswordand_emailid.getPassword(activity).equalsIgnoreCase("")){
                    Saveboolean.savebooleandata(activity, "LOCKTYPE", false);
                    Settings.setting.setalladpter_firsttime();
                    dismiss();
                    MainActivity.full_add(activity);
                }else{
                    Intent intent = new Intent(activity, Setpassword.class);
                    intent.putExtra("ISSETPASSWORD", "NO");
                    activity.startActivity(intent);
                    dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The row matching the stored LOCKTYPE gets the _015 frame of the radio drawable and the
        // other row gets the _000 frame. With LOCKTYPE true, rb1 gets _015 and rb2 gets _000.
        if (Saveboolean.getbooleandata(activity, "LOCKTYPE")) {
            rb2.setImageResource(android.support.design.R.drawable.abc_btn_radio_to_on_mtrl_000);
            rb1.setImageResource(android.support.design.R.drawable.abc_btn_radio_to_on_mtrl_015);
        } else {
            rb1.setImageResource(android.support.design.R.drawable.abc_btn_radio_to_on_mtrl_000);
            rb2.setImageResource(android.support.design.R.drawable.abc_btn_radio_to_on_mtrl_015);
        }
    }
}
