/*
 * Shows the hidden videos of one vault folder in a grid and lets the user play, unhide, delete or
 * share them. onCreate reads the folder key and display name from the launching intent, loads that
 * folder's video records from Hide_and_Unhide_DB into the shared static list
 * Utility.hide_video_path, and builds a Hide_VideoAdapter over it; the adapter reports taps back
 * through onItemClicked and onItemLongClicked. A long press or the edit menu item starts a
 * selection mode: the count bar and action bar appear, the add button hides and the toolbar icons
 * swap. The home or toolbar back button leaves that mode again. Unhide and delete go to
 * Video_Delete_Unhide_Dilog, sharing copies the selected files on a background task and sends them
 * in one intent, and the static progress_dilog_Call lets other code show an unhide progress dialog
 * here, which blocks Back while its flag is false.
 */
package com.telterio.Show_h_video;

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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.FileMissingDilog;
import com.telterio.dilog.Takevideo_Hide_Dilog;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.dilog.Video_Delete_Unhide_Dilog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.UNhide_servics;
import com.telterio.sharedp.TimeAlarm;
import com.telterio.video.Videoes_Album_Activity;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;

public class Show_Hide_Video_Gridview extends AppCompatActivity implements Hide_VideoAdapter.ViewHolder.ClickListener {
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Display name of the folder, shown (possibly shortened) as the toolbar title.
     */
    public static String folderorignalname = "";
    /**
     * Folder key used to query the database for this folder's videos and passed on when hiding a
     * new video or opening the unhide/delete dialog.
     */
    public static String name = "";
    /**
     * Number of selected items when the unhide/delete dialog was opened; progress_dilog_Call hands
     * it to Unhide_progressdilog as the total.
     */
    public static int selectedfilesize;
    /**
     * Last created instance of this screen, set in onCreate; the adapter, the dialogs and the
     * static progress_dilog_Call all reach the activity through it.
     */
    public static Show_Hide_Video_Gridview show_Hide_Video_Gridview;
    TextView Cameratext;
    FloatingActionButton addbutton;
    ImageView allImageSlected;
    Animation ani_dwn;
    Animation ani_upp;
    ImageView animation1;
    ImageView animation2;
    ImageView backbtn;
    MenuItem editbutton;
    TextView gallerytext, textcountimage;
    Hide_VideoAdapter mAdapter;
    RecyclerView mRecyclerView;
    ProgressDialog progressDialog;
    RelativeLayout relativeLayout, relativeLayout_top, layout, layout2;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    ArrayList<Uri> imageUriArray;
    /**
     * islongpress is true while selection mode is active; allimagesel mirrors the select-all check
     * icon.
     */
    boolean islongpress=false, allimagesel=false;
    /**
     * Guards AsyncTaskRunner so its dialog is shown once per run; reset to true after the list is
     * reloaded.
     */
    boolean show_dilog=true;
    /**
     * Public gate: while false, taps and long presses on grid items are ignored.
     */
    public boolean isclick_image=true;
    /**
     * Label prefix for the selection counter, giving text such as "<label>(2/7)".
     */
    String Hide_Videos="";
    /**
     * Share progress counter; reset to 0 before each share and raised by one for each progress
     * call after the first.
     */
    private int progressStatus = 0;
    private Handler mHandler = new Handler();
    AnimationHandler animationHandler = null;
    /**
     * Target of createImageFile; AsyncTaskRunner hides the video found at this path.
     */
    private File file;
    private Uri fileUri;
    Takevideo_Hide_Dilog takevideo_Hide_Dilog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_image_gridview);
        // Must be set before setGridRecyclerView, because the adapter receives this static
        // reference.
        show_Hide_Video_Gridview = this;
        // A new grid shows no progress dialog, so Back works (the flag is static and outlives a dialog whose screen was recreated).
        Unhide_progressdilog.onbackpresshandal = true;
        KillAllActivity.kill_activity(this);
        ani_upp = AnimationUtils.loadAnimation(this, R.anim.anim_up);
        ani_dwn = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            name = b.getString("FOLDERNAME");
            folderorignalname = b.getString("FOLDERORIGNALNAME");
        }
        imageUriArray=new ArrayList<Uri>();
        // Stores an empty list under this key, which saveIntListPrefs writes as an empty string.
        saveIntListPrefs("positionsave_videounhide",new ArrayList<Integer>(0));
        hide_and_Unhide_DB=new Hide_and_Unhide_DB(getApplicationContext());
        Hide_Videos=getResources().getString(R.string.Select_Videos_V);
        // Loads the video records stored for this folder into the shared list that the adapter,
        // the counters and the empty-state check all read.
        Utility.hide_video_path = hide_and_Unhide_DB.getAllapps_lock_unlock("video",""+name);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setGridRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        actiobar();
        relativeLayout = (RelativeLayout) findViewById(R.id.botomlayout);
        addbutton = (FloatingActionButton) findViewById(R.id.addbutton_new);
        floating_button_animation(true);
        MaterialRippleLayout unhideripple = (MaterialRippleLayout) findViewById(R.id.unhiderapple);
        MaterialRippleLayout deleteripple = (MaterialRippleLayout) findViewById(R.id.deleteripple);
        MaterialRippleLayout shareripple = (MaterialRippleLayout) findViewById(R.id.shareripple);
        unhideripple.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unhide works only with a selection; the dialog does the unhide work.
                if(mAdapter.getSelectedItems().size()>0) {
                    delete_unhide_dilog_Call(false);
                }else {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.Please_Select_video_to_unhide_V),Toast.LENGTH_LONG).show();
                }
            }
        });

        deleteripple.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(mAdapter.getSelectedItems().size()>0) {
                    // true tells the shared dialog to delete rather than unhide.
                    delete_unhide_dilog_Call(true);
                }else {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.Please_Select_video_to_delete_V),Toast.LENGTH_LONG).show();
                }
            }
        });

        shareripple.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(mAdapter.getSelectedItems().size()>0) {
                    // Sharing is capped at 10 videos: 11 or more shows a toast, exactly 10 is
                    // allowed.
                    if(mAdapter.getSelectedItems().size()>10)
                    {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.can_not_send_more_then_10_video_V),Toast.LENGTH_LONG).show();
                    }else {
                        // Resets share state: a fresh URI list, a null dialog so the first
                        // progress call creates a new one, and a counter at 0.
                        imageUriArray = new ArrayList<Uri>();
                        progressDialog=null;
                        progressStatus=0;
                        new ShareTask(getApplicationContext()).execute();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.Please_Select_video_to_share_V),Toast.LENGTH_LONG).show();
                }
            }
        });

        addbutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Show_Hide_Video_Gridview.this, Videoes_Album_Activity.class);
                // CLEAR_TOP means that if Videoes_Album_Activity is already in the task, the
                // activities above it are finished instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        // Binds the top selection bar views; they must exist before any selection or menu handler
        // touches relativeLayout_top or textcountimage.
        image_selected_layout();
        NoImageIconshoe();
    } // oncreate end

    /**
     * Builds a new adapter, so any current selection is dropped, and lays the items out in a
     * single vertical list.
     */
    public void setLinearRecyclerView() {
        mAdapter = new Hide_VideoAdapter(show_Hide_Video_Gridview, Utility.hide_video_path, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Builds a new adapter over the current shared list and uses a grid whose column count comes
     * from TabClass.fiveRowandcolum(); called again after a new video is hidden to show the
     * reloaded list.
     */
    public void setGridRecyclerView() {
        mAdapter = new Hide_VideoAdapter(show_Hide_Video_Gridview, Utility.hide_video_path, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.edit, menu);
        editbutton = menu.findItem(R.id.editbtn);
        // With no videos there is nothing to select, so the edit item is hidden.
        if(Utility.hide_video_path.size()==0) {
            editbutton.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // In selection mode, home clears the selection and restores the normal bars instead of
        // leaving the screen.
        if (id == android.R.id.home) {
            if (islongpress) {
                islongpress = false;
                selecetallimage(false);
                relativeLayout.setVisibility(View.GONE);
                relativeLayout_top.setVisibility(View.GONE);
                relativeLayout.startAnimation(ani_dwn);
                actionbar_buttonchange(true);
                floating_button_animation(true);
            } else {
                onBackPressed();
            }
         return true;
        }else  if (id == R.id.editbtn) {
            // Enters selection mode without selecting anything, so the counter starts at 0/total
            // and the select-all icon is reset to unchecked.
            if (!islongpress) {
                islongpress = true;
                allimagesel = false;
                allImageSlected.setImageResource(R.drawable.corcleck);
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayout_top.setVisibility(View.VISIBLE);
                relativeLayout.startAnimation(ani_upp);
                textcountimage.setText(Hide_Videos+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
                floating_button_animation(false);
                actionbar_buttonchange(false);
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }// action bar itm item select listner

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        final LayoutInflater inflator = LayoutInflater.from(this);
        final View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView t = (TextView) v.findViewById(R.id.screen_title);
        ImageView appicon = (ImageView) v.findViewById(R.id.imageView2);
        appicon.setImageResource(R.drawable.imageicon);
        // Names longer than 12 characters become their first 9 plus "...", e.g. "MyHolidayVideos"
        // (15) gives "MyHoliday...", which is 12 characters.
        String folder_name=folderorignalname;

            if(folder_name.length()>12) {
                folder_name=folder_name.substring(0,9);
                folder_name=folder_name+"...";
            }

        t.setText(folder_name);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        // Colouring the status bar needs API 21; translucency is cleared so the set colour is
        // drawn.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        backbtn = (ImageView) v.findViewById(R.id.backbutton);
        backbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit item is visible only outside selection mode (see
                // actionbar_buttonchange), so this tells normal mode, where Back leaves, from
                // selection mode, where it clears the selection.
                if (editbutton.isVisible() || Utility.hide_video_path.size() == 0) {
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
    }// main back pess button on show hide image gidview and clear all

    @Override
    public void onItemClicked(int position) {
        if(isclick_image) {
            if (islongpress) {
                        toggleSelection(position);
                        setchake_unchake(position);
            }else {
                HidendataStore p = Utility.hide_video_path.get(position);
                File file_new = new File(p.getHiden_folder_path());
                if(file_new.exists()) {
                    Intent intent = new Intent(this, Videoplayer_Activity.class);
                    intent.putExtra("videopo", position);
                    startActivity(intent);
                }else {
                    MissingFile(p.getHiden_folder_path());
                }
            }
        }
    }

    @Override
    public boolean onItemLongClicked(int position) {
        if(isclick_image) {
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
     * Joins the values with a trailing comma into one string in this activity's private
     * preferences, e.g. [3, 7] becomes "3,7," and an empty list becomes "". commit writes
     * synchronously.
     */
    public void saveIntListPrefs(String key, List<Integer> values) {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        String intsAsCsvString = "";
        for (Integer i : values) {
            intsAsCsvString += i + ",";
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, intsAsCsvString);
        editor.commit();
    }

    /**
     * Reverses saveIntListPrefs: StringTokenizer skips the empty piece after the trailing comma,
     * so "3,7," gives [3, 7] and a missing key or "" gives an empty list. A non-numeric token
     * would throw NumberFormatException.
     */
    public ArrayList<Integer> readIntArrayPrefs(String key) {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        String intsAsCsvString = prefs.getString(key, "");
        StringTokenizer st = new StringTokenizer(intsAsCsvString, ",");
        ArrayList<Integer> values = new ArrayList<Integer>();
        while (st.hasMoreTokens()) {
            values.add(Integer.parseInt(st.nextToken()));
        }

        return values;
    }

    /**
     * Select-all first clears, then toggles each index once, so every item ends up selected; the
     * label is rewritten on each pass and ends at total/total. Deselecting clears everything and
     * shows 0/total.
     */
    private void selecetallimage(boolean isselect_all) {
        if (isselect_all) {
            mAdapter.clear_all_Selection();
            for (int i = 0; i < Utility.hide_video_path.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(Hide_Videos+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Hide_Videos+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
        }
    }

    private void setchake_unchake(int position) {
        // Keeps the select-all icon in step with manual toggles: checked only when the selected
        // count equals the list size, e.g. 5 of 5.
        if (mAdapter.getSelectedItemCount() == Utility.hide_video_path.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }
        if (mAdapter.isSelected(position)) {
            textcountimage.setText(Hide_Videos+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
        } else {
            textcountimage.setText(Hide_Videos+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
        }
    }

    private void delete_unhide_dilog_Call(boolean isfrom_delete) {
        // Saved before the dialog opens, since the selection may change later but the progress
        // total must match what was submitted.
        selectedfilesize = mAdapter.getSelectedItemCount();
        Video_Delete_Unhide_Dilog imageunhidedilog = new Video_Delete_Unhide_Dilog(show_Hide_Video_Gridview, mAdapter, isfrom_delete,name);
        // A window feature must be requested before the dialog's content is set, which happens
        // when show creates it, so this call comes first.
        imageunhidedilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        imageunhidedilog.show();
        imageunhidedilog.setCanceledOnTouchOutside(false);
        imageunhidedilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    /**
     * Copies the selected hidden videos to shareable files off the main thread, then shares them
     * in onPostExecute.
     */
    class ShareTask extends AsyncTask<String, Void, String> {
        private final Context context;

        public ShareTask(Context context) {
            this.context = context;
        }


        @Override
        protected String doInBackground(String... params) {
            // Each selected video is copied into a hidden share folder and turned into a URI. A
            // video whose copy throws is skipped and the loop goes on with the rest, so
            // onPostExecute shares every URI that was added.
            for (int i = 0; i < mAdapter.getSelectedItemCount(); i++) {
                try {
                    // Selected positions are indexes into Utility.hide_video_path; the hidden copy
                    // is the source and the original path supplies only the file name.
                    List<Integer> positiontt= mAdapter.getSelectedItems();
                    String orignal_path = Utility.hide_video_path.get(positiontt.get(i)).getHiden_folder_path();
                    String new_pathname = Utility.hide_video_path.get(positiontt.get(i)).getImage_orignal_path();
                    File dir = new File(Utility.sharepath+File.separator + ".Imageshare/");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The copy keeps the original file name with a leading dot, e.g. an original
                    // ".../clip.mp4" becomes ".../.Imageshare/.clip.mp4". An existing copy with
                    // that name is replaced by a fresh copy of the selected video.
                    String sharepath=  dir.getPath()+"/"+"."+new File(new_pathname).getName();
                    // Each pass posts a progress update: the first call creates the dialog at 0,
                    // later ones raise the counter by one.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgressDialogHorizontal("mnull",mAdapter.getSelectedItemCount());
                        }
                    });
                    new File(sharepath).delete();
                    if (!new File(sharepath).exists()){
                        FileUtils.copyFile(new File(orignal_path), new File(sharepath));
                    }

                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri imageUri = FileProvider.getUriForFile(
                                getApplicationContext(),
                                "com.telterio.hidepicturesgalleryvault.provider", //(use your app signature + ".provider" )
                                new File(sharepath));
                        imageUriArray.add(imageUri);
                    }else {
                        imageUriArray.add(Uri.fromFile(new File(sharepath)));
                    }


                } catch (Exception e)
                {
                    e.printStackTrace();

                }
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {
            // Shares the URIs, then makes the last progress step. With 3 videos the background
            // posts leave the counter at 0, 1, 2, and this call raises it to 3, which equals max
            // and dismisses the dialog.
            share(imageUriArray);
            showProgressDialogHorizontal("ok",mAdapter.getSelectedItemCount());
        }
    }


    private void share(ArrayList<Uri> imageUri) {
        try {
            // Schedules the TimeAlarm broadcast before the share chooser opens.
            startAt10();
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            sharingIntent.setType("video/*");
            sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUri);
            // NEW_TASK lets the share start outside this activity's task; any exception here, such
            // as no app taking the intent, ends in a toast.
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(sharingIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.Unable_to_share_file),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Deletes a directory tree depth-first: each subdirectory is emptied before it is removed,
     * then the directory itself. A plain file passed in is left alone.
     */
    public static void deleteDirectory(File file) {
        if (file.isDirectory()) {
            String[] files = file.list();
            for (int i = 0; i < files.length; i++) {
                File myFile = new File(file, files[i]);
                if (myFile.isDirectory()) {
                    deleteDirectory(myFile);
                    myFile.delete();
                } else {
                    myFile.delete();
                }
            }
            file.delete();
        }
    }

    /**
     * Creates the dialog on the first call while it is null, and adds one on each later call. It
     * dismisses once the counter reaches max, which it can do in either branch.
     */
    private void showProgressDialogHorizontal(String name, int max) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(show_Hide_Video_Gridview);
            progressDialog.setTitle(getResources().getString(R.string.Please_Wait_V));
            progressDialog.setMessage(getResources().getString(R.string.Video_prepare_to_share_V));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setMax(max);
            progressDialog.show();
            progressDialog.setProgress(progressStatus);
        } else {
            progressStatus = progressStatus + 1;
            progressDialog.setProgress(progressStatus);
        }
        if (progressStatus == max) {
            progressDialog.dismiss();

        }
    }

    public void startAt10() {
        Intent intent = new Intent(this, TimeAlarm.class);
        // The fixed request code makes repeated calls reuse one PendingIntent, so setting the
        // alarm again replaces the earlier one instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, 0);
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(this.ALARM_SERVICE);
        // Fires one hour from now: 1000 * 60 * 60 = 3,600,000 ms, waking the device if it is
        // asleep.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * 60 * 60), pendingIntent);
    }

    /**
     * Static so it can be called without a reference to the screen; it posts to the UI thread, and
     * the instance is checked again inside the runnable because it is read again when the runnable
     * runs.
     */
    public static void progress_dilog_Call(String poupt) {
        if(show_Hide_Video_Gridview!=null) {
            show_Hide_Video_Gridview.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(show_Hide_Video_Gridview!=null) {
                        Unhide_progressdilog pluginDialog = new Unhide_progressdilog(show_Hide_Video_Gridview, UNhide_servics.filecopycount, selectedfilesize,"videoactivity",poupt);
                        // Clearing the shared flag makes onBackPressed ignore Back while this
                        // progress dialog is up.
                        Unhide_progressdilog.onbackpresshandal = false;
                        pluginDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        pluginDialog.show();
                        pluginDialog.setCanceledOnTouchOutside(false);
                        pluginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }
                }
            });


        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while an unhide progress dialog has cleared the shared flag; onCreate
        // sets it to true again.
        if(Unhide_progressdilog.onbackpresshandal) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void floating_button_animation(boolean isanimation) {
        // Showing hides the button at once, then after 200 ms plays the enter animation and makes
        // it clickable; hiding waits 200 ms, plays the exit animation and makes it unclickable and
        // gone.
        if (isanimation) {
            addbutton.hide();
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    Animation animationFadeOut = AnimationUtils.loadAnimation(show_Hide_Video_Gridview, R.anim.floationbuttonanimation);
                    addbutton.startAnimation(animationFadeOut);
                    addbutton.show();
                    addbutton.setClickable(true);
                    addbutton.setVisibility(View.VISIBLE);
                }
            }, 200);

        } else {
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    Animation animationFadeOut = AnimationUtils.loadAnimation(show_Hide_Video_Gridview, R.anim.floationb_animation_hide);
                    addbutton.startAnimation(animationFadeOut);
                    addbutton.setClickable(false);
                    addbutton.setVisibility(View.GONE);
                    addbutton.hide();
                }
            }, 200);

        }

    }

    private void image_selected_layout() {
        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);
        allImageSlected.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the select-all state and icon, then applies it to every item through
                // selecetallimage.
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

    /**
     * Shows the no-video icon and text only when the list is empty; with items present nothing
     * here changes, so the layout's own visibility holds.
     */
    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
        if (Utility.hide_video_path.size() == 0) {
            noim_novideo_icon.setImageResource(R.drawable.novideoicon);
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_Video_available_V));
        }
    }


    /**
     * Creates an empty .mp4 in DCIM/Camera whose name starts with a yyyyMMdd_HHmmss timestamp and
     * "_", followed by the random digits createTempFile adds, and keeps it in the file field.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),"Camera");
        file = File.createTempFile(imageFileName, ".mp4", storageDir);
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // -1 is RESULT_OK; only request code 1 starts hiding the recorded video.
        if (resultCode == -1 && requestCode == 1) {
            AsyncTaskRunner taskRunner = new AsyncTaskRunner();
            taskRunner.execute("");
        }
    }

    private void MissingFile(String path) {
        FileMissingDilog Filemissingdilog = new FileMissingDilog(show_Hide_Video_Gridview,path,false);
        Filemissingdilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Filemissingdilog.show();
        Filemissingdilog.setCanceledOnTouchOutside(false);
        Filemissingdilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Hides the video at file into this folder on a background thread, then reloads the folder's
     * list from the database and rebuilds the grid so the new item appears.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            Image_Video_Copy image_video_copy=new Image_Video_Copy();
            try {
                // An IOException is only printed, and the task still returns "ok", so the list is
                // reloaded either way.
                image_video_copy.Hide_videoe(file.getAbsolutePath(),show_Hide_Video_Gridview, name);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("ok")) {
                show_dilog=true;
                Utility.hide_video_path = hide_and_Unhide_DB.getAllapps_lock_unlock("video",""+name);
                setGridRecyclerView();
                // Closes the dialog opened in onPreExecute.
                takevideo_Hide_Dilog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            if (show_dilog) {
                show_dilog=false;
                Take_video_dilog();
            }
        }
    }

    private void Take_video_dilog()
    {
        takevideo_Hide_Dilog = new Takevideo_Hide_Dilog(show_Hide_Video_Gridview);
        takevideo_Hide_Dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        takevideo_Hide_Dilog.show();
        takevideo_Hide_Dilog.setCanceledOnTouchOutside(false);
        takevideo_Hide_Dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * true restores normal mode (forward icon, edit item shown); false shows the white clear icon
     * and hides the edit item, which the toolbar back handler reads to know the mode.
     */
    private void actionbar_buttonchange(boolean changiconoff) {
        if (changiconoff) {
            backbtn.setImageResource(R.drawable.ic_forward);
            editbutton.setVisible(true);
        } else {
            backbtn.setImageResource(android.support.design.R.drawable.abc_ic_clear_material);
            backbtn.setColorFilter(Color.parseColor("#ffffff"));
            editbutton.setVisible(false);
        }
    }

}
