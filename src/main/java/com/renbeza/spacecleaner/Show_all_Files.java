/*
 * Shows one category of cleanable files in a selectable grid and lets the user delete the chosen
 * ones. The intent extra "OPTIONTYPE" picks the category. The three large-file categories reuse
 * lists already built in Menu_CleanSpace and bind at once. The other categories are scanned by
 * GetData in the background before the adapter is bound. Each tap toggles a file in the shared
 * adapter and adds or subtracts its size from a running total, which drives the delete button's
 * label and enabled state, while static fields let progress_dilog_Call reach the live instance and
 * adapter.
 */
package com.renbeza.spacecleaner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.Cleaner_Delete_progressdialog;
import com.telterio.dilog.Delete_Cleanner_files;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;

import java.io.File;
import java.util.ArrayList;

public class Show_all_Files extends AppCompatActivity implements Cleaner_Adpter.ViewHolder.ClickListener {
    /**
     * Holds the latest instance so the static progress_dilog_Call can reach an activity; it is set
     * in onCreate and cleared when that instance is destroyed.
     */
    public static Show_all_Files show_all_files;
    /**
     * Static, so it keeps the last category across instances; onCreate overwrites it only when the
     * intent carries extras.
     */
    static String FoldeName = "Whatsapp";
    /**
     * Running byte total of the selected files, shared statically and reset to zero in each
     * onCreate; the delete button is enabled only while it is nonzero.
     */
    public static long calculate_one_file_size = 0;
    /**
     * Static so progress_dilog_Call, which has no instance, can read the selected count.
     */
    static Cleaner_Adpter mAdapter;
    MaterialRippleLayout deleteMaterialRippleLayout;
    ArrayList<Clean_File_data> whats_file;
    RecyclerView mRecyclerView;
    RelativeLayout lodingRelativeLayout, relativeLayout_top;
    WhatsappImage whatsappImage;
    TextView textcountimage;
    Button deletebutton;
    String deletetext, actionbartitle, Add_Images = "";
    /**
     * True while every file is selected; the select-all icon toggles it and setchake_unchake
     * recomputes it after each tap.
     */
    public static boolean allimagesel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_album_image);
        // The statics are reset first, since they keep their values from any earlier instance of
        // this screen.
        calculate_one_file_size = 0;
        allimagesel = false;
        show_all_files = this;

        KillAllActivity.kill_activity(this);


        whatsappImage = new WhatsappImage();

        Bundle b = getIntent().getExtras();
        if (b != null) {
            FoldeName = b.getString("OPTIONTYPE");
            totalfilesize = b.getLong("TotalFileSize");

        }

        Add_Images = Launcheractivity.getallstring(show_all_files, R.string.Select_files_V);
        deletetext = Launcheractivity.getallstring(show_all_files, R.string.Delete_V);


        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);


        lodingRelativeLayout = (RelativeLayout) findViewById(R.id.lodingdata);
        // The loading overlay stays up until calladpter hides it, which for scanned categories
        // happens only after GetData finishes.
        lodingRelativeLayout.setVisibility(View.VISIBLE);


        deletebutton = (Button) findViewById(R.id.addbuton2);
        deletebutton.setText(deletetext);


        deleteMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.addbuton);
        // Delete starts grey and disabled because nothing is selected yet.
        Utility.buttoncolor(deleteMaterialRippleLayout).setColor(Color.parseColor("#A0A0A0"));
        deleteMaterialRippleLayout.setClickable(false);
        deleteMaterialRippleLayout.setEnabled(false);
        deleteMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete_dilog_Call();
            }
        });


        // Must run before calladpter, which writes into textcountimage and relativeLayout_top,
        // both looked up here.
        image_selected_layout();


        /// set actionbar title
        if (FoldeName.equalsIgnoreCase("LargevVideo")) {
            actionbartitle = getResources().getString(R.string.LargeVideosFiles);
            // Large-file lists are already built, so the adapter binds synchronously with no
            // background scan.
            whats_file = Menu_CleanSpace.largeVideoList;
            calladpter();
        } else if (FoldeName.equalsIgnoreCase("LargeImage")) {
            actionbartitle = getResources().getString(R.string.LargeImagesFiles);
            whats_file = Menu_CleanSpace.largeImageList;
            calladpter();
        } else if (FoldeName.equalsIgnoreCase("LargeAudio")) {
            actionbartitle = getResources().getString(R.string.LargeAudioFiles);
            whats_file = Menu_CleanSpace.largeAudioList;
            calladpter();
        } else {
            if (FoldeName.equalsIgnoreCase("WhatsApp")) {
                actionbartitle = getResources().getString(R.string.WhatsApp_Media);
            } else if (FoldeName.equalsIgnoreCase("FaceBookFiles")) {
                actionbartitle = getResources().getString(R.string.Facebook);
            } else if (FoldeName.equalsIgnoreCase("DownloadFiles")) {
                actionbartitle = getResources().getString(R.string.Download);
            } else if (FoldeName.equalsIgnoreCase("MessangerFiles")) {
                actionbartitle = getResources().getString(R.string.Messanger);
            }
            // Other categories need a disk scan, so it runs off the main thread, and calladpter
            // follows in onPostExecute.
            new GetData(false).execute();
        }

        // Called after the branch above because it reads actionbartitle.
        actiobar();


    }


    // set Adpter
    public void setGridRecyclerView() {   // set resylervew adpter

        mAdapter = new Cleaner_Adpter(show_all_files, whats_file, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.fiveRowandcolum().
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));


    }

    //set click listiner on recylervew
    @Override
    public void onItemClicked(int position) {

        // Toggling first lets setchake_unchake see the new selection state of this position.
        toggleSelection(position);
        setchake_unchake(position);


    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);

    }

    @Override
    public boolean onItemLongClicked(int position) {
        String path = whats_file.get(position).getFilePath();
        File file_src = new File(path);
        // Nothing opens for a file that no longer exists, but the long click is still consumed.
        if (file_src.exists()) {
            File file = new File(path);
            String name = file.getName();
            // Takes the text after the last dot, so "clip.mp4" gives "mp4"; a name without a dot
            // yields the whole name, since lastIndexOf returns -1.
            String extension = name.substring(name.lastIndexOf(".") + 1);

            // Returns null for extensions the map does not know, and the else branch then sends
            // the intent with a null type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);


            try {

                if (mimeType != null) {


                    Intent myIntent = new Intent();
                    myIntent.setAction(Intent.ACTION_VIEW);
                    File Mydir = new File(path);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        myIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        myIntent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(), "com.telterio.hidepicturesgalleryvault.provider", Mydir), mimeType);
                    } else {
                        myIntent.setDataAndType(Uri.fromFile(Mydir), mimeType);
                    }

                    startActivity(myIntent);


                } else {

                    Intent myIntent = new Intent();
                    myIntent.setAction(Intent.ACTION_VIEW);
                    File Mydir = new File(path);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        myIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        myIntent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(), "com.telterio.hidepicturesgalleryvault.provider", Mydir), mimeType);
                    } else {
                        myIntent.setDataAndType(Uri.fromFile(Mydir), mimeType);
                    }

                    startActivity(myIntent);

                }
            } catch (ActivityNotFoundException e) {
                // no viewer for this type: let the user pick any app
                try {

                    Intent myIntent = new Intent();
                    myIntent.setAction(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        myIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        myIntent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(), "com.telterio.hidepicturesgalleryvault.provider", file), "*/*");
                    } else {
                        myIntent.setDataAndType(Uri.fromFile(file), "*/*");
                    }


                    startActivity(myIntent);

                } catch (Exception e1) {
                }


            }


        }
        // Always consumes the long click, whether or not the file existed or a viewer opened.
        return true;
    }

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView text = (TextView) v.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String title = actionbartitle;

        // shorten long titles so they fit on one line
        if (title.length() > 25) {
            // Keeps the title to at most 25 characters, so a 30-character title becomes its first
            // 22 characters plus "...".
            title = title.substring(0, 22) + "...";
        }

        text.setText(title);


        // Only the custom view is shown, so the toolbar's default title and home icon are hidden.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(v);


        // setStatusBarColor exists only from API 21.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }


        ImageView backbutton = (ImageView) v.findViewById(R.id.backbutton);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }


    private void selecetallimage(boolean allimage) {
        if (allimage == false) {
            // Deselecting all empties the total and the button label, matching the zero case in
            // calculate_one_filesize.
            calculate_one_file_size = 0;
            deletebutton.setText(deletetext);
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + whats_file.size() + ")");
        } else {

            // SelectAllFileAsyncTask selects every item, and the UI updates only when it reports
            // "Done".
            new SelectAllFileAsyncTask(whats_file, mAdapter) {
                @Override
                public void onRecived(String result) {
                    if (result.equalsIgnoreCase("Done")) {
                        textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + whats_file.size() + ")");

                        calculate_one_file_size = 0;
                        // The total is the "TotalFileSize" extra passed in by the caller, not a
                        // sum over the list.
                        calculate_one_file_size = totalfilesize;
                        String val = whatsappImage.format_long(calculate_one_file_size, getApplicationContext());
                        deletebutton.setText(deletetext + " (" + val + ")");


                    }

                }
            }.execute();


        }

    }


    ImageView allImageSlected;
    /**
     * Byte size of the whole category from the "TotalFileSize" extra, used as the total when
     * everything is selected.
     */
    long totalfilesize;

    private void setchake_unchake(int position) {
        // Syncs the select-all icon, which is checked only when every file is selected.
        if (mAdapter.getSelectedItemCount() == whats_file.size()) {

            // This button state is provisional: calculate_one_filesize runs next and sets the
            // button again from the size total.
            Utility.buttoncolor(deleteMaterialRippleLayout).setColor(getResources().getColor(R.color.primary));
            deleteMaterialRippleLayout.setClickable(true);
            deleteMaterialRippleLayout.setEnabled(true);
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            deleteMaterialRippleLayout.setClickable(false);
            deleteMaterialRippleLayout.setEnabled(false);

            Utility.buttoncolor(deleteMaterialRippleLayout).setColor(Color.parseColor("#A0A0A0"));
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);

        }

        // After the toggle, selected means the file was just added. For example, tapping an
        // unselected 2 MB file adds 2 MB, and tapping it again subtracts the same 2 MB.
        if (mAdapter.isSelected(position) == true) {
            textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + whats_file.size() + ")");
            calculate_one_filesize(position, true);

        } else {
            textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + whats_file.size() + ")");
            calculate_one_filesize(position, false);
        }
    }

    private void image_selected_layout() {
        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        relativeLayout_top.setVisibility(View.GONE);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon flips the flag and the button first, then selecetallimage applies the
                // new flag to the adapter.
                if (allimagesel == false) {
                    Utility.buttoncolor(deleteMaterialRippleLayout).setColor(getResources().getColor(R.color.primary));
                    deleteMaterialRippleLayout.setClickable(true);
                    deleteMaterialRippleLayout.setEnabled(true);
                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);
                } else {
                    deleteMaterialRippleLayout.setClickable(false);
                    deleteMaterialRippleLayout.setEnabled(false);
                    Utility.buttoncolor(deleteMaterialRippleLayout).setColor(Color.parseColor("#A0A0A0"));
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                }

                selecetallimage(allimagesel);
            }
        });
    }

    File file;

    private void calculate_one_filesize(final int position, final boolean add) {
        // Activity.runOnUiThread runs the action at once when already on the main thread and posts
        // it otherwise, so views are touched only there.
        show_all_files.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                file = new File(whats_file.get(position).getFilePath());
                if (add) {
                    // Both adding and removing use whatsappImage.getDirectorySize on the same
                    // path, so selecting and deselecting a file cancel out.
                    calculate_one_file_size = calculate_one_file_size + whatsappImage.getDirectorySize(file);

                } else {
                    calculate_one_file_size = calculate_one_file_size - whatsappImage.getDirectorySize(file);

                }

                // A zero total disables delete and drops the size suffix from its label.
                if (calculate_one_file_size == 0) {
                    deleteMaterialRippleLayout.setClickable(false);
                    deleteMaterialRippleLayout.setEnabled(false);
                    Utility.buttoncolor(deleteMaterialRippleLayout).setColor(Color.parseColor("#A0A0A0"));
                    deletebutton.setText(deletetext);
                } else {
                    deleteMaterialRippleLayout.setClickable(true);
                    deleteMaterialRippleLayout.setEnabled(true);
                    Utility.buttoncolor(deleteMaterialRippleLayout).setColor(getResources().getColor(R.color.primary));
                    // The label shows the formatted byte total in parentheses after the delete
                    // text.
                    String val = whatsappImage.format_long(calculate_one_file_size, getApplicationContext());
                    deletebutton.setText(deletetext + " (" + val + ")");
                }

            }
        });
    }


    /**
     * Binds the adapter and swaps the loading overlay for the selection bar, starting the count at
     * 0 of n.
     */
    private void calladpter() {
        setGridRecyclerView();
        lodingRelativeLayout.setVisibility(View.GONE);
        relativeLayout_top.setVisibility(View.VISIBLE);
        textcountimage.setText(Add_Images + "(0/" + whats_file.size() + ")");

    }


    private void delete_dilog_Call() {
        // The dialog receives the adapter, list and category, so it acts on the current selection.
        Delete_Cleanner_files cee = new Delete_Cleanner_files(show_all_files, mAdapter, whats_file, FoldeName);
        cee.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cee.show();
        cee.setCanceledOnTouchOutside(false);
        cee.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Static entry point that shows the delete progress dialog on the current instance; it does
     * nothing when no instance is alive.
     */
    public static void progress_dilog_Call() {
        Show_all_Files activity = show_all_files;
        if (activity != null) {
            // Switches to the main thread, since dialogs must be shown there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The dialog takes its progress count from DeletServics.filecopycount and its
                    // total from the adapter's selected count.
                    Cleaner_Delete_progressdialog cee = new Cleaner_Delete_progressdialog(show_all_files, DeletServics.filecopycount, mAdapter.getSelectedItemCount(), FoldeName);
                    // The static flag is reset before each new progress dialog is shown.
                    Cleaner_Delete_progressdialog.onbackpresshandal = false;
                    cee.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    cee.show();
                    cee.setCanceledOnTouchOutside(false);
                    cee.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            });
        }

    }


    /**
     * Fills whats_file for scanned categories off the main thread, then binds it in onPostExecute.
     */
    class GetData extends AsyncTask<String, String, String> {
        public GetData(boolean b) {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            if (FoldeName.equalsIgnoreCase("WhatsApp")) {
                // WhatsApp, Facebook, Download and Messanger each scan a different source held by
                // whatsappImage.
                whats_file = whatsappImage.Whatsapp_file(whatsappImage.whatsappFiles, getApplication());
            } else {


                if (FoldeName.equalsIgnoreCase("LargevVideo")) {
                    whats_file = Menu_CleanSpace.largeVideoList;

                    // Large-file categories reuse the prebuilt shared lists and skip scanning.
                    return "ok";
                } else if (FoldeName.equalsIgnoreCase("LargeImage")) {
                    whats_file = Menu_CleanSpace.largeImageList;

                    return "ok";
                } else if (FoldeName.equalsIgnoreCase("LargeAudio")) {
                    whats_file = Menu_CleanSpace.largeAudioList;

                    return "ok";
                }

                if (FoldeName.equalsIgnoreCase("FaceBookFiles")) {
                    whats_file = whatsappImage.Whatsapp_file(whatsappImage.facebookfile, getApplication());
                } else if (FoldeName.equalsIgnoreCase("DownloadFiles")) {
                    whats_file = whatsappImage.Whatsapp_file(whatsappImage.downloadfile, getApplication());
                } else if (FoldeName.equalsIgnoreCase("MessangerFiles")) {
                    whats_file = whatsappImage.Whatsapp_file(whatsappImage.messangerfile, getApplication());
                }
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread after the scan, so views can be updated.
            calladpter();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            onBackPressed();
        }
        // Returns true for every item, so the click counts as handled even when it is not home.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if the static still points here, so a newer instance that already replaced
        // it keeps its reference.
        if (show_all_files == this) {
            show_all_files = null;
        }
        super.onDestroy();
    }
}
