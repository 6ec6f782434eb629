/*
 * Runs one background pass over the file paths stored in DataBaseUnlockapp and hands each path,
 * with the target folder name, to Image_Video_Copy. Progress is reported through the static
 * counters that the progress dialog reads. The constructor does all the work: it raises
 * Hide_Cleaner_im_vid.iscopy, opens the dialog while filecopycount is still 0, then starts the
 * worker thread. When the worker ends, whether it succeeds or fails, a Handler resets
 * filecopycount to 0 so the next run starts from zero.
 */
package com.renbeza.scane;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.dilog.Hide_Cleaner_im_vid;
import com.telterio.image.Image_Video_Copy;

import java.io.IOException;
import java.util.ArrayList;

public class Service_Hide_video_Image {
    Activity ac;
    /**
     * Counts the items handled in the current run; Show_Image_Video_Cleaner.progress_dilog_Call
     * reads it and passes it to the dialog.
     */
    public static int filecopycount;
    public static int total_file_tocopy;
    String _acname;
    String _foldername = "";
    Thread thread=null;
    DataBaseUnlockapp dataBaseUnlockapp;

    public Service_Hide_video_Image(Activity ac, String _acname,String foldername) {
        this.ac = ac;
        this._acname = _acname;
        this._foldername=foldername;
        dataBaseUnlockapp = new DataBaseUnlockapp(this.ac);
        Hide_Cleaner_im_vid.iscopy = true;
        // showdilog must run before copy_image_video, because it opens the dialog only while
        // filecopycount is 0 and the worker raises that count.
        showdilog();
        copy_image_video();
    }

    public void copy_image_video() {
        // Resets the counter and stops the worker once copying has finished
        Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                filecopycount=0;
                if(thread!=null) {
                    if (thread.isAlive()) {
                        thread.interrupt();
                    }
                }
            }
        };
        thread=new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Image_Video_Copy image_video_copy = new Image_Video_Copy();
                    ArrayList<String> all_ubnolck_apps = dataBaseUnlockapp.getAllapps_lock_unlock();
                    total_file_tocopy = all_ubnolck_apps.size();
                    for (int x = 0; x < all_ubnolck_apps.size(); x++) {
                        try {
                            // Checked on every item, so clearing iscopy mid-run makes each
                            // remaining iteration do nothing while the loop still runs to its end.
                            if (Hide_Cleaner_im_vid.iscopy) {
                                if (_acname.equalsIgnoreCase("image")) {
                                    image_video_copy.Hide_Image(all_ubnolck_apps.get(x), ac, _foldername);
                                    // In the image branch the count rises only after Hide_Image
                                    // returns, so an IOException leaves it unchanged; the video
                                    // branch counts before its call.
                                    filecopycount++;
                                    System.out.println("filecopycount" + filecopycount);
                                    Hide_Cleaner_im_vid.updatetext(total_file_tocopy, filecopycount);
                                } else if (_acname.equalsIgnoreCase("video")) {
                                    filecopycount++;
                                    image_video_copy.Hide_videoe(all_ubnolck_apps.get(x), ac, _foldername);
                                    Hide_Cleaner_im_vid.updatetext(total_file_tocopy, filecopycount);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {

                }finally {
                    // Sent in finally so the counter reset happens even when the outer catch
                    // swallows an exception.
                    handler.sendEmptyMessage(0);

                }
            }
        };
        thread.start();
    }

    private void showdilog() {
        if (_acname.equalsIgnoreCase("image")) {
            if (filecopycount == 0) {
                Show_Image_Video_Cleaner.progress_dilog_Call("imageactivity");
            }
        } else if (_acname.equalsIgnoreCase("video")) {
            if (filecopycount == 0) {
                Show_Image_Video_Cleaner.progress_dilog_Call("videoactivity");
            }
        }
    }
}
