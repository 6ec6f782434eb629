/*
 * Shows an update prompt in one of two modes chosen at construction. In forced mode the skip
 * button reads EXIT and, like the back key, opens the home screen while the dialog stays open. The
 * update button calls Rate_Share_Moreapps.reteapp and leaves the dialog up. Otherwise skip and
 * back dismiss the dialog, and update calls reteapp and then dismisses.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.FontUtility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;

public class UdateDialog extends Dialog implements View.OnClickListener {

    public Dialog d;

    public Activity activity;

    public TextView canceltext,unhidetext,orgnalpathtextview;

    int folderpo;

    MaterialRippleLayout skipbutton,updatebutton;

    String foldertype;

    /**
     * Fixed for the dialog's lifetime; the skip button, the update button and the back key all
     * branch on it.
     */
    boolean ISforceupdate;

    public UdateDialog(Activity activity, boolean ISforceupdate) {
        super(activity);
        this.activity = activity;
        this.ISforceupdate=ISforceupdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatedialog);

        updatebutton=(MaterialRippleLayout)findViewById(R.id.textView3);
        skipbutton=(MaterialRippleLayout)findViewById(R.id.skipbtn);
        TextView skiptext=(TextView)findViewById(R.id.skiptext);
        TextView descriptiontext=(TextView)findViewById(R.id.textView2);
        TextView updatetext=(TextView)findViewById(R.id.textView1);

        TextView nametextview=(TextView)findViewById(R.id.permationtext);
        nametextview.setTypeface(FontUtility.getfont());

        // Both modes share the title text; only the description and the skip label differ.
        if(ISforceupdate){
            updatetext.setText(Launcheractivity.getallstring(activity, R.string.Nev_privacy_needs_update));
            descriptiontext.setText(Launcheractivity.getallstring(activity, R.string.In_order_to_use_NEV_Privacy));
            skiptext.setText(Launcheractivity.getallstring(activity, R.string.EXIT));
        }else{
            descriptiontext.setText(Launcheractivity.getallstring(activity, R.string.Please_update_the_app));
            updatetext.setText(Launcheractivity.getallstring(activity, R.string.Nev_privacy_needs_update));
            skiptext.setText(Launcheractivity.getallstring(activity, R.string.Skip));
        }

        skipbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // In forced mode the dialog is not dismissed, so it is still showing when the user
               // comes back to the app.
               if(ISforceupdate){
                   callhomeScreen();
               }else{
                   dismiss();
               }
            }
        });

        updatebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forced mode keeps the dialog open after reteapp, so it remains in front on
                // return.
                if(ISforceupdate){
                    Rate_Share_Moreapps.reteapp(activity);
                }else{
                    Rate_Share_Moreapps.reteapp(activity);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the ctext and utext ids; both paths end in dismiss.
        switch (v.getId()) {
            case R.id.ctext:
                killactivity();

                break;
            case R.id.utext:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void killactivity() {
        dismiss();
    }
    @Override
    public void onBackPressed() {
        // super cancels the dialog when it is cancelable, which is the default, so it runs only
        // outside forced mode. The branch below then applies.
        if(!ISforceupdate){
            super.onBackPressed();
        }
        if(ISforceupdate){
            callhomeScreen();
        }else{
            dismiss();
        }
    }
    /**
     * ACTION_MAIN with CATEGORY_HOME brings up the launcher's home screen. The current activity is
     * not finished here.
     */
    private void callhomeScreen() {
        Intent startMain = new Intent();
        startMain.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(startMain);
    }

}
