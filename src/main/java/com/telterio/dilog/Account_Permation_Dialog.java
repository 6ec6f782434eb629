/*
 * Shows a dialog asking for account access, with two looks chosen by the stored
 * DONT_ASK_AGAIN_ACCOUNT_PERMATION flag. When the flag is false, it shows the mail icon and an
 * allow label, and the button calls permationChake.requestAccount with code 12. When the flag is
 * true, it shows a don't-ask image and a go-to-settings label, and the button opens this app's
 * system details screen with code 7. The button reads the flag again when tapped, so the action
 * follows the stored value at that moment, not the value used to build the layout.
 */
package com.telterio.dilog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.PermationChake;
import com.telterio.settings.Launcheractivity;

/**
 * Also registers as a PreferenceManager.OnActivityResultListener, but this class only answers
 * false from that callback.
 */
public class Account_Permation_Dialog extends Dialog implements android.view.View.OnClickListener,PreferenceManager.OnActivityResultListener {
    public Activity activity;
    public Dialog d;
    public MaterialRippleLayout ratebutton;
    ImageView iimageicon,c_dont_ask_image;
    TextView textviewup,textviewdoen,allowtext;
    RelativeLayout relativeLayout;
    int width;
    PermationChake permationChake;


    public Account_Permation_Dialog(Activity activity) {
        super(activity);
        this.activity = activity;
        width = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        permationChake =new PermationChake();


    }


    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permation_icon_hide_dialog);
        iimageicon = (ImageView) findViewById(R.id.imageView1);
        textviewup = (TextView) findViewById(R.id.textView2);
        textviewdoen = (TextView) findViewById(R.id.textViewdown);
        c_dont_ask_image = (ImageView) findViewById(R.id.cdp);
        ratebutton = (MaterialRippleLayout) findViewById(R.id.textView3);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
        allowtext=(TextView)findViewById(R.id.textView344);
        // Picks the layout once, when the dialog is first created, from the same flag the button
        // checks later.
        if (Saveboolean.getbooleandata(activity,"DONT_ASK_AGAIN_ACCOUNT_PERMATION")){
            allowtext.setText(activity.getResources().getString(R.string.GOTOSETTINGS));
            c_dont_ask_image.setImageResource(R.drawable.cdp);
            c_dont_ask_image.setVisibility(View.VISIBLE);
            iimageicon.setVisibility(View.INVISIBLE);
            textviewup.setText(activity.getResources().getString(R.string.p_account_up));
            textviewdoen.setText(activity.getResources().getString(R.string.p_account_dontask));
            // The top text is anchored below the don't-ask image here, and below the mail icon in
            // the other branch, so it sits under whichever image is made visible.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW,R.id.cdp);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textviewup.setLayoutParams(layoutParams);
        }else{
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW,R.id.imageView1);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textviewup.setLayoutParams(layoutParams);
            allowtext.setText(activity.getResources().getString(R.string.allow));
            textviewup.setText(activity.getResources().getString(R.string.p_account_up));
            textviewdoen.setText(activity.getResources().getString(R.string.p_account_down));
            iimageicon.setImageResource(R.drawable.gmailpermation);
            iimageicon.setVisibility(View.VISIBLE);
            c_dont_ask_image.setVisibility(View.INVISIBLE);
        }




        ratebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the settings screen or the account request is
                // started, so it is not left open behind them.
                dismiss();
                if (Saveboolean.getbooleandata(activity,"DONT_ASK_AGAIN_ACCOUNT_PERMATION")){
                    Intent intent =new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri=Uri.fromParts("package",activity.getPackageName(),null);
                    intent.setData(uri);
                    // Request code 7 lets the hosting activity's onActivityResult tell a return
                    // from app settings apart from code 12 used for the account request.
                    activity.startActivityForResult(intent, 7);
                }else{
                    permationChake.requestAccount(activity,12);

                }

            }
        });

    }
    @Override
    public void onClick(View v) {
        v.getId();
    }
    @Override
    public void onBackPressed() {
        // Dialog.onBackPressed only cancels when the dialog is cancelable; the explicit dismiss
        // closes it even if it was set not cancelable.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println();
        return false;
    }
    /**
     * allowtext is only assigned in onCreate, so this must be called after the dialog has been
     * shown at least once, or it dereferences null.
     */
    public void update_button_text(){
        allowtext.setText(Launcheractivity.getallstring(activity,R.string.GOTOSETTINGS));
    }
}
