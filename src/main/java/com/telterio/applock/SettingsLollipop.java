/*
 * Activity with no content of its own that shows a help dialog 200 ms after creation and finishes
 * as soon as that dialog is closed. The closing can come from either of the dialog's two buttons
 * or the back key. The ACTIVITYNAME extra decides the text: "AssibilityServicsDilog" keeps the
 * layout's own text, and any other value swaps in the autostart help string. The inner AccessHelp
 * dialog keeps the outer activity so its close handlers can finish it.
 */
package com.telterio.applock;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.R;

public class SettingsLollipop extends Activity {
boolean isauto=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Handler handler=new Handler();
        // The flag and the dialog are both set up inside this delayed task, 200 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The name is compared ignoring case, so "assibilityservicsdilog" also selects the
                // non-autostart text.
                if(getIntent().getStringExtra("ACTIVITYNAME").equalsIgnoreCase("AssibilityServicsDilog")){
                    isauto=false;
                }else{
                    isauto=true;
                }
                AccessHelp help = new AccessHelp(SettingsLollipop.this,isauto);
                // The feature has to be requested before show(), because show() first runs the
                // dialog's onCreate, which calls setContentView.
                help.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                help.show();
                help.setCanceledOnTouchOutside(false);
                // A transparent window background leaves only the drawn shapes of the inflated
                // layout visible.
                help.getWindow().setBackgroundDrawable(new ColorDrawable(
                        android.graphics.Color.TRANSPARENT));
            }
        },200);

    }
    /**
     * Help dialog whose only way out also closes the host activity.
     */
    class AccessHelp extends Dialog {
        public Dialog d;
        public Activity activity;
        public RelativeLayout ratebutton;
        public RelativeLayout uperlayou, cutbtn;
        TextView text;
        boolean isautostart;

        public AccessHelp(Activity a,boolean isautostart) {
            super(a);

            this.activity = a;
            this.isautostart=isautostart;
            WindowManager wind = activity.getWindowManager();
            Display disp = wind.getDefaultDisplay();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.settinglollipo);
            uperlayou = (RelativeLayout) findViewById(R.id.uperlayou);
            ratebutton = (RelativeLayout) findViewById(R.id.textView3);
            cutbtn = (RelativeLayout) findViewById(R.id.cutbtn);
            text=(TextView)findViewById(R.id.give);
            // The text is replaced only in autostart mode. Otherwise the text defined in
            // settinglollipo stays.
            if (isautostart){
                text.setText(activity.getResources().getString(R.string.AutostartHelpText));
            }
            ratebutton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                    // Finishing after dismissing closes the empty host activity as well.
                    finish();
                }

            });
            cutbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                    finish();
                }
            });
        }



        @Override
        public void onBackPressed() {
            // The default handling cancels the dialog. The explicit dismiss and finish also close
            // the host, just as the two buttons do.
            super.onBackPressed();
            AccessHelp.this.dismiss();
            finish();
        }
    }
}
