/*
 * Shows the hidden-video folders as a grid. Each folder row is a String[] read from
 * FolderNmaeDatabase under "videofolder", and a "My Video" folder is seeded when none exist. Taps
 * and long taps come back from the adapter through ClickListener. A folder whose stored password
 * is still pending opens the password dialog instead of the video grid or the options dialog.
 * Deleting a folder moves its videos to the recycle-bin database on a worker thread, then a
 * Handler removes the folder row and its cell. onResume re-binds the floating add button and the
 * banner, and onPause hides the button and cancels its delayed show.
 */
package com.telterio.Show_h_video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.FolderPassword;
import com.telterio.dilog.VideoFolderMakerDilog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.MustReadActivity;
import com.telterio.showhideimage.GridSpacingItemDecoration;
import com.renbeza.recyleview.RecyleViewDataBase;

import io.codetail.circualrevealsample.widget.CustomScrollView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Hide_video_AlbumActivity extends Fragment implements Hide_videoalbum_Adpter.ViewHolder.ClickListener {

    View rootView;
    TextView textView1;
    ProgressDialog progress_delete;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    ArrayList<HidendataStore> hideimagepath;
    RecyleViewDataBase recyleViewDataBase;
    private Hide_videoalbum_Adpter hide_album_Adpter;
    FolderNmaeDatabase folderNmaeDatabase;
    FolderPasswordDatabase folderPasswordDatabase;
    RecyclerView mRecyclerView;
    public ActionView actionView;
    Thread thread_delete = null;
    ArrayList<String[]> folder_list;
    /**
     * Set in onCreateView, so it points at the most recently created instance; the adapter's
     * option button calls back into the fragment through it.
     */
    public static Hide_video_AlbumActivity hide_video_AlbumActivity;
    public static int chakelayout = 1;
    private View pop_background;
    private View popView;
    private ScaleAnimation pop_in;
    private ScaleAnimation pop_out;
    long duration = 300;
    long durationS = 160;
    ImageView fab;
    ImageView imagebutton, videobutton,applockbutton,addbutton,settingbutton;
    TextView imagetext,videitext,addtext,applocktext;
    float alpha = 0.3f;

    /**
     * Holds the Handler from the latest floating_button_animation call so onPause can cancel the
     * pending show.
     */
    private Handler mHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hide_video_album_layout, container, false);


        hide_video_AlbumActivity = this;
        folder_list = new ArrayList<>();
        recyleViewDataBase = new RecyleViewDataBase(getActivity());
        folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
        folderPasswordDatabase = new FolderPasswordDatabase(getActivity());
        // Each row holds the shown name at index 0 and the key name at index 1; the key is used
        // for password, cover and video lookups and is passed as FOLDERNAME.
        folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
        // An empty list gets the default folder inserted with the same shown and key name, then is
        // re-read so the grid shows it.
        if (folder_list.size() == 0) {
            folderNmaeDatabase.insertApp_Data("My Video", "My Video", "videofolder");
            folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
        }

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Spacing is 1.5% of the display height; a display 1920 px high gives (int) 28.8 = 28 px.
        // The column count matches the GridLayoutManager in setGridRecyclerView.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), (int) ((double) display.getHeight() * 1.5 / 100), false));
        mRecyclerView.setHasFixedSize(true);
        setGridRecyclerView();
        floatingbutton_possition();
        return rootView;
    }

    private void floatingbutton_possition() {
        fab = (ImageView) rootView.findViewById(R.id.fab);
        fab.setVisibility(View.INVISIBLE);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foldermaker_dilog_Call();
            }
        });

    }

    /**
     * Builds a new adapter over the current folder_list instead of notifying the old one, because
     * callers replace folder_list with a fresh list the old adapter does not hold. Passing true
     * re-enables the scale-in animation on bind.
     */
    public void setGridRecyclerView() {
        hide_album_Adpter = new Hide_videoalbum_Adpter(getActivity(), folder_list, true, mRecyclerView,true, this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));
    }

    private void foldermaker_dilog_Call() {
        VideoFolderMakerDilog cdd = new VideoFolderMakerDilog(getActivity());
        cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cdd.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        cdd.show();
        cdd.setCanceledOnTouchOutside(false);
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onItemClicked(int position) {
        try {
            // A stale position, such as -1 for a cell being removed, throws
            // IndexOutOfBoundsException, which is handled below.
            String[] folderdetals = folder_list.get(position);
            // The string "null" from ispassword means no password is set; otherwise the folder
            // stays locked unless Utility reports its password as already given.
            if ((!folderPasswordDatabase.ispassword(folderdetals[1]).equalsIgnoreCase("null")) && (!Utility.isPassword_give_alreay(folderdetals[1]))) {
                password_Poup(position);
            } else {

                Intent intent = new Intent(getActivity(), Show_Hide_Video_Gridview.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("FOLDERNAME", folderdetals[1]);
                intent.putExtra("FOLDERORIGNALNAME", folderdetals[0]);
                startActivity(intent);
            }
        } catch (IndexOutOfBoundsException ioobe) {
            // Turns off the scale-in animation and rebinds every cell so the grid matches
            // folder_list again.
            if (hide_album_Adpter != null) {
                Hide_videoalbum_Adpter.startanimatoon = false;
                hide_album_Adpter.notifyDataSetChanged();
            }
        } catch (NullPointerException npe) {

        }
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // The options dialog is gated by the same password check as a tap.
        option_dilog_Call(position);
        // Consumed, so the release does not also open the folder.
        return true;
    }

    /**
     * Reached both from a long press and from a cell's option button; a locked folder gets the
     * password dialog instead of the options.
     */
    public void option_dilog_Call(int position) {
        try {
            String[] folderdetals = folder_list.get(position);
            if ((!folderPasswordDatabase.ispassword(folderdetals[1]).equalsIgnoreCase("null")) && (!Utility.isPassword_give_alreay(folderdetals[1]))) {
                password_Poup(position);
            } else {
                FolderOption cdd = new FolderOption(getActivity(), "VIDEO", folder_list, position, "");
                cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                cdd.show();
                cdd.setCanceledOnTouchOutside(false);
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (IndexOutOfBoundsException ioobe) {
            if (hide_album_Adpter != null) {
                Hide_videoalbum_Adpter.startanimatoon = false;
                hide_album_Adpter.notifyDataSetChanged();
            }
        } catch (NullPointerException npe) {

        }
    }

    /**
     * Deletes the folder at position unless it is the last one left. Any exception, including an
     * out-of-range position, is swallowed, so nothing happens.
     */
    public void update_adpter_after_delete_folder(int position) {
        try {
            String[] deletefoldername = folder_list.get(position);
            // The last remaining folder is never deleted; with a list size of 1 only the "can not
            // delete" toast appears.
            if (folder_list.size() != 1) {
                if (position != -1) {
                    AsyncTask_DeleteVideo(deletefoldername[1],position);
                }
            } else {
                Toast.makeText(getActivity(), "can not delete", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Re-reads all video folders from the database and rebuilds the adapter, so a newly added
     * folder appears.
     */
    public void update_adpter_after_Add_folder(String foldername, boolean whichfile) {
        try {
            folder_list = new ArrayList<>();
            folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
            setGridRecyclerView();
        } catch (Exception e) {

        }

    }

    /**
     * Only rebinds the cells, which re-reads each folder's count and cover; the folder list itself
     * is not reloaded.
     */
    public void update_after_movefolderimage() {
        hide_album_Adpter.notifyDataSetChanged();
    }



    @Override
    public void onResume() {
        // Rebinding re-reads counts and covers from the databases, so changes made in other
        // screens show up.
        if (hide_album_Adpter != null) {
            hide_album_Adpter.notifyDataSetChanged();
        }
        // Looks up the button again, keeps it hidden and resets its click listener; the next line
        // shows it 200 ms later.
        floatingbutton_possition();
        floating_button_animation(true);
        uninstallergide();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (fab != null) {
            fab.setVisibility(View.INVISIBLE);
        }
        // Cancels a pending show so the button does not reappear while the fragment is paused.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }


    /**
     * Creates a fresh Handler on each call and replaces mHandler with it; the runnable slides the
     * button in and makes it clickable after 200 ms.
     */
    private void floating_button_animation(boolean status) {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                Animation animSlide = AnimationUtils.loadAnimation(getActivity(), R.anim.floationbuttonanimation);
                fab.startAnimation(animSlide);
                fab.setVisibility(View.VISIBLE);
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    /**
     * Shows a progress dialog on the UI thread and reads the folder's hidden videos on the calling
     * thread. A worker thread then moves each video to the recycle bin, and the Handler finishes
     * the delete. position must still index this folder in folder_list when the Handler runs.
     */
    public void AsyncTask_DeleteVideo(final String foldername, final int position) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The null check keeps a second delete from opening another dialog; the Handler
                // dismisses it and clears the field.
                if (progress_delete == null) {
                    progress_delete = new ProgressDialog(getActivity());
                    progress_delete.setMessage(getResources().getString(R.string.folder_Deleteing_V));
                    progress_delete.show();
                    progress_delete.setCancelable(false);
                    progress_delete.setCanceledOnTouchOutside(false);
                }
            }
        });

        hideimagepath = new ArrayList<>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());

        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("video", foldername);

        // A Handler built without a Looper binds to the calling thread's looper, so handleMessage
        // runs on the thread that called this method.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                folderNmaeDatabase.Delete_folder(foldername);
                // Removes the row from the same list the adapter holds, so notifyItemRemoved keeps
                // the adapter's count in step.
                folder_list.remove(position);
                hide_album_Adpter.notifyItemRemoved(position);
                // When one folder is left, the list is reloaded and the adapter rebuilt; deleting
                // one of two folders leaves size 1 and takes this path.
                if(folder_list.size()==1){
                    folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
                    setGridRecyclerView();
                }
                if (progress_delete != null) {
                    progress_delete.dismiss();
                    progress_delete = null;
                }
                // The worker sends its message from finally, so by now it is usually done; it is
                // interrupted only if it is still alive.
                if ((thread_delete != null) && (thread_delete.isAlive())) {
                    thread_delete.interrupt();
                }
            }
        };

        // Moves every hidden video of the folder to the recycle bin, then notifies the handler
        thread_delete = new Thread() {
            @Override
            public void run() {
                super.run();
                try {

                    // Each video gets a recycle-bin entry with its hidden path and original path
                    // before its hide record is removed. An exception stops the loop, but finally
                    // still sends the message, so the folder row is deleted anyway.
                    for (int i = 0; i < hideimagepath.size(); i++) {
                        recyleViewDataBase.insertApp_Data(hideimagepath.get(i).getHiden_folder_path(), "video", hideimagepath.get(i).getImage_orignal_path());
                        hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());
                    }
                } catch (Exception e) {
                } finally {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread_delete.start();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 23 is handled. On grant the folder list is reloaded, seeded if empty
        // and rebound as in onCreateView.
        if (requestCode == 23) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                folderNmaeDatabase = new FolderNmaeDatabase(getActivity());

                folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
                if (folder_list.size() == 0) {
                    folderNmaeDatabase.insertApp_Data("My Video", "My Video", "videofolder");
                    folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
                }

                setGridRecyclerView();

            } else {
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Passes the whole list and the position so the dialog can read the folder's row itself.
     */
    private void password_Poup(final int position) {
        FolderPassword cdd = new FolderPassword(getActivity(), folder_list, false, position);
        cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cdd.show();
        cdd.setCanceledOnTouchOutside(false);
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the alert banner only when the hide database reports at least one video: size 3 shows
     * it with the moving-text animation, size 0 hides it. Its close button hides it, and tapping
     * it opens MustReadActivity. A missing view throws NullPointerException, which is swallowed.
     */
    private void uninstallergide() {
        final RelativeLayout hide;
        try {
            final RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.uperlayout_alart);
            hide = (RelativeLayout) rootView.findViewById(R.id.cutbuttonlayout);
            TextView move = (TextView) rootView.findViewById(R.id.uninstall_unstraction);
            move.setTextColor(Color.parseColor("#808080"));

            hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
            int size = hide_and_Unhide_DB.get_hide_image_size("video");


            CustomScrollView horizontalScrollView = (CustomScrollView) rootView.findViewById(R.id.horizontalScrollView);
            // Scrolling is disabled on this view, so only the animation moves the text.
            horizontalScrollView.setEnableScrolling(false);
            if (size > 0) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.textmoveanimatiom);
                move.startAnimation(animation);

                relativeLayout.setVisibility(View.VISIBLE);
                hide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relativeLayout.setVisibility(View.GONE);
                    }
                });
            } else {
                relativeLayout.setVisibility(View.GONE);
            }


            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The TimerTask runs on the timer's own thread, so the activity is started
                    // through runOnUiThread. cancel ends the timer after its single run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getActivity(), MustReadActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                            });
                        }
                    }, 200);



                }
            });


        } catch (NullPointerException npe) {

        }
    }


}
