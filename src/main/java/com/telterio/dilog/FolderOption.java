/*
 * Options dialog for one folder, picked from folder_list by position, offering delete, rename,
 * move, set cover picture and album settings. On create it loads that folder's hidden items from
 * Hide_and_Unhide_DB under a type taken from foldertype: VIDEO gives "video", IMAGE gives "image"
 * and anything else gives OtherFilesUtility.Hiden_path_Type. It then hides the actions that do not
 * apply. Each action dismisses this dialog and either shows a follow-up dialog or starts an
 * activity. It passes along the entry's first element (folder_name), its second (name_no_name) or
 * the position.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.hidepicturesgalleryvault.R;
import com.renbeza.spacecleaner.OtherFilesUtility;
import com.telterio.settings.FolderPasswordSetting;

import java.util.ArrayList;

public class FolderOption extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public RelativeLayout setascoverpic, Clickrename, Clickdelet, Clickmove, albumsetting;
    public TextView deletText, moveText, renameText, setascText, albumsettingText, foldertitletext;
    String foldertype;
    /**
     * For each entry, element 0 is shown as the title and element 1 is the key used in the
     * database query and handed to the follow-up dialogs.
     */
    ArrayList<String[]> folder_list;
    FolderNmaeDatabase folderNmaeDatabase;
    ArrayList<HidendataStore> hideimagepath, image_hide_path;
    ViewPager viewPager;
    /**
     * Must be a valid index into folder_list; the constructor reads that entry at once.
     */
    int folderpo;
    /**
     * folderType is set in onCreate to the lowercase database type and used only in the
     * cover-picture intent.
     */
    String folder_name, name_no_name, activityname, folderType = "";
    MaterialRippleLayout D_R, M_R, C_R;

    public FolderOption(Activity activity, String foldertype, ArrayList<String[]> folder_list, int folderpo, String activityname) {
        super(activity);
        this.activity = activity;
        this.foldertype = foldertype;
        this.folder_list = folder_list;
        folderNmaeDatabase = new FolderNmaeDatabase(this.activity);
        this.folderpo = folderpo;
        this.folder_name = this.folder_list.get(folderpo)[0];
        this.name_no_name = this.folder_list.get(folderpo)[1];
        this.activityname = activityname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderoption);
        Hide_and_Unhide_DB hide_and_unhide_db = new Hide_and_Unhide_DB(activity);
        // Compared ignoring case, so "video" and "Video" take this branch too.
        if (foldertype.equalsIgnoreCase("VIDEO")) {
            hideimagepath = hide_and_unhide_db.getAllapps_lock_unlock("video", name_no_name);
            folderType = "video";

        } else if (foldertype.equalsIgnoreCase("IMAGE")) {
            hideimagepath = hide_and_unhide_db.getAllapps_lock_unlock("image", name_no_name);
            folderType = "image";

        } else {
            hideimagepath = hide_and_unhide_db.getAllapps_lock_unlock(OtherFilesUtility.Hiden_path_Type, name_no_name);
            folderType = OtherFilesUtility.Hiden_path_Type;
        }
        foldertitletext = (TextView) findViewById(R.id.foldername);
        deletText = (TextView) findViewById(R.id.Deletefolder);
        renameText = (TextView) findViewById(R.id.renamefolder);
        moveText = (TextView) findViewById(R.id.movefolder);
        setascText = (TextView) findViewById(R.id.setascoverpictext);
        albumsettingText = (TextView) findViewById(R.id.albumsettingsText);

        Clickdelet = (RelativeLayout) findViewById(R.id.deletelayout);
        Clickrename = (RelativeLayout) findViewById(R.id.renamelayout);
        Clickmove = (RelativeLayout) findViewById(R.id.movelayout);
        setascoverpic = (RelativeLayout) findViewById(R.id.setascover);
        albumsetting = (RelativeLayout) findViewById(R.id.albumsettings);
        D_R = (MaterialRippleLayout) findViewById(R.id.Dripple);
        M_R = (MaterialRippleLayout) findViewById(R.id.Mripple);
        C_R = (MaterialRippleLayout) findViewById(R.id.CPripple);
        Clickdelet.setOnClickListener(this);
        Clickrename.setOnClickListener(this);
        Clickmove.setOnClickListener(this);

        setascoverpic.setOnClickListener(this);
        albumsetting.setOnClickListener(this);
        foldertitletext.setText("" + folder_name);

        // With no hidden items, move and set-as-cover are hidden together with their ripple
        // wrappers M_R and C_R.
        if (hideimagepath.size() == 0) {
            Clickmove.setVisibility(View.GONE);
            setascoverpic.setVisibility(View.GONE);
            M_R.setVisibility(View.GONE);
            C_R.setVisibility(View.GONE);
        }

        // With only one folder, delete and move are hidden. A lone empty folder therefore shows
        // only rename and album settings.
        if (folder_list.size() == 1) {
            Clickdelet.setVisibility(View.GONE);
            Clickmove.setVisibility(View.GONE);
            D_R.setVisibility(View.GONE);
            M_R.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deletelayout:
                dismiss();
                deleteimage_dilog_Call();
                break;
            case R.id.renamelayout:
                if (foldertype.equalsIgnoreCase("VIDEO")) {
                    rename_video_dilog_Call();
                    dismiss();
                } else if (foldertype.equalsIgnoreCase("IMAGE")) {
                    renamedilog_dilog_Call();
                    dismiss();
                } else {
                    rename_Otherfiles_dilog_Call();
                    dismiss();
                }
                break;
            case R.id.movelayout:
                if (foldertype.equalsIgnoreCase("VIDEO")) {
                    // The type strings differ in case: "VIDEO", "image" and "OtherFilesMove" go to
                    // AllFolderListDilog unchanged.
                    movefolder_dilog_Call("VIDEO");
                    dismiss();
                } else if (foldertype.equalsIgnoreCase("IMAGE")) {
                    movefolder_dilog_Call("image");
                    dismiss();
                } else {
                    movefolder_dilog_Call("OtherFilesMove");
                    dismiss();
                }
                break;
            case R.id.setascover:
                // FOLDERNAME carries name_no_name, FOLDERENAME the displayed name and FOLDERTYPE
                // the lowercase type worked out in onCreate.
                Intent b = new Intent(activity, Cover_pic_Activity.class);
                b.putExtra("FOLDERNAME", name_no_name);
                b.putExtra("FOLDERENAME", folder_name);
                b.putExtra("FOLDERTYPE", folderType);
                activity.startActivity(b);
                dismiss();
                break;
            case R.id.albumsettings:
                // AlbumSettings only starts the activity, so the dismiss is done here.
                AlbumSettings();
                dismiss();
                break;
            default:
                break;
        }
    }

    private void renamedilog_dilog_Call() {
        // FolderDilog treats a non-empty folder_name as rename mode; an empty one would make it
        // create a folder instead.
        FolderDilog obt = new FolderDilog(activity, folder_name, name_no_name, activityname);
        // The title feature has to be requested before show() installs the content, or Android
        // throws; the outside-touch and background settings follow show().
        obt.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        obt.show();
        obt.setCanceledOnTouchOutside(false);
        obt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void rename_video_dilog_Call() {
        VideoFolderMakerDilog obt = new VideoFolderMakerDilog(activity, folder_name, name_no_name);
        obt.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        obt.show();
        obt.setCanceledOnTouchOutside(false);
        obt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void movefolder_dilog_Call(String foldertype) {
        AllFolderListDilog obt = new AllFolderListDilog(activity, name_no_name, folderpo, foldertype, activityname);
        obt.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        obt.show();
        obt.setCanceledOnTouchOutside(false);
        obt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void deleteimage_dilog_Call() {
        // The delete dialog gets the position and folder type rather than the name, and looks the
        // folder up itself.
        DeleteFolderDilog obt = new DeleteFolderDilog(activity, foldertype, folderpo, activityname);
        obt.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        obt.show();
        obt.setCanceledOnTouchOutside(false);
        obt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void AlbumSettings() {
        Intent i = new Intent(activity, FolderPasswordSetting.class);
        // The whole list goes as a Serializable extra along with the position, so the settings
        // screen can find the same entry.
        i.putExtra("FOLDERLIST", folder_list);
        i.putExtra("FOLDER_POSSITION", folderpo);
        activity.startActivity(i);

    }
    private void rename_Otherfiles_dilog_Call() {
        // Same setup as the other rename dialogs, used for every folder type other than VIDEO and
        // IMAGE.
        OtherFilesFolderDialog obt = new OtherFilesFolderDialog(activity, folder_name, name_no_name);
        obt.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        obt.show();
        obt.setCanceledOnTouchOutside(false);
        obt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
