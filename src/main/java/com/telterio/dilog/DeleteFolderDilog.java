/*
 * Asks the user to confirm deleting a hidden folder and, on confirmation, passes the folder
 * position to the album screen that matches the folder type. The cancel label only closes the
 * dialog. The confirm label routes VIDEO, IMAGE or any other type to the video, image or
 * other-files album screen through that screen's static instance, then closes.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;

public class DeleteFolderDilog extends Dialog implements View.OnClickListener {


    public Activity activity;
    public Dialog d;
    public TextView canceltext,unhidetext;
    /**
     * foldertype chooses the album screen to notify, folderpo is the position handed to it, and
     * activityname lets the image case skip notification when the caller is MenuScreen.
     */
    String foldertype;
    int folderpo;
    ImageView alertimageView;
    public TextView orgnalpathtextview;
    String activityname="";

    public DeleteFolderDilog(Activity a,String foldertype,int folderpo,String activityname) {
        super(a);
        this.foldertype =foldertype;
        activity = a;
        this.folderpo =folderpo;
        this.activityname =activityname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);

        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        alertimageView = (ImageView) findViewById(R.id.imageView1);

        // The layout's alert icon is hidden for this prompt.
        alertimageView.setVisibility(View.GONE);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        String orignalpathstring =activity.getResources().getString(R.string.delete_folder_alert_V);
        orgnalpathtextview.setText(""+orignalpathstring);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:
                // Types are compared case-insensitively; anything other than VIDEO or IMAGE falls
                // to the other-files album screen.
                if (foldertype.equalsIgnoreCase("VIDEO"))
                {
                    // Dereferences the video album screen's static instance, so that screen must
                    // be open beneath this dialog.
                    Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_delete_folder(folderpo);
                    dismiss();
                }


                else if (foldertype.equalsIgnoreCase("IMAGE"))
                {

                    // When opened from MenuScreen, no album screen is told about the deletion; the
                    // dialog only closes.
                    if (activityname.equalsIgnoreCase("MenuScreen"))
                    {
                        dismiss();

                    }else {
                        Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_delete_folder(folderpo);
                        dismiss();
                    }
                }
                  else
                {
                    OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_adpter_after_delete_folder(folderpo);
                    dismiss();
                }


                break;
            default:
                break;
        }
    }
}
