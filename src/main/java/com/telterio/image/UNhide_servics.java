package com.telterio.image;

import android.app.Activity;

import com.renbeza.spacecleaner.OtherFilesUtility;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Unhides or deletes the items selected in a hidden-files grid on a background thread. The grid
 * (the activity) gives the type and the key of its saved positions: Show_Hide_image_Gridview
 * "image"/"positionsave", Show_Hide_Video_Gridview "video"/"positionsave_videounhide", any other
 * OtherFilesUtility.Hiden_path_Type/Unhide_seected_file_possition. The positions ("2,5,7,") index
 * the folder's rows of that type, in the order the grid lists them. An action starting with
 * "delete" moves the items to the recycle bin; any other action copies them back to their
 * original path.
 */
public class UNhide_servics {
    Activity ac;
    public static int filecopycount = 0;
    String _action, _foldername = "";
    Thread thread = null;

    public UNhide_servics(Activity ac, String action, String foldername) {
        this.ac = ac;
        this._action = action;
        this._foldername = foldername;
        Unhide_progressdilog.iscopy = true;
        filecopycount = 0;
        showdilog();
        unhide_delete();
    }

    private boolean isdelete() {
        return _action.toLowerCase().startsWith("delete");
    }

    private void showdilog() {
        String pouptype = isdelete() ? "DELETE" : "UNHIDE";
        if (ac instanceof Show_Hide_image_Gridview) {
            Show_Hide_image_Gridview.progress_dilog_Call(pouptype);
        } else if (ac instanceof Show_Hide_Video_Gridview) {
            Show_Hide_Video_Gridview.progress_dilog_Call(pouptype);
        } else {
            Show_Hide_OthersFiles_Gridview.progress_dilog_Call(pouptype);
        }
    }

    public void unhide_delete() {
        final String type, key;
        if (ac instanceof Show_Hide_image_Gridview) {
            type = "image";
            key = "positionsave";
        } else if (ac instanceof Show_Hide_Video_Gridview) {
            type = "video";
            key = "positionsave_videounhide";
        } else {
            type = OtherFilesUtility.Hiden_path_Type;
            key = OtherFilesUtility.Unhide_seected_file_possition;
        }
        final ArrayList<Integer> positions = new ArrayList<Integer>();
        StringTokenizer st = new StringTokenizer(ac.getPreferences(Activity.MODE_PRIVATE).getString(key, ""), ",");
        while (st.hasMoreTokens()) {
            positions.add(Integer.parseInt(st.nextToken()));
        }
        final boolean delete = isdelete();

        thread = new Thread() {
            public void run() {
                try {
                    Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(ac);
                    ArrayList<HidendataStore> items = hide_and_Unhide_DB.getAllapps_lock_unlock(type, _foldername);
                    RecyleViewDataBase recyleViewDataBase = new RecyleViewDataBase(ac);
                    Image_Video_Copy image_video_copy = new Image_Video_Copy();
                    int total = positions.size();
                    for (int i = 0; i < total && Unhide_progressdilog.iscopy; i++) {
                        try {
                            HidendataStore item = items.get(positions.get(i));
                            if (delete) {
                                hide_and_Unhide_DB.remove(item.getHiden_folder_path());
                                recyleViewDataBase.insertApp_Data(item.getHiden_folder_path(), type, item.getImage_orignal_path());
                            } else if (type.equals("image")) {
                                image_video_copy.Unhide_Image(item.getHiden_folder_path(), item.getImage_orignal_path(), ac, true);
                            } else {
                                image_video_copy.Unhide_video(item.getHiden_folder_path(), item.getImage_orignal_path(), ac);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        filecopycount++;
                        Unhide_progressdilog.updatetext(total, filecopycount);
                    }
                } finally {
                    filecopycount = 0;
                }
            }
        };
        thread.start();
    }
}
