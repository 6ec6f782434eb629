/*
 * Asks the user for the permission needed to hide the app icon, in one of two forms chosen by the
 * saved flag DONT_ASK_AGAIN_ICON_HIDE_PERMATION. Without the flag it shows the permission image
 * and an allow button, which requests the permission through PermationChake. With the flag it
 * shows the dont-ask image and a button that opens this app's system settings page. That page is
 * started with request code 7 on the host activity, so its result goes to the activity's
 * onActivityResult and not to this dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.PermationChake;
import com.telterio.settings.Launcheractivity;

public class Icon_Hide_PermationDilog extends Dialog implements
        View.OnClickListener, PreferenceManager.OnActivityResultListener {

    public Activity activity;
    public Dialog d;
    int width;
    TextView textviewup, textviewdoen, allowtext;
    ImageView c_dont_ask_image, iimageicon;
    public MaterialRippleLayout ratebutton;
    RelativeLayout relativeLayout;
    PermationChake permationChake;

    public Icon_Hide_PermationDilog(Activity a) {
        super(a);
        this.activity = a;
        width = a.getWindowManager().getDefaultDisplay().getWidth();
        permationChake=new PermationChake();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permation_icon_hide_dialog);
        iimageicon = (ImageView) findViewById(R.id.imageView1);
        textviewup = (TextView) findViewById(R.id.textView2);
        textviewdoen=(TextView)findViewById(R.id.textViewdown);
        c_dont_ask_image=(ImageView)findViewById(R.id.cdp);
        ratebutton = (MaterialRippleLayout) findViewById(R.id.textView3);
        relativeLayout=(RelativeLayout)findViewById(R.id.relativeLayout1);
        allowtext = (TextView) findViewById(R.id.textView344);
        // The same flag is read again when the button is clicked, so the click acts on its value
        // at that moment, not on its value when the dialog was built.
        if(Saveboolean.getbooleandata(activity,"DONT_ASK_AGAIN_ICON_HIDE_PERMATION")){
            allowtext.setText(activity.getResources().getString(R.string.GOTOSETTINGS));
            c_dont_ask_image.setImageResource(R.drawable.phone_dont);
            c_dont_ask_image.setVisibility(View.VISIBLE);
            iimageicon.setVisibility(View.INVISIBLE);
            textviewup.setText(activity.getResources().getString(R.string.p_ihide_up));
            textviewdoen.setText(activity.getResources().getString(R.string.p_ihide_dontask));
            // textviewup is placed below whichever image is visible and centred in the parent:
            // below cdp in this branch, below imageView1 in the other.
            RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.cdp);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textviewup.setLayoutParams(params);
        }else {
            RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.imageView1);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textviewup.setLayoutParams(params);
            allowtext.setText(activity.getResources().getString(R.string.allow));
            textviewup.setText(activity.getResources().getString(R.string.p_ihide_up));
            textviewdoen.setText(activity.getResources().getString(R.string.p_ihide_down));
            iimageicon.setImageResource(R.drawable.callpermation);
            iimageicon.setVisibility(View.VISIBLE);
            c_dont_ask_image.setVisibility(View.INVISIBLE);
        }


        ratebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then starts either the settings screen or the permission
                // request from the host activity.
                dismiss();
                if(Saveboolean.getbooleandata(activity,"DONT_ASK_AGAIN_ICON_HIDE_PERMATION")){
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package URI holding this app's package name makes the details settings
                    // screen open on this app.
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivityForResult(intent, 7);
                }else{
                    permationChake.requestCellphone(activity,12);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    /**
     * Always returns false, which reports the result as not handled.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        System.out.println();
        return false;
    }

    /**
     * Switches the button label to the go-to-settings text but leaves the images and the click
     * behaviour unchanged, because the click reads the saved flag itself.
     */
    public void update_button_text() {
        allowtext.setText(Launcheractivity.getallstring(activity,R.string.GOTOSETTINGS));

    }
}
