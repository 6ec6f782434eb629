/*
 * Shows a dialog listing app-lock permissions as rows: usage-stats access, drawing over other apps
 * (API 23 and up), battery-optimization exemption (API 26 and up), and an auto-start row shown
 * only when AndroidEightUtility.ISOtherPhone says so. onCreate calls the four row setups in a
 * fixed order. The first assigns permatioView_1, the included view that all later rows search.
 * Later rows also hide connector lines that earlier rows looked up. Each row's toggle and circle
 * drawable reflect whether the permission was granted when the dialog was created. Tapping an
 * ungranted row or its toggle opens the matching system screen, and each info icon opens
 * DetailsPermationAppLock with the row number 1 to 4.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.allarrylist.AndroidEightUtility;
import com.telterio.allarrylist.FontUtility;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.applock.SettingsLollipop;
import com.telterio.hidepicturesgalleryvault.R;
import com.zcw.togglebutton.ToggleButton;

public class AllApplockPermationDialog extends Dialog {
    public Activity activity;
    public Dialog d;
    TextView ptextview;
    View permatioView_1;
    TextView Permation_1_text,Permation_2_text,Permation_3_text;
    ToggleButton toggleBtn_P_1,toggleBtn_P_2,toggleBtn_P_3;
    RelativeLayout p_1_layout,p_2_layout,p_3_layout,p_otherphone_layout;
    ImageView circel_p1,circel_p2,circel_p3;
    ImageView line_p1,line_p2,line_p3;
    ImageView about_1,about_2,about_3,about_Otherphone;
    public AllApplockPermationDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_permation_dialog);
        ptextview=(TextView)findViewById(R.id.permationtext);
        ptextview.setTypeface(FontUtility.getfont());
        permatio_one_layout();
        permatio_Two_layout();
        permatio_Three_layout();
        permatio_OtherPhone_layout();
    }
    public void permatio_one_layout(){
        // permatioView_1 must be set here before the other row methods run, since they all call
        // findViewById on it and would hit null otherwise.
        permatioView_1=(View)findViewById(R.id.include_p_1);
        Permation_1_text=(TextView)permatioView_1.findViewById(android.support.v4.R.id.text);
        toggleBtn_P_1=(ToggleButton)permatioView_1.findViewById(R.id.switchbtn);
        circel_p1=(ImageView)permatioView_1.findViewById(R.id.circel);
        line_p1=(ImageView)permatioView_1.findViewById(R.id.line);
        p_1_layout=(RelativeLayout)permatioView_1.findViewById(R.id.p_1_layout);
        about_1=(ImageView)permatioView_1.findViewById(R.id.about1);
        // Granted shows the toggle on with the circled point drawable; not granted shows it off
        // with the plain point.
        if (AssibilityServicsDilog.hasUsageStatsPermission(activity)){
            toggleBtn_P_1.setToggleOn();
            circel_p1.setImageResource(R.drawable.poinwithcircel);
        }else{
            toggleBtn_P_1.setToggleOff();
            circel_p1.setImageResource(R.drawable.point);
        }
        p_1_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!AssibilityServicsDilog.hasUsageStatsPermission(activity)){
                    AssibilityServicsDilog.requestUsageStatsPermission(activity);
                    // The stored ASSIBILITY_POUP flag is cleared before the settings screen opens.
                    Saveboolean.savebooleandata(activity,"ASSIBILITY_POUP",false);
                    // The 500 ms delay starts SettingsLollipop, tagged with ACTIVITYNAME, after
                    // the usage-access request has been sent, rather than at the same moment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity,SettingsLollipop.class);
                            intent.putExtra("ACTIVITYNAME","AssibilityServicsDilog");
                            activity.startActivity(intent);

                        }
                    },500);

                }
            }
        });
        toggleBtn_P_1.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                // The toggle and the row share this check, so flipping the switch either way leads
                // to the settings request while access is missing.
                if (!AssibilityServicsDilog.hasUsageStatsPermission(activity)){
                    AssibilityServicsDilog.requestUsageStatsPermission(activity);
                    Saveboolean.savebooleandata(activity,"ASSIBILITY_POUP",false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity,SettingsLollipop.class);
                            intent.putExtra("ACTIVITYNAME","AssibilityServicsDilog");
                            activity.startActivity(intent);

                        }
                    },500);

                }else{
                    // When access is already granted, any toggle change is undone by forcing the
                    // switch back on, so it cannot be turned off from here.
                    toggleBtn_P_1.setToggleOn();
                }
            }
        });
        about_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetaisDialog(activity,1);
            }
        });
    }

    public void permatio_Two_layout(){
        Permation_2_text=(TextView)permatioView_1.findViewById(R.id.text_p_2);
        toggleBtn_P_2=(ToggleButton)permatioView_1.findViewById(R.id.switchbtn_p_2);
        circel_p2=(ImageView)permatioView_1.findViewById(R.id.circel_p_2);
        line_p2=(ImageView)permatioView_1.findViewById(R.id.line_p_2);
        p_2_layout=(RelativeLayout)permatioView_1.findViewById(R.id.p_2_layout);
        about_2=(ImageView)permatioView_1.findViewById(R.id.about2);
        // The overlay settings action exists from API 23. Below that the row is hidden along with
        // line_p1, the connector after row one, so no line is left dangling.
        if (Build.VERSION.SDK_INT >=23){
            p_2_layout.setVisibility(View.VISIBLE);
        }else{
            p_2_layout.setVisibility(View.GONE);
            line_p1.setVisibility(View.GONE);
        }

        if(Finger_Utility.chake_overlay(activity)){
            toggleBtn_P_2.setToggleOn();
            circel_p2.setImageResource(R.drawable.poinwithcircel);
        }else{
        toggleBtn_P_2.setToggleOff();
        circel_p2.setImageResource(R.drawable.point);
    }
        p_2_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package URI makes the overlay settings screen open directly on this app's
                // entry.
                if (!Finger_Utility.chake_overlay(activity)){
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    // Request code 1234 identifies the return from overlay settings in the hosting
                    // activity's onActivityResult.
                    activity.startActivityForResult(intent, 1234);
                }
            }
        });
        toggleBtn_P_2.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (!Finger_Utility.chake_overlay(activity)){
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 1234);
                }else{
                    // As with row one, a granted overlay permission keeps the switch pinned on.
                    toggleBtn_P_2.setToggleOn();
                }
            }
        });
        about_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetaisDialog(activity,2);
            }
        });
    }
    public void permatio_Three_layout(){
        Permation_3_text=(TextView)permatioView_1.findViewById(R.id.text_p_3);
        toggleBtn_P_3=(ToggleButton)permatioView_1.findViewById(R.id.switchbtn_p_3);
        circel_p3=(ImageView)permatioView_1.findViewById(R.id.circel_p_3);
        line_p3=(ImageView)permatioView_1.findViewById(R.id.line);
        p_3_layout=(RelativeLayout)permatioView_1.findViewById(R.id.p_3_layout);
        about_3=(ImageView)permatioView_1.findViewById(R.id.about3);
        // Battery-optimization exemption is only offered on Android O (API 26) and up. Otherwise
        // the row and line_p2, the connector above it, are hidden.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O){
            p_3_layout.setVisibility(View.VISIBLE);
        }else{
            p_3_layout.setVisibility(View.GONE);
            line_p2.setVisibility(View.GONE);
        }
        if(AndroidEightUtility.checkIfBatteryOptimizationIgnored(activity)){
            toggleBtn_P_3.setToggleOn();
            circel_p3.setImageResource(R.drawable.poinwithcircel);
        }else{
            toggleBtn_P_3.setToggleOff();
            circel_p3.setImageResource(R.drawable.point);
        }
        p_3_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!AndroidEightUtility.checkIfBatteryOptimizationIgnored(activity)){

                    AndroidEightUtility.BatteryOptimazierAndroiEight(activity);
                    // After 300 ms, HelpDialogBatteryOpti is started with NEW_TASK and CLEAR_TASK.
                    // CLEAR_TASK needs NEW_TASK and clears any existing task for that activity
                    // before it starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent =new Intent(activity,HelpDialogBatteryOpti.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    },300);

                }
            }
        });
        toggleBtn_P_3.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if(!AndroidEightUtility.checkIfBatteryOptimizationIgnored(activity)){
                    AndroidEightUtility.BatteryOptimazierAndroiEight(activity);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent =new Intent(activity,HelpDialogBatteryOpti.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    },300);
                }else{
                    // Once the exemption is granted, toggle changes only force the switch back on.
                    toggleBtn_P_3.setToggleOn();
                }
            }
        });
        about_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetaisDialog(activity,3);
            }
        });
    }
    public void permatio_OtherPhone_layout(){
        p_otherphone_layout=(RelativeLayout)permatioView_1.findViewById(R.id.otherphone_layout);
        about_Otherphone=(ImageView)permatioView_1.findViewById(R.id.aboutother);
        // This row has no toggle or grant check. It is just shown or hidden, and tapping it always
        // hands off to AutoStartupForOtherPhone.
        if (AndroidEightUtility.ISOtherPhone(activity)){
            p_otherphone_layout.setVisibility(View.VISIBLE);
        }else{
            p_otherphone_layout.setVisibility(View.GONE);
        }
        p_otherphone_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidEightUtility.AutoStartupForOtherPhone(activity);
            }
        });
        about_Otherphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetaisDialog(activity,4);
            }
        });
    }
    /**
     * The permationnumber values 1 to 4 passed from the info icons select which explanation
     * DetailsPermationAppLock shows.
     */
    public void DetaisDialog(Activity activity,int permationnumber){
        DetailsPermationAppLock cd = new DetailsPermationAppLock(activity,permationnumber);
        // requestFeature is called before show, because a window feature must be requested before
        // the dialog's content view is set, which happens when show first creates the dialog.
        cd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cd.show();
        // Touches outside the details dialog do not close it.
        cd.setCanceledOnTouchOutside(false);
        // The fully transparent window background lets only the dialog layout's own drawing show.
        ColorDrawable cd1 = new ColorDrawable(Color.parseColor("#00000000"));
        cd.getWindow().setBackgroundDrawable(cd1);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
