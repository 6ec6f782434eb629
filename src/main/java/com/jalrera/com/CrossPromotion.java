/*
 * Shows a cross-promotion screen. Its install text opens a store listing through a market URI,
 * while the cancel text and the close image both just finish the activity.
 */
package com.jalrera.com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.R;

public class CrossPromotion extends Activity {
    TextView Instalbtn, Cancelbtn;
    ImageView cutimageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crosspromotion);
        // The views are looked up after setContentView. The layout must provide all three ids, or
        // the listener calls below fail on null.
        Instalbtn = (TextView) findViewById(R.id.instaltext);
        Cancelbtn = (TextView) findViewById(R.id.canceltext);
        cutimageview = (ImageView) findViewById(R.id.cutbtn);

        Instalbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.example.promoapp");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The activity finishes whether or not an app can open the market URI. When none
                // can, ActivityNotFoundException is caught and nothing else is shown.
                try {
                    startActivity(myAppLinkToMarket);
                    finish();
                } catch (ActivityNotFoundException e) {
                    finish();
                }
            }
        });
        Cancelbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cutimageview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
