/*
 * Shows the battery-optimization help layout as a full activity; its one action, tapping the gotit
 * view, finishes it and goes back to the previous screen.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.telterio.hidepicturesgalleryvault.R;

public class HelpDialogBatteryOpti extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpbatteryopti);
        RelativeLayout gotit=(RelativeLayout)findViewById(R.id.gotit);
        gotit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
