/*
 * Loads the paths and sizes of one bucket's pictures, newest first, into the static
 * Utility.cursorData, which the grid adapter shows and whose positions the selection refers to.
 * The select-all button and the count text are kept in step through setcount after each change.
 * Hide clears the DataBaseUnlockapp queue, adds the selected paths, records their number and
 * starts Copy_in_vid_Service. The service reports back through progress_dilog_Call, which uses the
 * static instance while this screen is alive.
 */
package com.telterio.image;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.Copydilog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.model.MediaObject;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one phone album (extras FOLDERNAME = album name, FOLDERID = bucket id). Taps
 * select; the Hide button queues the selected paths in DataBaseUnlockapp and Copy_in_vid_Service
 * moves them into the vault folder open in Show_Hide_image_Gridview.
 */
public class Show_All_Album_Image extends AppCompatActivity implements ImageAdapter.ViewHolder.ClickListener {

    /**
     * Static handle used by progress_dilog_Call and passed to Copy_in_vid_Service; onDestroy
     * clears it.
     */
    public static Show_All_Album_Image show_All_Album_Image;
    /**
     * Static so progress_dilog_Call can read the batch size as the dialog's total.
     */
    static int selectedfilesize;
    ImageAdapter mAdapter;
    TextView textcountimage;
    ImageView allImageSlected;
    String Select_Images = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_all_album_image);
        show_All_Album_Image = this;
        KillAllActivity.kill_activity(this);
        Bundle b = getIntent().getExtras();
        String bucketname = b.getString("FOLDERNAME");
        // The bucket id is read as a long, matching the type All_Album_Image put.
        long bucketid = b.getLong("FOLDERID");
        Select_Images = getResources().getString(R.string.Select_Images_V);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        ((TextView) v.findViewById(R.id.screen_title)).setText(bucketname);
        ((ImageView) v.findViewById(R.id.imageView2)).setImageResource(R.drawable.imageicon);
        v.findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);

        // The shared static list is replaced on each opening, so positions from an earlier album
        // no longer apply.
        Utility.cursorData = new ArrayList<MediaObject>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        // The bucket id is passed as a selection argument and not joined into the query text.
        Cursor cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{String.valueOf(bucketid)},
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cur != null) {
            while (cur.moveToNext()) {
                Utility.cursorData.add(new MediaObject(cur.getString(0), cur.getInt(1), cur.getInt(2)));
            }
            cur.close();
        }

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new ImageAdapter(this, Utility.cursorData, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));

        textcountimage = (TextView) findViewById(R.id.textcountimage);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        setcount();
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects all unless every picture is already selected; for example, 5 of 12
                // selected becomes 12 of 12, and 12 of 12 becomes 0. An empty album never selects
                // anything, since 0 equals 0.
                boolean selectall = mAdapter.getSelectedItemCount() != Utility.cursorData.size();
                mAdapter.clear_all_Selection();
                if (selectall) {
                    // Toggling after clearing selects each picture exactly once.
                    for (int i = 0; i < Utility.cursorData.size(); i++)
                        mAdapter.toggleall_iteamSelection(i);
                }
                // Every row may have changed, so the whole grid is redrawn.
                mAdapter.notifyDataSetChanged();
                setcount();
            }
        });

        findViewById(R.id.hideripple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing selected means nothing is queued and the service is not started.
                if (mAdapter.getSelectedItemCount() == 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_hide_V), Toast.LENGTH_LONG).show();
                    return;
                }
                DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
                // The queue is emptied first so it holds only this batch.
                dataBaseUnlockapp.clear_allunlockapp();
                List<Integer> selected = mAdapter.getSelectedItems();
                // Selected positions index into cursorData, which must still be the list the
                // adapter shows.
                for (Integer i : selected)
                    dataBaseUnlockapp.insertApp_Data(Utility.cursorData.get(i).getPath());
                selectedfilesize = selected.size();
                // The destination is the folder name held by Show_Hide_image_Gridview.
                new Copy_in_vid_Service(show_All_Album_Image, "image", Show_Hide_image_Gridview.name);
            }
        });
    }

    private void setcount() {
        // For example, 3 selected out of 20 shows the label followed by "(3/20)".
        textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        // The checked icon appears only when every picture is selected and the album is not empty.
        allImageSlected.setImageResource(mAdapter.getSelectedItemCount() == Utility.cursorData.size() && Utility.cursorData.size() > 0
                ? R.drawable.ck : R.drawable.corcleck);
    }

    @Override
    public void onItemClicked(int position) {
        mAdapter.toggleSelection(position);
        setcount();
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // A long press acts as a tap.
        onItemClicked(position);
        return true;
    }

    /**
     * Shows the adding progress for Copy_in_vid_Service; its Done button reopens the vault folder.
     */
    public static void progress_dilog_Call() {
        // The activity may have been destroyed before the service reports, and then no dialog is
        // shown.
        if (show_All_Album_Image != null) {
            // Dialogs must be created on the UI thread, so this can be called from any thread.
            show_All_Album_Image.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Copydilog cdd = new Copydilog(show_All_Album_Image, Copy_in_vid_Service.filecopycount, selectedfilesize, "imageactivity");
                    cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    cdd.show();
                    // The user cannot close the progress by tapping outside it.
                    cdd.setCanceledOnTouchOutside(false);
                    cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the handle, and then it is kept.
        if (show_All_Album_Image == this) {
            show_All_Album_Image = null;
        }
        super.onDestroy();
    }
}
