/*
 * Shows the hidden images of one folder in a grid and lets the user open, unhide, delete or share
 * them. onCreate reads the folder's display and lookup names from the intent extras into static
 * fields, loads that folder's records from Hide_and_Unhide_DB, and hands the list to a
 * Hide_ImageAdapter that reports taps back through ClickListener. A long press or the edit menu
 * item enters selection mode: the top and bottom bars appear and the add button hides, and the
 * back arrow or home leaves the mode and clears the selection. Sharing copies the selected files
 * on an AsyncTask and then launches a multi-item send intent. A static self reference lets the
 * static progress_dilog_Call reach the current screen and block Back while its progress dialog is
 * shown.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.FileMissingDilog;
import com.telterio.dilog.Multiunhideiage;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.UNhide_servics;
import com.telterio.settings.Launcheractivity;
import com.telterio.sharedp.TimeAlarm;
import com.renbeza.galleryview.GalleryExample;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;

/**
 * Receives item taps and long presses from Hide_ImageAdapter; islongpress decides whether a tap
 * opens an image or toggles its selection.
 */
public class Show_Hide_image_Gridview extends AppCompatActivity implements Hide_ImageAdapter.ViewHolder.ClickListener {

    RecyclerView mRecyclerView;
    Hide_ImageAdapter mAdapter;
    /**
     * True while selection mode is on; the edit menu item or a long press sets it, and home or the
     * back arrow clears it.
     */
    boolean islongpress = false;
    TextView Cameratext, gallerytext;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    ArrayList<HidendataStore> hideimagepath;
    File file;
    private URI mImageUri;
    MenuItem editbutton;
    ImageView backbtn;
    FloatingActionButton addbutton;
    /**
     * Static, so they keep their last values when an intent arrives without extras; name is the
     * folder key passed to the database, the gallery and the dialogs, while folderorignalname is
     * only used for the title.
     */
    public static String folderorignalname = "", name = "";
    RelativeLayout relativeLayout, relativeLayout_top;
    DataBaseUnlockapp dataBaseUnlockapp;
    TextView textcountimage;
    ImageView allImageSlected;
    RelativeLayout layout, layout2;
    /**
     * Mirrors the select-all icon: true shows the checked drawable; setchake_unchake and the
     * icon's click handler keep the two in step.
     */
    boolean allimagesel = false;
    /**
     * Assigned in onCreate to the newest instance, so the static progress_dilog_Call can post work
     * to it; it is also the context given to the adapter and the dialogs.
     */
    public static Show_Hide_image_Gridview show_Hide_image_Gridview;
    /**
     * Counts the progress steps of one share; it is reset to 0 before each ShareTask, and the
     * dialog is dismissed when it reaches the selection count.
     */
    private int progressStatus = 0;
    /**
     * Selection count captured when the unhide or delete dialog opens, and read later by
     * progress_dilog_Call as the dialog's total.
     */
    public static int selectedfilesize;

    ArrayList<HidendataStore> image_hide_path;
    String FOLDERNAME = "";
    ProgressDialog progressDialog;
    ImageView animation1, animation2;
    /**
     * Collects one URI per successfully copied file during a share; replaced by a new list before
     * each ShareTask so earlier shares do not leak in.
     */
    ArrayList<Uri> imageUriArray;
    private Handler mHandler = new Handler();
    /**
     * When false, both click callbacks return without doing anything, so taps neither open nor
     * select images.
     */
    public boolean isclick_image = true;
    Animation ani_dwn, ani_upp;
    AnimationHandler animationHandler = null;
    String Select_Images = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_image_gridview);
        show_Hide_image_Gridview = this;
        // A new grid shows no progress dialog, so Back works (the flag is static and outlives a dialog whose screen was recreated).
        Unhide_progressdilog.onbackpresshandal = true;
        KillAllActivity.kill_activity(Show_Hide_image_Gridview.this);
        ani_upp = AnimationUtils.loadAnimation(this, R.anim.anim_up);
        ani_dwn = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        imageUriArray = new ArrayList<>();

        // Without extras, name and folderorignalname keep whatever an earlier screen stored in
        // them (empty at first).
        Bundle b = getIntent().getExtras();
        if (b != null) {
            name = b.getString("FOLDERNAME");
            folderorignalname = b.getString("FOLDERORIGNALNAME");

        }

        Select_Images= Launcheractivity.getallstring(show_Hide_image_Gridview, R.string.Select_Images_V);

        // Stores an empty list under "positionsave" (saved as ""), so readIntArrayPrefs returns an
        // empty list until something saves again.
        ArrayList<Integer> mInts = new ArrayList<Integer>(0);
        saveIntListPrefs("positionsave", mInts);

        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        dataBaseUnlockapp.clear_allunlockapp();

        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
        // Must run before setGridRecyclerView, because the adapter is built on this list; the list
        // also supplies the N in every "(selected/N)" count.
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", name);
        relativeLayout = (RelativeLayout) findViewById(R.id.botomlayout);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        setGridRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        actiobar();

        addbutton = (FloatingActionButton) findViewById(R.id.addbutton_new);
        // true hides the button at once and shows it again with a zoom after 200 ms.
        floating_button_animation(true);


        MaterialRippleLayout btn = (MaterialRippleLayout) findViewById(R.id.unhiderapple);
        MaterialRippleLayout btn1 = (MaterialRippleLayout) findViewById(R.id.deleteripple);
        MaterialRippleLayout btn2 = (MaterialRippleLayout) findViewById(R.id.shareripple);


        // Unhide: opens Multiunhideiage in unhide mode (deletefile false) only when something is
        // selected; otherwise only a toast is shown.
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(false);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_unhide_V), Toast.LENGTH_LONG).show();
                }
            }
        });


        // Delete: the same dialog with deletefile true.
        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(true);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_LONG).show();
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAdapter.getSelectedItems().size() > 0) {
                    // More than 10 selected images are refused with a toast and nothing is copied.
                    if (mAdapter.getSelectedItems().size() > 10) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_image_V), Toast.LENGTH_LONG).show();
                    } else {

                        // Resets the share state so showProgressDialogHorizontal builds a new
                        // dialog and counts from 0.
                        imageUriArray = new ArrayList<>();
                        progressDialog = null;
                        progressStatus = 0;
                        ShareTask st = new ShareTask(getApplicationContext());
                        st.execute();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
                }

            }
        });


        addbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Show_Hide_image_Gridview.this, All_Album_Image.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing album screen in the task instead
                // of stacking another one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
        });
        // Binds the top bar, the select-all icon and the count text; the selection handlers use
        // these views, so this must run before the user can select.
        image_selected_layout();

        // Shows the "no images" icon and text when the folder is empty.
        NoImageIconshoe();


    }


    /**
     * Builds a new adapter on the current list in a single column; any selection held by the old
     * adapter is lost.
     */
    public void setLinearRecyclerView() {

        mAdapter = new Hide_ImageAdapter(show_Hide_image_Gridview, hideimagepath, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    }


    /**
     * Same as setLinearRecyclerView but with a grid whose span count comes from
     * TabClass.fiveRowandcolum(); onActivityResult calls it again after the list is reloaded.
     */
    public void setGridRecyclerView() {

        mAdapter = new Hide_ImageAdapter(show_Hide_image_Gridview, hideimagepath, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.edit, menu);
        // Keeps the edit item in a field: actionbar_buttonchange toggles it, and the back arrow
        // reads its visibility to tell whether selection mode is on.
        editbutton = menu.findItem(R.id.editbtn);
        // With no images there is nothing to select, so the edit item stays hidden.
        if (hideimagepath.size() == 0) {

            editbutton.setVisible(false);

        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Edit enters selection mode with the select-all icon unchecked and the count shown
            // against the total, e.g. 0 of 12 selected gives Select_Images followed by "(0/12)"; a
            // second press while already selecting does nothing.
            case R.id.editbtn:
                if (!islongpress) {
                    islongpress = true;
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                    relativeLayout.setVisibility(View.VISIBLE);
                    relativeLayout_top.setVisibility(View.VISIBLE);
                    relativeLayout.startAnimation(ani_upp);

                    textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");

                    floating_button_animation(false);
                    actionbar_buttonchange(false);
                }
                break;

            case android.R.id.home:
                // Home works as Back outside selection mode; inside it, it clears every selection,
                // hides both bars and restores the add button and the edit item.
                if (!islongpress) {
                    onBackPressed();

                } else {
                    islongpress = false;
                    selecetallimage(false);
                    relativeLayout.setVisibility(View.GONE);
                    relativeLayout_top.setVisibility(View.GONE);
                    relativeLayout.startAnimation(ani_dwn);
                    actionbar_buttonchange(true);
                    floating_button_animation(true);
                }
                break;
            default:

                return super.onOptionsItemSelected(item);
        }

        return true;
    }


    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView immageicon = (ImageView) mCustomView.findViewById(R.id.imageView2);
        immageicon.setImageResource(R.drawable.imageicon);
        // Names longer than 12 characters keep their first 9 and gain "...": "Holiday Pictures"
        // (16) becomes "Holiday P..." (12); names of 12 or fewer are shown whole.
        String folder = folderorignalname;
        // Shorten long folder names in the title
        if (folder.length() > 12) {
            folder = folder.substring(0, 9);
            folder = folder + "...";
        }
        mTitleTextView.setText(folder);

        // Shows only the custom view, which replaces the default title.
        ab.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setCustomView(mCustomView);

        // Colour the status bar
        if (Build.VERSION.SDK_INT >= 21) {

            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));

        }


        backbtn = (ImageView) mCustomView.findViewById(R.id.backbutton);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The edit item is hidden only in selection mode (and when the folder is empty),
                // so a visible item or an empty folder means the arrow should act as Back;
                // otherwise it leaves selection mode just as home does.
                if (editbutton.isVisible() || hideimagepath.size() == 0) {
                    onBackPressed();
                } else {
                    islongpress = false;
                    selecetallimage(false);
                    relativeLayout.setVisibility(View.GONE);
                    relativeLayout_top.setVisibility(View.GONE);
                    relativeLayout.startAnimation(ani_dwn);
                    actionbar_buttonchange(true);
                    floating_button_animation(true);

                }

            }
        });

    }


    @Override
    public void onItemClicked(int position) {


        if (isclick_image) {
            // In selection mode a tap toggles that item and refreshes the count and select-all
            // icon.
            if (islongpress) {
                toggleSelection(position);
                setchake_unchake(position);
            } else {
                HidendataStore al = hideimagepath.get(position);
                String path = al.getHiden_folder_path();
                // The image opens in GalleryExample at this position only if the hidden file still
                // exists on disk; this screen then finishes. A missing file opens FileMissingDilog
                // with its path instead.
                if (new File(path).exists()) {
                    Intent mIntent = new Intent(Show_Hide_image_Gridview.this, GalleryExample.class);
                    mIntent.putExtra("IM_PO", position);
                    mIntent.putExtra("FOLDERNAME", name);
                    startActivity(mIntent);
                    finish();
                } else {

                    MissingFile(al.getHiden_folder_path());

                }
            }
        }
    }

    @Override
    public boolean onItemLongClicked(int position) {

        if (isclick_image) {

            // Only the first long press enters selection mode and selects its item; later long
            // presses are ignored, but true is still returned so the event counts as handled.
            if (!islongpress) {
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayout.startAnimation(ani_upp);
                relativeLayout_top.setVisibility(View.VISIBLE);
                floating_button_animation(false);
                islongpress = true;
                toggleSelection(position);
                setchake_unchake(position);
                actionbar_buttonchange(false);
            }
        }
        return true;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    /**
     * Joins the values with a trailing comma, e.g. [3, 7] becomes "3,7,", and saves them in this
     * activity's own preferences file; commit writes synchronously.
     */
    public void saveIntListPrefs(String key, List<Integer> ints) {
        String strInts = "";
        for (Integer i : ints) {
            strInts += i + ",";
        }
        SharedPreferences.Editor prefs = getPreferences(MODE_PRIVATE).edit();
        prefs.putString(key, strInts);
        prefs.commit();
    }

    /**
     * StringTokenizer skips empty tokens, so the trailing comma is harmless: "3,7," gives [3, 7]
     * and "" gives an empty list. A non-numeric token throws NumberFormatException.
     */
    public ArrayList<Integer> readIntArrayPrefs(String key) {
        String temp = getPreferences(MODE_PRIVATE).getString(key, "");
        StringTokenizer st = new StringTokenizer(temp, ",");
        ArrayList<Integer> list = new ArrayList<Integer>();
        while (st.hasMoreTokens()) {
            list.add(Integer.parseInt(st.nextToken()));
        }
        return list;
    }


    private void selecetallimage(boolean sdf) {


        // Select all: clears the selection, then toggles every index once so each item ends up
        // selected; the text ends as N/N, e.g. "(12/12)".
        if (sdf) {

            mAdapter.clear_all_Selection();
            for (int i = 0; i < hideimagepath.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
                mAdapter.notifyDataSetChanged();


            }

        } else {
            // Deselect all: clears the selection, redraws, and shows 0 against the total.
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");


        }


    }

    private void setchake_unchake(int position) {
        // The select-all icon is checked only when the selected count equals the list size, e.g. 5
        // of 5; any smaller count unchecks it.
        if (mAdapter.getSelectedItemCount() == hideimagepath.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }



        // The count text is refreshed whether the item was just selected or deselected.
        if (mAdapter.isSelected(position)) {

            textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
        } else {
            textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");

        }

    }


    private void delete_dilog_Call(boolean deletefile) {
        // Saves the count before the dialog opens, because progress_dilog_Call later reads this
        // static value as the dialog's total.
        selectedfilesize = mAdapter.getSelectedItemCount();

        // deletefile picks delete (true) or unhide (false); the dialog receives the adapter so it
        // can read the selection.
        Multiunhideiage cdd = new Multiunhideiage(show_Hide_image_Gridview, mAdapter, deletefile, name);
        // requestFeature has to be called before the dialog's content is set up, which is why it
        // comes before show().
        cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cdd.show();
        cdd.setCanceledOnTouchOutside(false);
        // A fully transparent colour lets the dialog layout supply its own background.
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(0));


    }

    private void MissingFile(String path) {

        FileMissingDilog cdd = new FileMissingDilog(show_Hide_image_Gridview, path, true);
        cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cdd.show();
        cdd.setCanceledOnTouchOutside(false);
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }


    @Override
    public void onBackPressed() {
        // Back is ignored while the static flag is false; progress_dilog_Call clears it when its
        // dialog opens, and onCreate sets it again.
        if (Unhide_progressdilog.onbackpresshandal) {
            super.onBackPressed();
        }

    }


    /**
     * Copies the selected files off the UI thread, then shares them from onPostExecute on the UI
     * thread.
     */
    class ShareTask extends AsyncTask<String, Void, String> {
        private final Context context;

        public ShareTask(Context context) {
            this.context = context;


        }

        /**
         * Each selected image is copied from its hidden path into .Imageshare under a dot-prefixed
         * copy of its original name. An existing copy is overwritten.
         */
        protected String doInBackground(String... urls) {

            for (int i = 0; i < mAdapter.getSelectedItemCount(); i++) {

                try {
                    // Re-reads the selected positions each pass; the i-th selected position picks
                    // the record whose hidden path is copied and whose original name is used.
                    List<Integer> selectedpositon = mAdapter.getSelectedItems();
                    String ho = hideimagepath.get(selectedpositon.get(i)).getHiden_folder_path();
                    String or = hideimagepath.get(selectedpositon.get(i)).getImage_orignal_path();


                    // All share copies go into a .Imageshare folder under Utility.sharepath, which
                    // is created on demand.
                    File create = new File(Utility.sharepath + File.separator + ".Imageshare/");
                    if (!create.exists()) {
                        create.mkdirs();
                    }

                    String imagename = "." + new File(or).getName();


                    String pa = create.getPath() + "/" + imagename;


                    // Posts one progress step per file before its copy: the first call creates the
                    // dialog with the selection count as its maximum, and later calls each add
                    // one.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            showProgressDialogHorizontal("mnull", mAdapter.getSelectedItemCount());
                        }
                    });

                    try {

                        File file2 = new File(pa);

                        FileUtils.copyFile(new File(ho), file2);


                        // From API 24 on, a FileProvider content URI is used, and its authority
                        // must match a provider declared in the manifest; older versions use a
                        // plain file URI.
                        if (Build.VERSION.SDK_INT >= 24) {
                            Uri contentUri = FileProvider.getUriForFile(
                                    getApplicationContext(), "com.telterio.hidepicturesgalleryvault.provider", new File(pa));

                            imageUriArray.add(contentUri);

                        } else {
                            imageUriArray.add(Uri.fromFile(new File(pa)));
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "ok";
        }

        /**
         * The per-file progress posts were queued before this runs. For 3 files they end with the
         * count at 2, and this final step brings it to 3, which equals the maximum and dismisses
         * the dialog; for 1 file, creation leaves 0 and this step gives 1.
         */
        protected void onPostExecute(String d) {
            share(imageUriArray);
            showProgressDialogHorizontal("ok", mAdapter.getSelectedItemCount());

        }
    }

    private void share(ArrayList<Uri> data) {

        try {
            // Schedules the TimeAlarm broadcast before the share sheet opens.
            startAt10();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            intent.setType("image/jpeg"); /* This example is sharing jpeg images. */

            ArrayList<Uri> imageUris = data;

            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            // NEW_TASK lets the receiving app start in its own task; any failure, such as no app
            // handling the intent, shows a toast instead.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Unable_to_share_file), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onResume() {

        // Redraws the grid on return, so changes made by the dialogs or other screens show up;
        // mAdapter is null only if onCreate did not get far enough to build it.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }


    /**
     * Deletes children before their folder, because File.delete removes only empty directories; a
     * non-directory argument is left untouched.
     */
    public static void deleteDirectory(File folder) {
        if (folder.isDirectory()) {
            String[] children = folder.list();
            for (int i = 0; i < children.length; i++) {

                File f = new File(folder, children[i]);
                if (f.isDirectory()) {
                    deleteDirectory(f);
                    f.delete();
                } else {
                    f.delete();
                }


            }

            folder.delete();
        }
    }


    private void showProgressDialogHorizontal(String fd, int progress) {


        // The first call builds a non-cancelable horizontal dialog at the current count, and each
        // later call raises the count by one; the dialog is dismissed once the count equals
        // progress.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(show_Hide_image_Gridview);
            progressDialog.setTitle(getResources().getString(R.string.Please_Wait_V));
            progressDialog.setMessage(getResources().getString(R.string.Image_prepare_to_share_V));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setMax(progress);
            progressDialog.show();
            progressDialog.setProgress(progressStatus);


        } else {

            progressDialog.setProgress(++progressStatus);


        }

        if (progressStatus == progress)
            progressDialog.dismiss();


    }


    public void startAt10() {
        // Sets a one-shot RTC_WAKEUP alarm 3,600,000 ms (one hour) from now for the TimeAlarm
        // receiver. Because the request code and intent are the same each time, getBroadcast
        // returns the same PendingIntent, and set() replaces the earlier alarm instead of adding
        // another.
        Intent intent = new Intent(this, TimeAlarm.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // Fire one hour from now
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * 60 * 60), pendingIntent);

    }


    public static void progress_dilog_Call(final String pouptype) {


        // Callable from any thread: it does nothing if no screen has been created, and otherwise
        // posts the dialog to the UI thread.
        if (show_Hide_image_Gridview != null) {
            show_Hide_image_Gridview.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Builds the dialog with UNhide_servics.filecopycount and the selection size
                    // saved in delete_dilog_Call, then clears the static Back flag so
                    // onBackPressed ignores Back while it is shown.
                    Unhide_progressdilog cdd = new Unhide_progressdilog(show_Hide_image_Gridview, UNhide_servics.filecopycount, selectedfilesize, "imageactivity", pouptype);
                    Unhide_progressdilog.onbackpresshandal = false;
                    cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    cdd.show();
                    cdd.setCanceledOnTouchOutside(false);
                    cdd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    private void image_selected_layout() {


        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);

        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);

        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Flips the select-all state and icon, then applies it to every item.
                if (!allimagesel) {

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


    private void floating_button_animation(final boolean action) {


        // true: hides the button at once, then after 200 ms zooms it back in and makes it
        // clickable. false: after 200 ms plays the hide animation and makes the button unclickable
        // and gone. Both delays run on the main thread's Handler.
        if (action) {
            addbutton.hide();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation zoomAnimation = AnimationUtils.loadAnimation(show_Hide_image_Gridview, R.anim.floationbuttonanimation);
                    addbutton.startAnimation(zoomAnimation);
                    addbutton.show();
                    addbutton.setClickable(true);
                    addbutton.setVisibility(View.VISIBLE);
                }
            }, 200);
        } else {

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation zoomAnimation = AnimationUtils.loadAnimation(show_Hide_image_Gridview, R.anim.floationb_animation_hide);
                    addbutton.startAnimation(zoomAnimation);
                    addbutton.setClickable(false);
                    addbutton.setVisibility(View.GONE);
                    addbutton.hide();
                }
            }, 200);
        }


    }

    private void NoImageIconshoe() {
        ImageView imageView = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView textView = (TextView) findViewById(R.id.no_im_v_text);
        imageView.setImageResource(R.drawable.noimageicon);
        // Only ever shows the empty-state views; it never hides them.
        if (hideimagepath.size() == 0) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(getResources().getString(R.string.No_Images_available_V));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 with RESULT_OK hides the file in `file` (set by createImageFile) into
        // this folder, reloads the list and rebuilds the grid; failures are only logged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                new Image_Video_Copy().Hide_Image(file.getAbsolutePath(), show_Hide_image_Gridview, name);
                hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", name);
                setGridRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    private void actionbar_buttonchange(boolean chaketype) {

        // true restores normal mode, with the forward icon and a visible edit item; false is
        // selection mode, with a white-tinted clear icon and the edit item hidden, which is the
        // state the back arrow checks.
        if (chaketype) {
            backbtn.setImageResource(R.drawable.ic_forward);

            editbutton.setVisible(true);
        } else {

            backbtn.setImageResource(R.drawable.abc_ic_clear_material);
            backbtn.setColorFilter(Color.parseColor("#ffffff"));

            editbutton.setVisible(false);

        }
    }


    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");

        // Throws IOException if the file cannot be created in DCIM/Camera.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // Kept in the field so onActivityResult knows which file to hide.
        file = image;
        return image;
    }


}
