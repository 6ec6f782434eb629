/*
 * Builds the video album list from the device's MediaStore. One query reads each video's bucket
 * id, bucket name, date taken and file path, and the first row seen for each bucket becomes a
 * VideoAlbum. A second query on that bucket supplies the album's count. The albums feed a
 * VideoAlbumAdapter in a RecyclerView that is centred and narrowed by a percentage margin. An
 * empty-state icon and message appear when no album is found, and a custom action bar with a back
 * button sits on top.
 */
package com.telterio.video;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.allarrylist.ScreenDimension;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;

public class Videoes_Album_Activity extends AppCompatActivity {
	RecyclerView mRecyclerView;
	/**
	 * Filled only by getVideoList and read by IstBucketId and NoImageIconshoe, so it must be
	 * complete before the empty-state check runs.
	 */
	private ArrayList<VideoAlbum> arrayListAlbums;
	/**
	 * Used only inside videoCountByAlbum, where it is opened and closed on each call.
	 */
	private Cursor mVideoCursor = null;
	private VideoAlbumAdapter videoAlbumAdapter;
	public static Videoes_Album_Activity videoes_Album_Activity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.albumgridview);
		videoes_Album_Activity=this;
		KillAllActivity.kill_activity(videoes_Album_Activity);
		arrayListAlbums = new ArrayList<VideoAlbum>();
        mRecyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);

		// The width is the screen width minus recyleviewMarzine percent of it: a width of 1000
		// with a margin of 10 gives 1000 - 1000 / 100 * 10 = 900.
		double main_width = ScreenDimension.getWeight(videoes_Album_Activity)
				- ((ScreenDimension.getWeight(videoes_Album_Activity)) / 100 * ScanlayoutSize.recyleviewMarzine);

		RelativeLayout.LayoutParams params_main = new RelativeLayout.LayoutParams((int) main_width,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params_main.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params_main.addRule(RelativeLayout.BELOW, R.id.toolbar1);

		// Adds only a 20-pixel top gap; horizontal centring comes from the CENTER_HORIZONTAL rule.
		params_main.setMargins(0, 20, 0, 0);
		mRecyclerView.setLayoutParams(params_main);		
		// getVideoList must run first, because NoImageIconshoe decides from the album list it
		// fills.
		getVideoList();
		NoImageIconshoe();

		actiobar();



	}
	private void getVideoList() {
		
		String[] projection ={
			    MediaStore.Video.Media.BUCKET_ID,
			    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
			    MediaStore.Video.Media.DATE_TAKEN,
			    MediaStore.Video.Media.DATA};
				Uri images = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				
				// The query has no selection and no sort order, so it returns every external video
				// in the provider's default order; the first row of each bucket supplies that
				// album's date and thumbnail path.
				Cursor cur = getContentResolver().query(images, projection, null,null, null);
				Log.v("ListingImages", " query count=" + cur.getCount());
				
				
				// moveToFirst fails on an empty result, leaving the list empty; the adapter is
				// still set below.
				if (cur.moveToFirst()) {
					
				    String bucket;
				    String date;
				    String data;
				    long bucketId;
				    int bucketColumn = cur.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
				    int dateColumn = cur.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
				    int dataColumn = cur.getColumnIndex(MediaStore.Video.Media.DATA);
				    int bucketIdcolumn=cur.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
				    
				    do {
				    	
				        bucket = cur.getString(bucketColumn);
				        date = cur.getString(dateColumn);
				        data = cur.getString(dataColumn);
				        // The bucket id is read as an int and widened to long before it is
				        // compared and stored.
				        bucketId=cur.getInt(bucketIdcolumn);
				       
				       
				        // Skips buckets already added. A bucket with a null or empty name is never
				        // added, so each of its rows is checked again and skipped again.
				        if(IstBucketId(bucketId))
				        {
				        if (bucket != null && bucket.length() > 0) {
				        	VideoAlbum vAlbum=new VideoAlbum();
				        	
				        	vAlbum.setBucketId(bucketId);
				        	vAlbum.setBucketName(bucket);
				        	vAlbum.setDateTaken(date);
				        	vAlbum.setData(data);
				        	// Runs one extra query for each new album to count its videos.
				        	vAlbum.setTotalCount(videoCountByAlbum(bucketId));
				        
				            arrayListAlbums.add(vAlbum);
				            
				        
				        
				            Log.v("ListingImages", " bucket=" + bucket 
				                        + "  date_taken=" + date 
				                        + "  _data=" + data
				                        + " bucket_id="+bucketId);
				        }}
				    } while (cur.moveToNext());
				}

				cur.close();
				setGridRecyclerView();
	}
	private int videoCountByAlbum(long bucketId) {
		int videoCount=0;
		try {
			// Matches the bucket id as a double-quoted literal; the rows are sorted by date taken,
			// but only their count is used.
			String selectionMediaType = MediaStore.Video.Media.BUCKET_ID + " = \"" + bucketId + "\"";
			mVideoCursor = getContentResolver().query(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
					selectionMediaType, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

			if (mVideoCursor.getCount() > 0) {
				videoCount= mVideoCursor.getCount();
			}
			mVideoCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
				// Also returns 0 when the bucket has no rows, since the count is copied only when
				// it is positive.
				return videoCount;
	}
	public void setGridRecyclerView() {
		// Passes false for isapply_l and hands the adapter this RecyclerView so its click listener
		// can map a row view back to a position; the rows are laid out vertically by a
		// LinearLayoutManager.
		videoAlbumAdapter = new VideoAlbumAdapter(videoes_Album_Activity, arrayListAlbums,false,mRecyclerView);
		mRecyclerView.setAdapter(videoAlbumAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		    // Only the home item is handled here; all others go to the superclass.
		    case android.R.id.home:
		    	onBackPressed();
		        return true;
		    
		}
		return super.onOptionsItemSelected(item);
	}
    private void actiobar() {
		
		
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar();
		final LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.actionbar_layout_for_all, null);
		TextView t1 = (TextView) v.findViewById(R.id.screen_title);
		ImageView iv = (ImageView) v.findViewById(R.id.imageView2);
		iv.setImageResource(R.drawable.videoicon);
		// Titles longer than 12 characters are cut to their first 9 plus "...".
		if (Launcheractivity.getallstring(videoes_Album_Activity,R.string.Add_Video_V).length() > 12) {

			t1.setText(Launcheractivity.getallstring(videoes_Album_Activity,R.string.Add_Video_V).substring(0, 9) + "...");
		} else {
			t1.setText(Launcheractivity.getallstring(videoes_Album_Activity,R.string.Add_Video_V));

		}

		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(v);

		if (Build.VERSION.SDK_INT >= 21) {

			Window window = getWindow();

			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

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

	private void NoImageIconshoe() {

		ImageView noimageicon=(ImageView)findViewById(R.id.noim_novideo_icon);
		TextView v_text=(TextView)findViewById(R.id.no_im_v_text);

		// Only shows the empty-state views; nothing here hides them when albums exist.
		if(arrayListAlbums.size()==0)
		{
			noimageicon.setImageResource(R.drawable.novideoicon);
			noimageicon.setVisibility(View.VISIBLE);
			v_text.setVisibility(View.VISIBLE);
			v_text.setText(getResources().getString(R.string.No_Video_in_gallery_V));
		}

	}

	// true if no album with this bucket id has been added yet
	private boolean  IstBucketId(long bucketdId) {

		// A linear scan over the albums added so far, repeated for every cursor row; an empty list
		// gives true at once.
		for( int i = 0; i < arrayListAlbums.size(); i++) {
			if(arrayListAlbums.get(i).getBucketId()==bucketdId)
				return false;
		}

		return true;
	}
		
	}
