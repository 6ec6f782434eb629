/*
 * Shows the hidden items of one kind (images, videos or other files) as a selectable grid and lets
 * the user move the selected items into a folder or delete them. A mode name picks the database
 * type key, the folder category and the on-screen labels; it comes from the fragment arguments, or
 * from the host activity's intent extras when those exist. get_all_image_in_recyleview loads the
 * rows from RecyleViewDataBase and builds the grid adapter, and a handler then reveals the grid
 * and wires the top selection bar. Taps change the adapter's selection and the counter text. The
 * bottom buttons open a folder-picker popup or a delete dialog, and MoveTask processes the
 * selection on a background thread, then reloads the grid.
 */
package com.renbeza.recyleview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.ScreenDimension;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.Permanently_filesdeletedilog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.renbeza.spacecleaner.OtherFilesUtility;
import com.telterio.settings.Launcheractivity;
import com.telterio.showhideimage.ScanlayoutSize;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click listener, so the grid adapter reports taps back here, where
 * selection, the counter and the header checkbox are kept in step.
 */
public class Show_RecyleView_Image extends Fragment implements Recyleview_ImageAdapter.ViewHolder.ClickListener {
    /**
     * Points at the most recently created or shown instance; it is set in the constructor, in
     * onCreateView and again just before the delete dialog opens.
     */
    public static Show_RecyleView_Image show_RecyleView_Image;
    String acrivityname;
    View rootView;
    /**
     * Folder rows for the move popup: index 0 is the name shown in the list, index 1 the folder
     * key handed to MoveTask.
     */
    ArrayList<String[]> folderlist;
    RelativeLayout relativeLayout, relativeLayout_top, layout, layout2;
    /**
     * FilderType is the folder category queried from FolderNmaeDatabase; selecttext is the prefix
     * of the counter text.
     */
    String FilderType, selecttext;
    ImageView allImageSlected;
    /**
     * Mirrors the header checkbox: true shows the filled icon and means the next tap clears the
     * selection.
     */
    boolean allimagesel = false;
    ImageView animation1, animation2;
    public static int selectedfilesize;
    private int progressStatus = 0;
    public boolean isclick_image = true;
    TextView textcountimage;
    ProgressBarCircularIndeterminate pbar;
    Animation ani_dwn, ani_upp;
    private PopupWindow pwindo;
    AnimationHandler animationHandler = null;
    Thread thread_delete = null;
    TextView gallerytext, Cameratext;
    String coverpictype;
    /**
     * Non-null only while a MoveTask is running; the finishing handler dismisses it and sets it
     * back to null.
     */
    ProgressDialog progress;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    RecyleViewDataBase recyleViewDataBase;
    Recyleview_ImageAdapter mAdapter;
    RecyclerView mRecyclerView;
    /**
     * Rows of the grid; adapter positions index straight into this list. Index 0 is the stored
     * file path, and index 2 is the first value passed to insertApp_Data when moving.
     */
    ArrayList<String[]> imagedeltepath;
    /**
     * Type key used both to query RecyleViewDataBase and to tag rows moved into
     * Hide_and_Unhide_DB.
     */
    String hiden_oath_type;

    /**
     * The mode name is also stored in the arguments, so an instance re-created through the empty
     * constructor can read it back in onCreateView.
     */
    public Show_RecyleView_Image(String rcivityname) {
        show_RecyleView_Image = this;
        this.acrivityname = rcivityname;
        Bundle arguments = new Bundle();
        arguments.putString("ACTIVITYNAME", rcivityname);
        setArguments(arguments);
    }

    /** Used by the system when it re-creates the tab; the name comes back in the arguments. */
    public Show_RecyleView_Image() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up from rootView everywhere, so it must be inflated before any other
        // step here.
        rootView = inflater.inflate(R.layout.recyleviewgrideview, container, false);
        show_RecyleView_Image = this;
        KillAllActivity.kill_activity(getActivity());
        ani_upp = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_up);
        ani_dwn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_down);
        pbar = (ProgressBarCircularIndeterminate) rootView
                .findViewById(R.id.progressBarCircularIndetermininate);
        pbar.setVisibility(View.INVISIBLE);
        acrivityname = getArguments().getString("ACTIVITYNAME");
        // Intent extras, when present, take precedence over the mode name stored in the arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            acrivityname = bundle.getString("ACTIVITYNAME");
        }
        // Any name other than "image" or "otherfiles" is treated as video mode here.
        if (acrivityname.equalsIgnoreCase("image")) {
            hiden_oath_type = "image";
            FilderType = "imagefolder";
            selecttext = getResources().getString(R.string.Select_Images_V);
        } else if (acrivityname.equalsIgnoreCase("otherfiles")) {
            hiden_oath_type = OtherFilesUtility.Hiden_path_Type;
            selecttext = getResources().getString(R.string.Select_files_V);
            FilderType = OtherFilesUtility.Other_Album_type;
        } else {
            hiden_oath_type = "video";
            selecttext = getResources().getString(R.string.Select_Videos_V);
            FilderType = "videofolder";
        }
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
        recyleViewDataBase = new RecyleViewDataBase(getActivity());
        relativeLayout = (RelativeLayout) rootView
                .findViewById(R.id.botomlayout);
        mRecyclerView = (RecyclerView) rootView
                .findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Grid and bottom bar stay hidden until the load handler reveals them.
        mRecyclerView.setVisibility(View.INVISIBLE);
        relativeLayout.setVisibility(View.INVISIBLE);
        // Only the bottom buttons are wired now; the top bar's views are looked up later by
        // image_selected_layout, so allImageSlected and textcountimage stay null until the first
        // load finishes.
        bottomButtonHandel();
        get_all_image_in_recyleview();
        return rootView;
    }

    /**
     * Replaces the adapter with one built on the current imagedeltepath, so it must run after that
     * list is reloaded; the column count comes from TabClass.fiveRowandcolum().
     */
    public void setGridRecyclerView() {
        mAdapter = new Recyleview_ImageAdapter(getActivity(), imagedeltepath, mRecyclerView, Show_RecyleView_Image.this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                TabClass.fiveRowandcolum()));
    }

    /**
     * Toggles the item first, so setchake_unchake reads the updated count.
     */
    @Override
    public void onItemClicked(int position) {
        toggleSelection(position);
        setchake_unchake(position);
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClicked(int position) {

        return false;
    }


    /*****
     * Toggle the selection state of an item.
     *
     * @param position Position of the item to toggle the selection state
     */
    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    /**
     * Selects every item or clears the selection, and updates the counter text.
     */
    private void selecetallimage(boolean selectall) {
        if (selectall) {
            // Clearing first means each index is toggled from a known state; with 3 of 10 already
            // chosen, the loop ends at 10/10 rather than flipping the 3 off.
            mAdapter.clear_all_Selection();
            for (int i = 0; i < imagedeltepath.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
                mAdapter.notifyDataSetChanged();
            }

        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();

            textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        }
    }

    private void setchake_unchake(int position) {

        // The header shows the filled icon only when every row is selected, for example 10 of 10;
        // 9 of 10 shows the empty circle.
        if (mAdapter.getSelectedItemCount() == imagedeltepath.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);

        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);

        }

        if (mAdapter.isSelected(position)) {
            // Both branches write the same text, such as "Select Images(4/10)" when the label is
            // "Select Images".
            textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");

        } else {

            textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        }
    }

    @Override
    public void onResume() {
        // mAdapter is null until the first load has built it.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * Runs from the load handler after every reload, so the views and the click listener are
     * looked up and set again each time.
     */
    private void image_selected_layout() {
        relativeLayout_top = (RelativeLayout) rootView
                .findViewById(R.id.toplayout);
        allImageSlected = (ImageView) rootView.findViewById(R.id.chakebutton);
        textcountimage = (TextView) rootView.findViewById(R.id.textcountimage);

        textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");

        // The top and bottom bars appear, with the bottom one sliding up, only when there is at
        // least one row; an empty list hides both.
        if (imagedeltepath.size() != 0) {

            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout.startAnimation(ani_upp);
            relativeLayout_top.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.INVISIBLE);
            relativeLayout_top.setVisibility(View.INVISIBLE);
        }

        allImageSlected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Flips the stored state and icon first, then applies the new state to every row.
                if (allimagesel == false) {

                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);
                } else {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);

                }
                selecetallimage(allimagesel);
            }
        });
    }

    /**
     * Only acts on an empty list, choosing text and icon by mode; it never hides the icon again
     * when rows exist.
     */
    private void NoImageIconshoe() {
        ImageView icon = (ImageView) rootView.findViewById(R.id.noim_novideo_icon);
        TextView textView = (TextView) rootView.findViewById(R.id.no_im_v_text);
        if (imagedeltepath.size() == 0) {

            icon.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            if (acrivityname.equalsIgnoreCase("image")) {
                textView.setText(getResources().getString(R.string.No_Images_available_V));
                icon.setImageResource(R.drawable.noimageicon);
            } else if (acrivityname.equalsIgnoreCase("video")) {
                textView.setText(getResources().getString(R.string.No_Video_available_V));
                icon.setImageResource(R.drawable.novideoicon);
            } else {
                textView.setText(getResources().getString(R.string.No_files_available_V));
                icon.setImageResource(R.drawable.nofileicon);
            }
        }
    }

    /**
     * The share ripple opens the move popup and the delete ripple starts the delete flow.
     */
    private void bottomButtonHandel() {
        MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) rootView
                .findViewById(R.id.deleteripple);

        MaterialRippleLayout shareripple = (MaterialRippleLayout) rootView
                .findViewById(R.id.shareripple);
        //MOVE
        shareripple.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                initiatePopupWindow();
            }
        });

        materialRippleLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                delete_files();
            }
        });
    }

    private void initiatePopupWindow() {
        try {
            // Nothing opens without a selection; a toast asks the user to select files instead.
            if (mAdapter.getSelectedItemCount() != 0) {
                //We need to get the instance of the LayoutInflater
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.movelayout,
                        (ViewGroup) rootView.findViewById(R.id.popup_element));

                // The popup takes the size stored in MainActivity.width and height and is
                // focusable, so it takes input until dismissed.
                pwindo = new PopupWindow(layout, MainActivity.width,
                        MainActivity.height, true);
                pwindo.setAnimationStyle(R.style.PopupWindowAnimation);
                pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
                pwindo.setOutsideTouchable(true);
                pwindo.setFocusable(true);
                ImageView backbtn = (ImageView) layout.findViewById(R.id.backpoup);
                ListView listView = (ListView) layout
                        .findViewById(R.id.listView1);
                // Width is the screen measure minus recyleviewMarzine percent of it: a measure of
                // 1000 with a margin of 10 gives 1000 - 10 * 10 = 900.
                double weight = ScreenDimension.getWeight(getActivity())
                        - (ScreenDimension.getWeight(getActivity()) / 100)
                        * ScanlayoutSize.recyleviewMarzine;
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                        (int) (weight), RelativeLayout.LayoutParams.MATCH_PARENT);
                params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Stacks the list between the popup's top bar and the view with id rela, centred
                // horizontally.
                params2.addRule(RelativeLayout.BELOW, R.id.toplayout);
                params2.addRule(RelativeLayout.ABOVE, R.id.rela);
                params2.setMargins(0, 20, 0, 0);
                listView.setLayoutParams(params2);
                FolderNmaeDatabase folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
                // Only folders of this mode's category are offered as targets.
                folderlist = folderNmaeDatabase.get_allfoldername(FilderType);
                listView.setAdapter(new FolderListAdpter(folderlist, getActivity(), hiden_oath_type, listView));
                backbtn.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View v) {
                        pwindo.dismiss();

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int pos, long arg3) {
                        // Index 1 of the folder row is the key passed on to MoveTask.
                        String foldername = folderlist.get(pos)[1];
                        MoveTask(getActivity(), foldername, "MOVE");
                    }
                });
            } else {
                Toast.makeText(getActivity(), Launcheractivity.getallstring(getActivity(),
                        R.string.Select_file_to_move), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With type "MOVE" the selected rows are moved into the named folder; with any other type
     * their files are deleted. Either way the rows leave RecyleViewDataBase and the grid is
     * reloaded afterwards.
     */
    public void MoveTask(final Activity activity, final String foldername, final String type) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // Creating the dialog only when none exists keeps a second call from stacking
                // another dialog on top.
                if (progress == null) {
                    progress = new ProgressDialog(getActivity());
                    if (type.equalsIgnoreCase("MOVE")) {
                        progress.setMessage(Launcheractivity.getallstring(getActivity(), R.string.File_moves_V));
                    } else {
                        if (acrivityname.equalsIgnoreCase("image")) {
                            progress.setMessage(Launcheractivity.getallstring(getActivity(),
                                    R.string.Images_Deleteing_V));
                        } else if (acrivityname.equalsIgnoreCase("video")) {
                            progress.setMessage(getResources().getString(R.string.Videos_Deleteing_V));
                        } else if (acrivityname.equalsIgnoreCase("otherfiles")) {
                            progress.setMessage(getResources().getString(R.string.files_Deleteing_V));
                        }
                    }
                    progress.show();
                    progress.setCancelable(false);
                    progress.setCanceledOnTouchOutside(false);
                }
            }
        });
        // Created on the calling thread, which is the UI thread for the click listeners here, so
        // handleMessage can touch views, the popup and the dialog.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                MainActivity.full_add(getActivity());
                if (pwindo != null) {
                    pwindo.dismiss();
                }
                if (thread_delete != null) {
                    if (thread_delete.isAlive()) {
                        thread_delete.interrupt();
                    }
                }
                if (progress != null) {
                    progress.dismiss();
                    progress = null;
                }
                // Reloading only after the worker is done matters: the worker reads adapter
                // positions as indexes into imagedeltepath, and reloading earlier would swap that
                // list out from under it.
                get_all_image_in_recyleview();
            }
        };
        thread_delete = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Selected positions index into imagedeltepath as it stood when the grid was
                    // built.
                    List<Integer> selectedItems = mAdapter.getSelectedItems();
                    int size = selectedItems.size();
                    int indexFrom = selectedItems.size();
                    String[] important = null;
                    for (int i = 0; i < selectedItems.size(); i++) {
                        important = imagedeltepath.get(selectedItems.get(i));
                        if (type.equalsIgnoreCase("MOVE")) {
                            // The row is recorded in Hide_and_Unhide_DB under the target folder
                            // and then removed from RecyleViewDataBase, so it leaves this grid.
                            hide_and_Unhide_DB.insertApp_Data(important[2], important[0], hiden_oath_type, foldername);
                            recyleViewDataBase.Delete_folder(important[0]);
                        } else {
                            // The file is deleted only when it still exists; the database row is
                            // removed either way.
                            if (new File(important[0]).exists())
                                new File(important[0]).delete();
                            recyleViewDataBase.Delete_folder(important[0]);
                        }
                    }
                } catch (Exception e) {

                } finally {
                    // Sent from finally, so the dialog is closed and the grid reloaded even when
                    // an exception stops the loop part way.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread_delete.start();
    }

    private void delete_files() {
        // The dialog opens only with a selection; otherwise a toast matching the mode asks for
        // one, and a mode outside the three known names gets no toast.
        if (mAdapter.getSelectedItemCount() != 0) {
            // The dialog deletes through the static instance, so it must be this tab's.
            show_RecyleView_Image = this;
            Permanently_filesdeletedilog imagesdeletedilog = new Permanently_filesdeletedilog(getActivity());
            imagesdeletedilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            imagesdeletedilog.show();
            imagesdeletedilog.setCanceledOnTouchOutside(false);
            imagesdeletedilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } else {
            if (acrivityname.equalsIgnoreCase("image")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_SHORT)
                        .show();
            } else if (acrivityname.equalsIgnoreCase("video")) {

                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_SHORT)
                        .show();
            } else if (acrivityname.equalsIgnoreCase("otherfiles")) {

                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_file_to_delete_V), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Shows the spinner and hides the grid, queries the rows for this mode's type key, then
     * rebuilds the adapter; the handler passed along to the query is what reveals the grid, wires
     * the top bar and shows the empty-state icon.
     */
    public void get_all_image_in_recyleview() {

        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every message that reaches this handler runs the same steps, so the selection
                // bar and empty-state check follow each reload.
                pbar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                image_selected_layout();
                NoImageIconshoe();
            }
        };
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                pbar.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                imagedeltepath = recyleViewDataBase.get_allImagePath(hiden_oath_type, handler);
                setGridRecyclerView();
            }
        });


    }

    /**
     * Lists the target folders in the move popup, each with a cover picture, and starts a move
     * when a row is tapped.
     */
    public class FolderListAdpter extends BaseAdapter {
        String imageviewType;
        FolderPasswordDatabase folderPasswordDatabase;
        CoverPhoto_DataBase coverPhoto_DataBase;
        Recyleview_ImageAdapter mAdapter;
        private LayoutInflater l_Inflater;
        ArrayList<String[]> folder_list_name, conerpicArrayList;
        Activity activity;
        Hide_and_Unhide_DB hide_and_Unhide_DB;
        ListView listView;

        public FolderListAdpter(ArrayList<String[]> folder_list_name, Activity activity, String imageType, ListView listView) {

            this.activity = activity;
            this.folder_list_name = folder_list_name;
            l_Inflater = LayoutInflater.from(activity);
            coverPhoto_DataBase = new CoverPhoto_DataBase(activity);
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
            folderPasswordDatabase = new FolderPasswordDatabase(activity);
            this.imageviewType = imageType;
            this.mAdapter = mAdapter;
            this.listView = listView;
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
            ViewHolder holder;
            // Rows are inflated once and their views cached in a ViewHolder tag; recycled rows
            // reuse them.
            if (convertView == null) {
                convertView = l_Inflater.inflate(
                        R.layout.recylevirefolderadpter, null);
                holder = new ViewHolder();
                holder.txt_itemName = (TextView) convertView
                        .findViewById(R.id.fanem);
                holder.coverpic = (ImageView) convertView
                        .findViewById(R.id.coverpic);
                holder.listviewclick = (MaterialRippleLayout) convertView
                        .findViewById(R.id.recylelistripple);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            conerpicArrayList = coverPhoto_DataBase.get_coverpic(""
                    + imageviewType, folder_list_name.get(position)[1]);

            String coverPath_def = hide_and_Unhide_DB.getcoverpic(""
                    + imageviewType, folder_list_name.get(position)[1]);
            // The string "null" stands for no custom cover; a custom cover is used only when one
            // is recorded and its file still exists, otherwise the default from Hide_and_Unhide_DB
            // is shown.
            String coverpat = "null";
            if (conerpicArrayList.size() > 0) {
                coverpat = conerpicArrayList.get(0)[1];
            }
            String icon_path;
            if (!coverpat.equalsIgnoreCase("null")) {
                if (new File("" + coverpat).exists()) {
                    icon_path = coverpat;
                } else {
                    icon_path = coverPath_def;
                }
            } else {
                icon_path = coverPath_def;
            }
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.coverpic);

            // A folder's cover is shown only when it has no password (stored as "null") or its
            // password was already given; locked folders show the lock placeholder instead.
            if (folderPasswordDatabase.ispassword(folder_list_name.get(position)[1]).equalsIgnoreCase("null") || Utility.isPassword_give_alreay(folder_list_name.get(position)[1])) {
                String imagripath = hide_and_Unhide_DB.ge_image_orignal(imageviewType, icon_path);
                File file_exixt = new File(imagripath);
                // The GIF check runs on the original file looked up from the cover path; GIFs skip
                // centerCrop while other images are cropped, both scaled to 160 by 160.
                if (Utility.IsGiffile(file_exixt)) {
                    Glide.with(activity).load(Uri.fromFile(new File(icon_path)).toString()).placeholder(R.drawable.limage).override(160, 160).into(imageViewTarget);

                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(icon_path)).toString()).placeholder(R.drawable.limage).centerCrop().override(160, 160).into(imageViewTarget);
                }
            } else {

                Glide.with(activity).load(Uri.fromFile(new File("")).toString()).placeholder(R.drawable.folderlock).override(160, 160).into(imageViewTarget);
            }
            holder.txt_itemName.setText(folder_list_name.get(position)[0]);

            holder.listviewclick.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read from the list at click time via the row's parent view,
                    // rather than from the position this row was last bound with.
                    int pos = listView.getPositionForView((View) v.getParent());

                    String foldername = folder_list_name.get(pos)[1];
                    MoveTask(activity, foldername, "MOVE");

                }
            });

            return convertView;
        }

        /**
         * Caches the row's views so getView skips findViewById on recycled rows.
         */
        class ViewHolder {
            TextView txt_itemName;
            ImageView coverpic;
            MaterialRippleLayout listviewclick;
        }

    }
}
