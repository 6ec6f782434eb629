/*
 * Asks the user to confirm permanent deletion of the files selected in the cleaner list and, on
 * confirmation, hands the list, its adapter and the cleaning option to a new DeletServics. The
 * title shows how many items the adapter reports as selected.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.R;
import com.renbeza.spacecleaner.Clean_File_data;
import com.renbeza.spacecleaner.Cleaner_Adpter;
import com.renbeza.spacecleaner.DeletServics;

import java.util.ArrayList;

public class Delete_Cleanner_files extends Dialog implements View.OnClickListener {


    public Activity activity;
    public Dialog d;
    public TextView canceltext,unhidetext,titletext;
    ImageView alertimageView;
    public TextView orgnalpathtextview;
    /**
     * mAdapter supplies the selected count for the title and, with deletepath and deleteoption, is
     * passed unchanged to DeletServics.
     */
    Cleaner_Adpter mAdapter;
    ArrayList<Clean_File_data> deletepath;
    String deleteoption;

    public Delete_Cleanner_files(Activity a, Cleaner_Adpter  mAdapter, ArrayList<Clean_File_data> deletepath,String deleteoption) {
        super(a);
        this.mAdapter =mAdapter;
        activity = a;
        this.deletepath=deletepath;
        this.deleteoption=deleteoption;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);

        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        alertimageView = (ImageView) findViewById(R.id.imageView1);
        titletext = (TextView) findViewById(R.id.pathnamenull);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        String isnumberselct =activity.getResources().getString(R.string.Delete_number_files);
         // The string resource holds *** as a placeholder for the count; with 4 items selected,
         // every *** becomes 4.
         isnumberselct  =isnumberselct.replace("***",""+mAdapter.getSelectedItemCount());

        titletext.setText(""+isnumberselct);
        String orignalpathstring =activity.getResources().getString(R.string.This_is_permanent_and_cannot);
        orgnalpathtextview.setText(""+orignalpathstring);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:
                       // The DeletServics instance is not stored; the dialog closes right after
                       // constructing it.
                       new DeletServics(activity,deletepath,mAdapter,deleteoption);
                       dismiss();

        }
    }
}
