/*
 * Fills the popup list with the folders of one media type and, when a row is tapped, starts the
 * hide run for the items selected in the grid. Each entry is a String[] holding the display name
 * at index 0 and the folder key at index 1, and every database lookup uses the key. getView picks
 * a cover image for each row from two databases, shows a lock placeholder for a protected folder
 * not yet opened, and wires the tap handler. The tap writes the selected paths into
 * DataBaseUnlockapp and stores their count in selectedfilesize before building
 * Service_Hide_video_Image, which reads both.
 */
package com.renbeza.scane;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Video_image_all_folder_adpter extends BaseAdapter {
    /**
     * Set on each tap; Show_Image_Video_Cleaner.progress_dilog_Call reads it as the total shown in
     * the progress dialog.
     */
    public static int selectedfilesize = 0;
    Activity activity;
    ArrayList<String[]> folder_list_name;
    private LayoutInflater l_Inflater;
    String imageviewType;
    CoverPhoto_DataBase coverPhoto_DataBase;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    FolderPasswordDatabase folderPasswordDatabase;
    PopupWindow popupWindow;
    ListView listView;
    All_Image_Video_Adpter all_Image_Video_Adpter;

    ArrayList<String[]> conerpicArrayList;

    public Video_image_all_folder_adpter(ArrayList<String[]> softwareList,
                                         Activity context, String imageviewType, ListView listView, All_Image_Video_Adpter all_Image_Video_Adpter,
                                         PopupWindow popupWindow) {
        this.activity = context;
        this.folder_list_name = softwareList;
        l_Inflater = LayoutInflater.from(context);
        coverPhoto_DataBase = new CoverPhoto_DataBase(activity);
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
        folderPasswordDatabase = new FolderPasswordDatabase(activity);
        this.imageviewType = imageviewType;
        this.listView = listView;
        this.all_Image_Video_Adpter = all_Image_Video_Adpter;
        this.popupWindow = popupWindow;
    }

    static class ViewHolder {
        TextView txt_itemName;
        ImageView coverpic;
        MaterialRippleLayout listviewclick;

    }

    @Override
    public int getCount() {
        return folder_list_name.size();
    }

    @Override
    public Object getItem(int position) {
        return folder_list_name.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.recylevirefolderadpter, null);
            holder = new ViewHolder();
            holder.txt_itemName = (TextView) convertView.findViewById(R.id.fanem);
            holder.coverpic = (ImageView) convertView.findViewById(R.id.coverpic);
            holder.listviewclick = (MaterialRippleLayout) convertView.findViewById(R.id.recylelistripple);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cover lookups run on every bind, once for each row as it is shown.
        conerpicArrayList = coverPhoto_DataBase.get_coverpic("" + imageviewType, folder_list_name.get(position)[1]);
        String pic = hide_and_Unhide_DB.getcoverpic("" + imageviewType, folder_list_name.get(position)[1]);
        // The path from Hide_and_Unhide_DB is the default cover; it is replaced by the first
        // CoverPhoto_DataBase entry only when that entry is not the text "null" and its file
        // exists.
        String check = "null";
        if (conerpicArrayList.size() > 0) {
            check = conerpicArrayList.get(0)[1];
        }
        if (!check.equalsIgnoreCase("null")) {
            File isfileavable = new File(check);
            if (isfileavable.exists()) {
                pic = check;
            }
        }
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.coverpic);
        // A folder whose password lookup returns anything but "null" shows only the lock
        // placeholder until Utility reports its password as already given.
        if (!folderPasswordDatabase.ispassword(folder_list_name.get(position)[1]).equalsIgnoreCase("null")
                && !Utility.isPassword_give_alreay(folder_list_name.get(position)[1])) {
            Uri sdurl = Uri.fromFile(new File(""));
            Glide.with(activity)
                    .load(sdurl.toString())
                    .placeholder(R.drawable.folderlock)
                    .override(160, 160)
                    .into(imageViewTarget);
        } else {
            File file = new File(hide_and_Unhide_DB.ge_image_orignal(imageviewType, pic));
            // The GIF test is made on the path returned by ge_image_orignal, while the image
            // loaded is pic; GIF covers are loaded without centerCrop.
            if (Utility.IsGiffile(file)) {
                Uri sdurl = Uri.fromFile(new File(pic));
                Glide.with(activity)
                        .load(sdurl.toString())
                        .placeholder(R.drawable.limage)
                        .override(160, 160)
                        .into(imageViewTarget);
            } else {
                Uri sdurl = Uri.fromFile(new File(pic));
                Glide.with(activity)
                        .load(sdurl.toString())
                        .placeholder(R.drawable.limage)
                        .centerCrop()
                        .override(160, 160)
                        .into(imageViewTarget);
            }
        }
        holder.txt_itemName.setText(folder_list_name.get(position)[0]);
        holder.listviewclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and scan time are set before the selection is checked, so they are set
                // even when nothing is selected.
                if (imageviewType.equalsIgnoreCase("image")) {
                    ScaneActivity.ISIMAGEHIDE = true;
                    Saveboolean.saveLastScanImageTime(activity, System.currentTimeMillis());
                }
                if (imageviewType.equalsIgnoreCase("video")) {
                    ScaneActivity.ISVIDEOHIDE = true;
                    Saveboolean.saveLastScanVideoTime(activity, System.currentTimeMillis());
                }
                // The row index comes from the tapped view's parent rather than from the position
                // captured at bind time.
                int poss = listView.getPositionForView((View) v.getParent());
                DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(activity);
                // Must be stored before the Service_Hide_video_Image constructor runs, because it
                // opens the progress dialog that reads this value.
                selectedfilesize = all_Image_Video_Adpter.getSelectedItemCount();
                // Cleared first so the table holds only this selection.
                dataBaseUnlockapp.clear_allunlockapp();
                if (selectedfilesize != 0) {
                    for (int j = 0; j < selectedfilesize; j++) {
                        List<Integer> selecteditem = all_Image_Video_Adpter.getSelectedItems();
                        // Each selected grid position is mapped back through the static
                        // allimagepath list to a file path.
                        dataBaseUnlockapp.insertApp_Data(Show_Image_Video_Cleaner.allimagepath.get(selecteditem.get(j)).getPath());
                    }
                    String fname = folder_list_name.get(poss)[1];
                    // The constructor starts the run itself, and no reference to it is kept.
                    new Service_Hide_video_Image(activity, imageviewType, fname);
                    popupWindow.dismiss();
                }
            }
        });
        return convertView;
    }
}
