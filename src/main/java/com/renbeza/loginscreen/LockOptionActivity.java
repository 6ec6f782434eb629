/*
 * Screen where the user picks a new lock type after the forgot-password flow. It offers a password
 * row and a pattern row, and it shows the fingerprint row only when Finger_Utility.ispoupshoe is
 * true. The activity stores itself in a static field, which its listeners use and which
 * LoginButtonclick uses to finish it after a password is saved. Pressing back opens ForgotPassword
 * and finishes this screen.
 */
package com.renbeza.loginscreen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.ForgotPassword;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Settings;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

public class LockOptionActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before locktype_option runs, because the fingerprint setup and the
     * switch listener use it as their context.
     */
    public static LockOptionActivity lockOptionActivity;


    LinearLayout uplayou_locktype, botttom_locktype;

    ImageView cirelImageview_locktype;

    TextView welcomTextview_locktype;
    MaterialRippleLayout patternMaterialRippleLayout, passMaterialRippleLayout, fngrMaterialRippleLayout;

    SwitchCompat finger_printlock;
    Finger_Utility faFinger_Utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.locktype_layout);


        lockOptionActivity = this;

        KillAllActivity.kill_activity(LockOptionActivity.this);

        locktype_option();


        actiobar();


    }

    private void locktype_option() {
        uplayou_locktype = (LinearLayout) findViewById(R.id.l1);
        botttom_locktype = (LinearLayout) findViewById(R.id.l2);

        cirelImageview_locktype = (ImageView) findViewById(R.id.imageView12);

        welcomTextview_locktype = (TextView) findViewById(R.id.textView2);

        patternMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.patterntype);
        passMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id. passwortype);
        fngrMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.fingerprint);


        LinearLayout multiop = (LinearLayout) findViewById(R.id.multiop);


        finger_printlock = (SwitchCompat) findViewById(R.id.settingcheckbox);


        faFinger_Utility = new Finger_Utility();
        // Must run before ispoupshoe is read below, since the row visibility and the switch
        // listener depend on that flag.
        faFinger_Utility.fingerprint_notifaction(lockOptionActivity, false);
        if (Finger_Utility.ispoupshoe) {
            fngrMaterialRippleLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the row's space in the layout, so the other rows do not shift.
            fngrMaterialRippleLayout.setVisibility(View.INVISIBLE);

        }
        // Starts from the stored "FINGERPRINT" value.
        finger_printlock.setChecked(Saveboolean.getbooleandata(lockOptionActivity, "FINGERPRINT"));
        finger_printlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the flag is false the switch still toggles on screen, but the new state is
                // not stored.
                if (Finger_Utility.ispoupshoe)
                    Saveboolean.savebooleandata(LockOptionActivity.lockOptionActivity, "FINGERPRINT", isChecked);


            }
        });


        passMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent I = new Intent(LockOptionActivity.this, Setpassword.class);
                // Passes "NO" as ISSETPASSWORD to the password screen.
                I.putExtra("ISSETPASSWORD", "NO");
                startActivity(I);
            }
        });
        patternMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the pattern screen starts, so that screen can read it.
                Settings.ischnagepattner = true;
                Intent I = new Intent(LockOptionActivity.this, SampleSetPatternActivity.class);
                I.putExtra("ISSETPASSWORD", "NO");
                startActivity(I);
            }
        });
    }

    private void actiobar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Same status-bar flags as elsewhere: translucent status off, system bar background
            // drawing on, then the primary colour.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(R.color.primary));
        }
    }



    @Override
    public void onBackPressed() {
        // Back leads to ForgotPassword rather than the previous screen, and this activity is
        // finished.
        startActivity(new Intent(LockOptionActivity.this, ForgotPassword.class));
        finish();
        super.onBackPressed();
    }
}
