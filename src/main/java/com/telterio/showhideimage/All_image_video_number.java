/*
 * Counts the device's images and videos from MediaStore, adds the hidden counts that
 * Hide_and_Unhide_DB reports, and shows the hidden share as a percentage and as "hidden/total"
 * text. set_all_info drives the whole flow: it queries both sources, computes each percentage, and
 * either sets a progress bar directly or starts a background thread that steps it up through the
 * shared handler. The last shown percentages live in MainActivity's static fields, so a bar
 * animates only when its value has changed since the previous call.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;

public class All_image_video_number {
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * this object; the timer threads rely on it to reach the progress bars on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Last value the image animation reached; it persists between calls, so a later animation
     * carries on from here rather than from zero.
     */
    int progressStatusimage = 0;
    int progressStatus_Video;
    int calcu_per_im = 0;
    int calcu_per_vid = 0;
    Activity activity;
    Thread t;
    Hide_and_Unhide_DB hide_and_Unhide_DB;

    public All_image_video_number(Activity activity) {
        this.activity = activity;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(this.activity);
    }

    public int getAllImagesNumber() {

        Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        Cursor imageCursor = activity.getContentResolver().query(uri,
                projection, null, null, null);
        // The row count of an unfiltered query over external image media is the number of images
        // visible on the device.
        int size = imageCursor.getCount();
        imageCursor.close();

        return size;

    }

    public int getAllVideoNumber() {
        Uri uri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME};

        Cursor imageCursor = activity.getContentResolver().query(uri,
                projection, null, null, null);
        int size = imageCursor.getCount();
        imageCursor.close();

        System.out.println();
        return size;

    }

    public void set_all_info(final ProgressBar progressBar_im,
                             TextView cycle_im, TextView cycle, final ProgressBar
                                     progressBar_vid, TextView video_view,
                             TextView cycle_vid) {
        // Hidden files are no longer in MediaStore, so they are added back to form the total; with
        // 5 hidden and 15 visible, the total is 20 and the share is 5*100/20 = 25.
        int image_privasy = hide_and_Unhide_DB.get_hide_image_size("image");
        int actual_image = getAllImagesNumber() + image_privasy;
        // When nothing is hidden the division is skipped and the percentage keeps its previous
        // value. When something is hidden the total is at least 1, so the divisor is never zero.
        // Integer division truncates, so 1 of 3 gives 33.
        if (image_privasy != 0) {
            calcu_per_im = (image_privasy * 100) / (actual_image);
            System.out.println("ssss" + calcu_per_im);
        }

        // Animates only when the percentage differs from the one stored on MainActivity, then
        // records it so the next identical call sets the bar at once.
        if (MainActivity.privas_pro_imag != calcu_per_im) {
            image_progress_timer(progressBar_im);
            MainActivity.privas_pro_imag = calcu_per_im;
        } else
            progressBar_im.setProgress(calcu_per_im);

        cycle_im.setText(image_privasy + " " + Launcheractivity
                .getallstring(activity, R.string.image_V) + "/" + actual_image + " "
                + Launcheractivity
                .getallstring(activity, R.string.image_V));
        cycle.setText(image_privasy + "/" + actual_image + "");
        int video_privasy = hide_and_Unhide_DB.get_hide_image_size("video");
        // Same calculation as for images, using the "video" count and external video media.
        int actual_video = getAllVideoNumber() + video_privasy;
        if (video_privasy != 0) {
            calcu_per_vid = (video_privasy * 100) / (actual_video);
            System.out.println("ssss" + calcu_per_im);
        }

        if (MainActivity.privas_pro_video != calcu_per_vid) {
            video_progress_timer(progressBar_vid);
            MainActivity.privas_pro_video = calcu_per_vid;
        } else
            progressBar_vid.setProgress(calcu_per_vid);

        video_view.setText(video_privasy + " " + Launcheractivity.getallstring(activity, R.string
                .video_V) + "/" + actual_video + " " + Launcheractivity
                .getallstring(activity, R.string.video_V));
        cycle_vid.setText(video_privasy + "/" + actual_video + "");
    }

    private void image_progress_timer(final ProgressBar progressBar_im) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Climbs one percent every 20 ms, so 25 percent takes about half a second. The
                // loop only counts upward and stops at once if the target is at or below the
                // current value.
                while (progressStatusimage < calcu_per_im) {
                    progressStatusimage += 1;
                    // Each step is posted rather than applied directly, because the bar must be
                    // updated on the handler's thread and not on this worker thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar_im.setProgress(progressStatusimage);
                        }
                    });
                    try {

                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void video_progress_timer(final ProgressBar progressBar_vid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Mirrors the image loop with its own counter and target, so the two bars animate
                // independently and can run at the same time.
                while (progressStatus_Video < calcu_per_vid) {
                    progressStatus_Video += 1;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar_vid.setProgress(progressStatus_Video);
                        }
                    });
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

}
