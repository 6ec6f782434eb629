/*
 * Queries MediaStore for the path and bucket of every picture, newest first, and groups the rows
 * into one GalleryPhotoAlbum per bucket id. Each album counts its pictures and uses the first row
 * seen as its cover. The list feeds GalleryAlbumAdapter, and a tap passes the album's name and
 * bucket id to Show_All_Album_Image; an empty list shows the no-images message.
 */
package com.telterio.image;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.model.GalleryPhotoAlbum;

import java.util.ArrayList;

/**
 * Lists the phone's picture albums (one row per MediaStore bucket, with its picture count and
 * first picture); a tap opens Show_All_Album_Image to pick pictures of that album to hide.
 */
public class All_Album_Image extends AppCompatActivity implements GalleryAlbumAdapter.ViewHolder.ClickListener {

    /**
     * Static handle to the latest instance; the field shares the class's name.
     */
    public static All_Album_Image All_Album_Image;
    public static int chakelayout = 0;
    ArrayList<GalleryPhotoAlbum> arrayListAlbums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumgridview);
        All_Album_Image = this;
        KillAllActivity.kill_activity(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        ((TextView) v.findViewById(R.id.screen_title)).setText(getResources().getString(R.string.Add_Images_V));
        ((ImageView) v.findViewById(R.id.imageView2)).setImageResource(R.drawable.imageicon);
        v.findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);

        arrayListAlbums = new ArrayList<GalleryPhotoAlbum>();
        // Column order fixes the indexes read below: 0 bucket id, 1 bucket name, 2 file path.
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        // Sorting by DATE_TAKEN descending makes the first row of each bucket its newest picture.
        Cursor cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // query can return null, and then the album list stays empty.
        if (cur != null) {
            while (cur.moveToNext()) {
                long bucketId = cur.getLong(0);
                GalleryPhotoAlbum album = null;
                // A linear search of the albums found so far for each row; bucket ids are unique
                // in the list, so at most one album matches.
                for (GalleryPhotoAlbum a : arrayListAlbums) {
                    if (a.getBucketId() == bucketId)
                        album = a;
                }
                // The first (newest) picture of a bucket becomes its cover.
                if (album == null) {
                    album = new GalleryPhotoAlbum();
                    album.setBucketId(bucketId);
                    album.setBucketName(cur.getString(1));
                    album.setData(cur.getString(2));
                    arrayListAlbums.add(album);
                }
                // Runs for each row, the first included; for example, a bucket with three pictures
                // ends as one album with a count of 3.
                album.setTotalCount(album.getTotalCount() + 1);
            }
            cur.close();
        }

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setAdapter(new GalleryAlbumAdapter(this, this, arrayListAlbums, false, mRecyclerView, this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // With no albums the list stays empty and the icon and message explain why.
        if (arrayListAlbums.size() == 0) {
            ImageView noimageicon = (ImageView) findViewById(R.id.noim_novideo_icon);
            TextView v_text = (TextView) findViewById(R.id.no_im_v_text);
            noimageicon.setImageResource(R.drawable.noimageicon);
            noimageicon.setVisibility(View.VISIBLE);
            v_text.setVisibility(View.VISIBLE);
            v_text.setText(getResources().getString(R.string.No_Images_available_V));
        }
    }

    @Override
    public void onItemClicked(int position) {
        Intent intent = new Intent(this, Show_All_Album_Image.class);
        // Show_All_Album_Image reads the name as its title and the id to query that bucket.
        intent.putExtra("FOLDERNAME", arrayListAlbums.get(position).getBucketName());
        intent.putExtra("FOLDERID", arrayListAlbums.get(position).getBucketId());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // Long presses are consumed and do nothing.
        return true;
    }
}
