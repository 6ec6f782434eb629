/*
 * Confirms deletion of the image shown in a ViewPager of hidden images. Confirming removes the
 * image's record from the hidden-file database and records it in RecyleViewDataBase under type
 * image with its original path. The pager then moves on, or the screen closes.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.hidepicturesgalleryvault.R;
import com.renbeza.recyleview.RecyleViewDataBase;

import java.util.ArrayList;

public class ImageDeleteDilog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    ArrayList<HidendataStore> image_hide_path;
    public Dialog d;
    public TextView orgnalpathtextview, canceltext, unhidetext;
    int position = 0;
    ViewPager viewPager;

    public ImageDeleteDilog(Activity a, ArrayList<HidendataStore> image_hide_path, ViewPager viewPager) {
        super(a);
        this.activity = a;
        this.image_hide_path = image_hide_path;
        // The page index is captured when the dialog is built, and delete_image uses it to pick
        // the list entry.
        position = viewPager.getCurrentItem();
        this.viewPager = viewPager;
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
        orgnalpathtextview.setText(activity.getResources().getString(R.string.ImageDeleteLtext));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                this.dismiss();
                break;
            case R.id.utext:
                delete_image();
                this.dismiss();
                break;

        }
    }

    private void delete_image() {
        String path = image_hide_path.get(position).getHiden_folder_path();
        String name = image_hide_path.get(position).getImage_orignal_path();
        Hide_and_Unhide_DB dd = new Hide_and_Unhide_DB(activity);
        dd.remove(path);
        RecyleViewDataBase deleteImage_DB = new RecyleViewDataBase(activity);
        deleteImage_DB.insertApp_Data(path, "image", name);
        // Example: with 5 items and current page 4, 4+1 equals 5, so the last page was deleted and
        // the activity finishes. On page 2 the pager moves to page 3 instead.
        if (viewPager.getCurrentItem()+1 == image_hide_path.size()) {
            activity.finish();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }


}
