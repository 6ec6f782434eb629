/*
 * Asks the user to choose between the image's recorded original path and a fixed folder, then
 * unhides the image on the pager's page. The hidden path, the original path and the choice go to
 * Image_Video_Copy.Unhide_Image. The page index is captured when the dialog is built, and the
 * choice is kept in ispathselection, which the two option rows toggle. On success the pager moves
 * to the next image, or the host activity finishes if that image was the last; an IOException
 * shows a toast instead.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.Image_Video_Copy;

import java.io.IOException;
import java.util.ArrayList;

public class UnhideDilog extends Dialog implements View.OnClickListener {

    public Dialog d;

    public Activity activity;

    public TextView canceltext,unhidetext,orgnalpathtextview,custampathtextview;

    ArrayList<HidendataStore> image_hide_path;

    /**
     * Captured in the constructor, so swiping the pager while the dialog is open does not change
     * which image is unhidden.
     */
    int position=0;

    ViewPager viewPager;

    RadioButton f_RadioButton,s_RadioButton;

    MaterialRippleLayout firstoption,secondoption;

    /**
     * true selects the first option (the original path), matching f_RadioButton being checked in
     * onCreate. Unhide_Image receives it unchanged.
     */
    boolean ispathselection=true;

    public UnhideDilog(Activity activity,ArrayList<HidendataStore> image_hide_path,ViewPager viewPager) {
        super(activity);
        this.activity = activity;
        this.image_hide_path=image_hide_path;
        position=viewPager.getCurrentItem();
        this.viewPager=viewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ratedilog);

        String origanal_path= image_hide_path.get(position).getImage_orignal_path();
        image_hide_path.get(position).getImage_orignal_path();

        orgnalpathtextview=(TextView)findViewById(R.id.pathname);
        custampathtextview=(TextView)findViewById(R.id.custampath);
        canceltext=(TextView)findViewById(R.id.ctext);
        unhidetext=(TextView)findViewById(R.id.utext);
        firstoption=(MaterialRippleLayout)findViewById(R.id.firstop);
        secondoption=(MaterialRippleLayout)findViewById(R.id.secondop);
        // f_RadioButton is bound to radioBrrrutton2 and belongs to the first option; s_RadioButton
        // is bound to radioBrrrutton1 and belongs to the second.
        f_RadioButton=(RadioButton)findViewById(R.id.radioBrrrutton2);
        s_RadioButton=(RadioButton)findViewById(R.id.radioBrrrutton1);

        firstoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ispathselection=true;
                f_RadioButton.setChecked(true);
                s_RadioButton.setChecked(false);
            }
        });
        secondoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ispathselection=false;
                f_RadioButton.setChecked(false);
                s_RadioButton.setChecked(true);
            }
        });


        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);

        // Concatenation shows a null path as the text "null".
        orgnalpathtextview.setText(""+origanal_path);


        // For display only: Unhide_Image receives just the ispathselection flag, not this text.
        custampathtextview.setText("/storage/emulated/0/Gallery Vault/");

        f_RadioButton.setChecked(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                UnhideDilog.this.dismiss();
                break;
            case R.id.utext:
                unhideimage();
                // The dialog is dismissed even when unhiding throws. The user is shown a
                // short message.
                UnhideDilog.this.dismiss();
                break;
            default:
                break;
        }
    }

    private void unhideimage() {

        String hiden_folder_path=image_hide_path.get(position).getHiden_folder_path();
        String origanal_path= image_hide_path.get(position).getImage_orignal_path();

        Image_Video_Copy migratory =new Image_Video_Copy();

        try {
            migratory.Unhide_Image(hiden_folder_path,origanal_path,activity,ispathselection);

            // Uses the pager's live index. With 3 images and the pager on item 2, 2 + 1 == 3, so
            // the activity finishes; otherwise the pager moves forward one page. The list itself
            // is not changed here.
            if(viewPager.getCurrentItem()+1==image_hide_path.size()){
                activity.finish();
            }else {
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.Unable_to_unhide_file), Toast.LENGTH_SHORT).show();
        }

    }

}
