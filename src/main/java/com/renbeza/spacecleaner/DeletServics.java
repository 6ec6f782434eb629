/*
 * Deletes the files at the adapter's selected positions on a background thread, opening the
 * progress dialog first and reporting progress through static fields shared with
 * Cleaner_Delete_progressdialog. For the three "Large" operations a file is removed through its
 * MediaStore table by path; otherwise it is deleted directly. Each handled path is then rescanned
 * so the media index drops it. Clearing Cleaner_Delete_progressdialog.iscopy stops the loop, and
 * when the thread ends a handler message resets the counter.
 */
package com.renbeza.spacecleaner;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.telterio.dilog.Cleaner_Delete_progressdialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeletServics {

    long calculatefilesize;

    Thread thread;
    Activity activity;
    ArrayList<Clean_File_data> deletepath;
    /**
     * Being static, these progress counters are shared with the dialog and carry over between
     * instances until the handler resets filecopycount.
     */
    public static int filecopycount, total_file_tocopy;
    String delete_op;
    Cleaner_Adpter mAdapter;

    public DeletServics(Activity activity, ArrayList<Clean_File_data> allhidefiles, Cleaner_Adpter mAdapter, String operation) {
        thread = null;
        this.activity = activity;
        this.deletepath = allhidefiles;
        this.mAdapter = mAdapter;
        // iscopy is set before the dialog opens and the thread starts, since the worker loop only
        // proceeds while it stays true.
        Cleaner_Delete_progressdialog.iscopy = true;
        delete_op = operation;
        showdilog_Delete();


        Delete_image_video();
    }


    public void Delete_image_video() {
        // A Handler built without a looper binds to the constructing thread, normally the UI
        // thread, so handleMessage runs there after the worker finishes.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Resetting to 0 lets showdilog_Delete open the dialog again for the next
                // instance.
                filecopycount = 0;

                if (thread != null && thread.isAlive()) {
                    thread.interrupt();
                }


            }
        };

        thread = new Thread() {

            @Override
            public void run() {
                super.run();
                try {

                    // The total is read from the adapter's selection once, when the thread begins.
                    total_file_tocopy = mAdapter.getSelectedItemCount();


                    for (int i = 0; i < total_file_tocopy; i++) {


                        try {
                            List<Integer> selected = mAdapter.getSelectedItems();
                            // Selected positions index into deletepath, so the adapter and this
                            // list must hold the same entries in the same order.
                            String filepath = deletepath.get(selected.get(i)).getFilePath();
                            // Once iscopy is false, the total is set to 0 and the thread returns;
                            // the finally block still sends the handler message.
                            if (Cleaner_Delete_progressdialog.iscopy) {
                                filecopycount += 1;

                                // Progress is reported before the file is removed, so updatetext
                                // receives (4, 1) while the first of four files is being handled.
                                Cleaner_Delete_progressdialog.updatetext(total_file_tocopy, filecopycount);
                                File file = new File(filepath);
                                if (file.exists() && Cleaner_Delete_progressdialog.iscopy) {


                                    // Only these three operation names, matched ignoring case, go
                                    // through MediaStore, deleting rows whose DATA column equals
                                    // the path; any other name falls back to File.delete.
                                    if (delete_op.equalsIgnoreCase("LargevVideo")) {
                                        activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{filepath});
                                    } else if (delete_op.equalsIgnoreCase("LargeImage")) {
                                        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{filepath});
                                    } else if (delete_op.equalsIgnoreCase("LargeAudio")) {
                                        activity.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA + "=?", new String[]{filepath});
                                    } else {
                                        file.delete();
                                    }
                                    // Scanning after deletion lets the media scanner reconcile its
                                    // index for the path.
                                    scanFile(filepath, true);
                                }
                            } else {
                                total_file_tocopy = 0;
                                return;
                            }
                        } catch (Exception e) {
                            // A failure on one file skips only the current file.
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block sends the message after a normal end, a cancel or an
                    // exception alike.
                    handler.sendEmptyMessage(0);
                }

            }

        };
        thread.start();


    }

    private void showdilog_Delete() {
        // The dialog is opened only when no earlier run has left filecopycount above 0.
        if (filecopycount == 0) {
            Show_all_Files.progress_dilog_Call();
        }
    }


    private void scanFile(String path, final boolean isdelete) {

        try {
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    // When the scan reports a uri, that entry is deleted through the content
                    // resolver; a null uri is skipped.
                    if (isdelete && uri != null) {
                        activity.getContentResolver().delete(uri, null, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
