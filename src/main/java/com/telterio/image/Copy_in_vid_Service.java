/*
 * Moves the files whose paths DataBaseUnlockapp.getAllapps_lock_unlock returns into hidden storage
 * on a worker thread, choosing Image_Video_Copy's image, video or other-files routine from the
 * kind name given to the constructor. Constructing the object starts everything: it sets
 * Copydilog.iscopy, opens the matching progress dialog and starts the thread. The thread reports
 * each step to Copydilog.updatetext. When the loop ends it messages a handler that resets the
 * shared counter, so the next run starts from zero.
 */
package com.telterio.image;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.dilog.Copydilog;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.video.Show_All_Album_Video;

import java.io.IOException;
import java.util.ArrayList;

public class Copy_in_vid_Service {
    Activity ac;
    /**
     * Static, so the totals are shared by every instance and outlive this one; total_file_tocopy
     * is the number of stored paths read when a run starts, and filecopycount climbs toward it,
     * e.g. three paths report 3/1, 3/2 and 3/3 to Copydilog.
     */
    public static int total_file_tocopy = 0;
    public static int filecopycount = 0;
    String _acname, _foldername = "";
    DataBaseUnlockapp dataBaseUnlockapp;
    Thread thread = null;

    /**
     * The constructor sets the flag and opens the dialog before it starts the thread, so the
     * dialog is already up when progress updates begin to arrive.
     */
    public Copy_in_vid_Service(Activity ac, String acname, String fldername) {
        this.ac = ac;
        this._acname = acname;
        this._foldername = fldername;
        dataBaseUnlockapp = new DataBaseUnlockapp(this.ac);
        // Set before the worker starts; the loop copies a path only while Copydilog.iscopy stays
        // true, so clearing it elsewhere makes the remaining iterations skip their files.
        Copydilog.iscopy = true;
        showdilog();
        copy_image_video();

    }

    public void copy_image_video() {

        // A Handler created with no arguments binds to the looper of the calling thread, so
        // handleMessage runs there and not on the worker.
        final Handler handler = new Handler()

        {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Resetting the counter here is what lets showdilog open the dialog again on the
                // next run.
                filecopycount = 0;
                if (thread != null && thread.isAlive())
                    thread.interrupt();
            }
        };

        thread = new Thread() {
            public void run() {
                super.run();

                try {
                    Image_Video_Copy image_video_copy = new Image_Video_Copy();
                    ArrayList<String> str1 = dataBaseUnlockapp.getAllapps_lock_unlock();
                    total_file_tocopy = str1.size();
                    for (int i = 0; i < str1.size(); i++) {
                        try {

                            if (Copydilog.iscopy) {

                                if (_acname.equalsIgnoreCase("image")) {

                                    image_video_copy.Hide_Image(str1.get(i), ac, _foldername);
                                    filecopycount++;

                                    System.out.println("filecopycount" + filecopycount);
                                    Copydilog.updatetext(total_file_tocopy, filecopycount);

                                } else if (_acname.equalsIgnoreCase("video")) {
                                    filecopycount++;
                                    image_video_copy.Hide_videoe(str1.get(i), ac, _foldername);
                                    Copydilog.updatetext(total_file_tocopy, filecopycount);

                                } else if (_acname.equalsIgnoreCase("othersfiles")) {

                                    System.out.println("filecopycount" + filecopycount);
                                    filecopycount++;
                                    image_video_copy.Hide_OtherFiles(str1.get(i), ac, _foldername);
                                    Copydilog.updatetext(total_file_tocopy, filecopycount);

                                }

                            }
                        } catch (IOException e) {

                            e.printStackTrace();
                        }


                    }

                } catch (Exception e) {

                } finally {
                    // Sent from finally, so the reset message goes out whether the loop finished
                    // or threw.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread.start();


    }

    /**
     * The dialog opens only while filecopycount is 0, which holds when no earlier run is still
     * counting; a kind name other than the three checked opens nothing.
     */
    private void showdilog() {
        if (_acname.equalsIgnoreCase("image")) {
            if (filecopycount == 0)
                Show_All_Album_Image.progress_dilog_Call();

        } else if (_acname.equalsIgnoreCase("video")) {
            if (filecopycount == 0)
                Show_All_Album_Video.progress_dilog_Call();
        } else if (_acname.equalsIgnoreCase("othersfiles")) {
            if (filecopycount == 0) {
                System.out.println("filecopycountonece");
                Show_Hide_OthersFiles_Gridview.progress_dilog_Call();
            }

        }


    }


}
