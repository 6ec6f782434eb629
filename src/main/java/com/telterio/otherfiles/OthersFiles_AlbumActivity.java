/*
 * Shows the user's folders of the "other files" album type as a grid and routes taps on them.
 * onCreateView loads the folder rows from the folder-name database, creates a default folder when
 * there are none, and binds them to an adapter. Clicks and long clicks either ask for the folder's
 * password or open the folder's contents or its option dialog. Deleting a folder runs on a
 * background thread that moves the folder's hidden entries into the recycle database, then removes
 * the row and refreshes the grid through a Handler. onResume and onPause show and hide the
 * add-folder button, and onResume also updates a banner about hidden items.
 */
package com.telterio.otherfiles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.renbeza.spacecleaner.OtherFilesUtility;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.FolderPassword;
import com.telterio.dilog.OtherFilesFolderDialog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.MustReadActivity;
import com.telterio.showhideimage.GridSpacingItemDecoration;
import com.renbeza.recyleview.RecyleViewDataBase;

import io.codetail.circualrevealsample.widget.CustomScrollView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each folder_list element is a String[] where index 0 is sent as the folder's original name and
 * index 1 as its folder name. Index 1 is also the key for password lookups and for deletion. The
 * adapter reports positions into this list, so the list and the adapter must stay in step.
 */
public class OthersFiles_AlbumActivity extends Fragment implements
        Otherfilesalbum_Adpter.ViewHolder.ClickListener {
    /**
     * Holds the running delete thread so that the completion handler can interrupt it if it is
     * still alive.
     */
    Thread thread_delete = null;
    long duration = 300;
    long durationS = 160;
    float alpha = 0.3f;
    /**
     * Set to the newest instance in onCreateView, so code outside the fragment can reach the live
     * fragment.
     */
    public static OthersFiles_AlbumActivity othersFiles_AlbumActivity;
    View rootView;
    RecyclerView mRecyclerView;
    ImageView fab;
    private Otherfilesalbum_Adpter hide_album_Adpter;
    ArrayList<String[]> folder_list;
    public ActionView actionView;
    private View pop_background;
    public static int chakelayout = 1;
    private View popView;
    private ScaleAnimation pop_in, pop_out;
    /**
     * Schedules the delayed reveal of the add-folder button, and onPause clears any pending
     * reveal. onResume replaces it each time.
     */
    private Handler mHandler;
    ArrayList<HidendataStore> hideimagepath;
    ProgressDialog progress_delete;
    RecyleViewDataBase recyleViewDataBase;
    FolderNmaeDatabase folderNmaeDatabase;
    FolderPasswordDatabase folderPasswordDatabase;
    Hide_and_Unhide_DB hide_and_Unhide_DB;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hide_video_album_layout, container, false);
        othersFiles_AlbumActivity = this;
        KillAllActivity.kill_activity(getActivity());
        folder_list = new ArrayList<String[]>();
        recyleViewDataBase = new RecyleViewDataBase(getActivity());

        folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
        folderPasswordDatabase = new FolderPasswordDatabase(getActivity());
        // Only rows of the other-files album type are loaded, so folders of other media types
        // never show here.
        folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
        // With no folders stored yet, this inserts "Private files" as both original and display
        // name. It then queries again, so the list holds the row exactly as the database returns
        // it.
        if (folder_list.size() == 0) {
            folderNmaeDatabase.insertApp_Data("Private files", "Private files", OtherFilesUtility.Other_Album_type);
            folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
        }
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        double height2 = display.getHeight();
        Double.isNaN(height2);
        // grid spacing is 1.5% of the screen height
        int spacingInPixels = (int) ((height2 * 1.5) / 100);
        // A 1920-pixel-high display gives (int) 28.8 = 28 pixels of spacing. The column count
        // comes from TabClass.Rowandcolum(), the same value setGridRecyclerView gives its
        // GridLayoutManager.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), spacingInPixels, false));
        mRecyclerView.setHasFixedSize(true);
        setGridRecyclerView();
        floatingbutton_possition();
        return rootView;
    }

    /**
     * Runs from onCreateView and from every onResume. It leaves the button invisible until
     * floating_button_animation reveals it, and each run rebinds the click that opens the
     * folder-creation dialog.
     */
    private void floatingbutton_possition() {
        fab = (ImageView) rootView.findViewById(R.id.fab);

        fab.setVisibility(View.INVISIBLE);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                foldermaker_dilog_Call();
            }
        });
    }

    /**
     * Builds a new adapter over the current folder_list, with the grid flag false, and a vertical
     * list layout.
     */
    public void setLinearRecyclerView() {
        hide_album_Adpter = new Otherfilesalbum_Adpter(getActivity(), folder_list, false, mRecyclerView, true, this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * A new adapter is built on each call, so calling this after folder_list has been reassigned
     * is what makes the grid show the reloaded rows.
     */
    public void setGridRecyclerView() {
        hide_album_Adpter = new Otherfilesalbum_Adpter(getActivity(), folder_list, true, mRecyclerView, true, this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), TabClass.Rowandcolum());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void foldermaker_dilog_Call() {
        final OtherFilesFolderDialog cdd = new OtherFilesFolderDialog(getActivity());
        // The no-title feature is requested before show(), because a window feature can no longer
        // be requested once the dialog's content has been set.
        cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cdd.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        cdd.show();
        cdd.setCanceledOnTouchOutside(false);
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onItemClicked(final int position) {
        try {
            final String[] tab_name = folder_list.get(position);
            // ispassword returns the text "null" when no password is stored. The dialog therefore
            // appears only for a protected folder that has not yet been unlocked in this session.
            // Otherwise the folder's contents open with both names as extras.
            if (!folderPasswordDatabase.ispassword(tab_name[1]).equalsIgnoreCase("null") && !Utility.isPassword_give_alreay(tab_name[1])) {
                password_Poup(position);
            } else {
                Intent intent = new Intent(getActivity(), Show_Hide_OthersFiles_Gridview.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("FOLDERNAME", tab_name[1]);
                intent.putExtra("FOLDERORIGNALNAME", tab_name[0]);
                startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException e) {
        }
    }

    @Override
    public boolean onItemLongClicked(int position) {
        try {
            final String[] tab_name = folder_list.get(position);
            // A long click uses the same password gate as a plain click, but on success it opens
            // the folder's option dialog instead.
            if (!folderPasswordDatabase.ispassword(tab_name[1]).equalsIgnoreCase("null") && !Utility.isPassword_give_alreay(tab_name[1])) {
                password_Poup(position);
            } else {
                option_dilog_Call(position);
            }
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException e) {
        }
        // Consumed, so the release does not also open the folder.
        return true;
    }

    /**
     * This is public and can be reached without going through the click handlers, so it repeats
     * the password check before showing the options.
     */
    public void option_dilog_Call(int position) {
        final String[] tab_name = folder_list.get(position);
        if (!folderPasswordDatabase.ispassword(tab_name[1]).equalsIgnoreCase("null") && !Utility.isPassword_give_alreay(tab_name[1])) {
            password_Poup(position);
        } else {
            final FolderOption cdd = new FolderOption(getActivity(), "OTHERFILES", folder_list, position,"OthersFiles_AlbumActivity");
            cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            cdd.show();
            cdd.setCanceledOnTouchOutside(false);
            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    ////////////////////edit folder / delete folder
    public void update_adpter_after_delete_folder(final int position) {
        try {
            String[] path = folder_list.get(position);
            // When only one folder is left the delete is refused with a toast, so this path never
            // removes the last folder. Any exception, such as a position outside the list, is
            // swallowed and nothing is deleted.
            if (folder_list.size() != 1) {
                if (position != -1) {
                    AsyncTask_DeleteVideo(path[1], position);
                }
            } else {
                Toast.makeText(getActivity(), "can not delete", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    public void update_adpter_after_Add_folder(String path, boolean hide) {
        try {
            // The whole list is re-read from the database rather than patched, and the grid
            // adapter is rebuilt around it.
            folder_list = new ArrayList<>();
            folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
            setGridRecyclerView();
        } catch (Exception e) {
        }
    }

    public void update_after_movefolderimage() {
        // Only redraws the items, because moving images between folders does not change
        // folder_list itself.
        hide_album_Adpter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // A delay of 200 ms is queued to reveal the button. The banner check is repeated so that
        // hiding or unhiding items elsewhere shows up on return.
        if (hide_album_Adpter != null)
            hide_album_Adpter.notifyDataSetChanged();
        floatingbutton_possition();
        floating_button_animation(true);
        uninstallergide();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (fab != null) fab.setVisibility(View.INVISIBLE);
        // Drops the pending reveal, so its runnable cannot touch the button while the fragment is
        // paused.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void floating_button_animation(final boolean hide) {
        // After 200 ms the button is animated in and made clickable again.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Animation slide = AnimationUtils.loadAnimation(getActivity(), R.anim.floationbuttonanimation);
                fab.startAnimation(slide);
                fab.setVisibility(View.VISIBLE);
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);
            }
        }, 200);

    }

    public void AsyncTask_DeleteVideo(final String path, final int position) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check keeps a second progress dialog from stacking on one already
                // shown. The handler sets the field back to null when the delete finishes.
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
        // This loads every hidden entry recorded under this folder's name. The worker thread then
        // moves these entries.
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock(OtherFilesUtility.Hiden_path_Type, path);
        // moves the folder's hidden entries into the recycle database, then removes the folder
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                folderNmaeDatabase.Delete_folder(path);
                folder_list.remove(position);
                hide_album_Adpter.notifyItemRemoved(position);
                // With three folders, deleting one leaves two and only the removal is animated.
                // With two, one is left, so the list is reloaded and the grid adapter rebuilt.
                if (folder_list.size() == 1) {
                    folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
                    setGridRecyclerView();
                }


                if (progress_delete != null) {
                    progress_delete.dismiss();
                    progress_delete = null;
                }
                // The worker sends its message last, in its finally block, so it is normally
                // already finishing when this interrupt is checked.
                if (thread_delete != null)
                    if (thread_delete.isAlive())
                        thread_delete.interrupt();

            }
        };
        thread_delete = new Thread() {
            @Override
            public void run() {
                super.run();
                try {

                    int i = 0;
                    // Each entry is copied into the recycle database, keyed by its hidden path and
                    // original path, before it is removed from the hide database. If the copy
                    // fails, the remove for that entry is skipped.
                    for (; i < hideimagepath.size(); i++) {
                        recyleViewDataBase.insertApp_Data(hideimagepath.get(i).getHiden_folder_path(), OtherFilesUtility.Hiden_path_Type, hideimagepath.get(i).getImage_orignal_path());
                        hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());
                    }
                } catch (Exception e) {

                } finally {
                    // Sending from finally means the handler runs even if an entry throws. The
                    // folder row is still deleted and the progress dialog dismissed.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread_delete.start();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 23 is handled here. A grant repeats onCreateView's database load and
        // default-folder creation, then rebuilds the grid.
        switch (requestCode) {
            case 23:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
                    folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
                    if (folder_list.size() == 0) {
                        folderNmaeDatabase.insertApp_Data("Private files", "Private files", OtherFilesUtility.Other_Album_type);
                        folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
                    }

                    setGridRecyclerView();

                } else {
                    Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
                return;


        }


    }

    /**
     * The dialog gets the whole list and the position. It is given false, whereas long clicks
     * would otherwise open the folder options.
     */
    private void password_Poup(int position) {
        final FolderPassword cdd = new FolderPassword(getActivity(), folder_list, false, position);
        cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cdd.show();
        cdd.setCanceledOnTouchOutside(false);
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Shows the alert banner only while at least one other-files item is hidden, with its text
     * animating. The cut button hides the banner, and a tap on the banner opens MustReadActivity.
     * Missing views raise NullPointerException, which is swallowed so the screen still loads.
     */
    private void uninstallergide() {
        try {
            RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.uperlayout_alart);
            RelativeLayout cutbuttonlayout = (RelativeLayout) rootView.findViewById(R.id.cutbuttonlayout);
            TextView uninstalltext = (TextView) rootView.findViewById(R.id.uninstall_unstraction);
            uninstalltext.setTextColor(Color.parseColor("#808080"));
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
            int visible_size = hide_and_Unhide_DB.get_hide_image_size(OtherFilesUtility.Hiden_path_Type);
            CustomScrollView customScrollView = (CustomScrollView) rootView.findViewById(R.id.horizontalScrollView);
            // Scrolling is turned off on the container, so the banner text moves only through its
            // animation.
            customScrollView.setEnableScrolling(false);
            if (visible_size > 0) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.textmoveanimatiom);
                uninstalltext.startAnimation(animation);
                relativeLayout.setVisibility(View.VISIBLE);
                cutbuttonlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        relativeLayout.setVisibility(View.GONE);
                    }
                });
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Timer delays the start by 200 ms on its own thread and cancels itself on
                    // firing. The launch is therefore posted back to the UI thread.
                    final Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Intent i = new Intent(getActivity(), MustReadActivity.class);
                                    // CLEAR_TOP with NO_ANIMATION reuses an existing
                                    // MustReadActivity in the task, and the switch happens without
                                    // a transition.
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(i);
                                }
                            });
                        }
                    };
                    timer.schedule(timerTask, 200);
                }
            });
        } catch (NullPointerException e) {
        }
    }

}
