/*
 * Reuses the image delete layout with a warning that deleting is permanent. On confirm it calls
 * MoveTask on the recycle-bin screen's static instance and closes; Cancel only closes.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renbeza.recyleview.Show_RecyleView_Image;
import com.telterio.hidepicturesgalleryvault.R;

/**
 * Confirms deleting the items selected in the recycle bin for good: their hidden files and their
 * recycle-bin rows go.
 */
public class Permanently_filesdeletedilog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public TextView orgnalpathtextview, canceltext, unhidetext;

    public Permanently_filesdeletedilog(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagedeletedilog);
        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        // Only the message changes; the title and buttons keep the layout's own texts.
        orgnalpathtextview.setText(activity.getResources().getString(R.string.This_is_permanent_and_cannot));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                this.dismiss();
                break;
            case R.id.utext:
                // Any type other than "MOVE" deletes.
                Show_RecyleView_Image.show_RecyleView_Image.MoveTask(activity, "", "DELETE");
                this.dismiss();
                break;
        }
    }
}
