/*
 * Lists the videos of one MediaStore bucket, newest first, in a selectable grid. Their file paths
 * are kept in videopath, indexed by adapter position. On Hide, the selected paths replace the
 * contents of DataBaseUnlockapp and Copy_in_vid_Service is built for the open video folder.
 * progress_dilog_Call later reads the static instance and selectedfilesize, both of which are set
 * here first. onDestroy clears the instance only while it is still this screen.
 */
package com.telterio.video;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.Copydilog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.Copy_in_vid_Service;
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The videos of one device album (extras FOLDERNAME, FOLDERID). Tapped videos are selected; Hide
 * queues their paths and moves them into the open video folder (Show_Hide_Video_Gridview.name).
 */
public class Show_All_Album_Video extends AppCompatActivity {
	/**
	 * Read by progress_dilog_Call. When it is null, no screen is alive and no dialog is shown.
	 */
	public static Show_All_Album_Video show_All_Album_Video;
	/**
	 * Number of videos queued by the last Hide. It is the total that the progress dialog counts
	 * toward.
	 */
	static int selectedfilesize;
	RecyclerView mRecyclerView;
	VideoAdapter mAdapter;
	ArrayList<String> videopath;
	DataBaseUnlockapp dataBaseUnlockapp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_all_album_video);
		show_All_Album_Video = this;
		KillAllActivity.kill_activity(this);
		// The launching intent is expected to carry FOLDERNAME for the title and FOLDERID, the
		// bucket id that is queried.
		Bundle b = getIntent().getExtras();
		actiobar(b.getString("FOLDERNAME"));
		videopath = getAlbumVideos(b.getLong("FOLDERID"));
		dataBaseUnlockapp = new DataBaseUnlockapp(this);
		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		mAdapter = new VideoAdapter();
		mRecyclerView.setAdapter(mAdapter);
		// The column count comes from TabClass.fiveRowandcolum, the same value onBindViewHolder
		// divides the screen width by.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
		findViewById(R.id.hideripple).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide_selected();
			}
		});
	}

	private ArrayList<String> getAlbumVideos(long bucketId) {
		ArrayList<String> paths = new ArrayList<String>();
		// The query reads only the file path column. It filters on the bucket with a bound
		// argument and sorts by DATE_TAKEN descending, so position 0 is the newest video.
		Cursor cur = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Video.Media.DATA}, MediaStore.Video.Media.BUCKET_ID + " = ?",
				new String[]{String.valueOf(bucketId)}, MediaStore.Video.Media.DATE_TAKEN + " DESC");
		// A null cursor leaves the list empty, so the grid shows nothing.
		if (cur != null) {
			while (cur.moveToNext()) {
				paths.add(cur.getString(0));
			}
			cur.close();
		}
		return paths;
	}

	private void hide_selected() {
		// With nothing selected, a toast is shown and the queue is left untouched.
		if (mAdapter.getSelectedItemCount() == 0) {
			Toast.makeText(this, getString(R.string.Please_Select_video_to_hide_V), Toast.LENGTH_SHORT).show();
			return;
		}
		// The queue holds exactly this selection; Copy_in_vid_Service hides every queued path.
		dataBaseUnlockapp.clear_allunlockapp();
		// Selected positions come back in ascending order, so paths are queued in grid order. Each
		// position indexes videopath directly.
		for (Integer i : mAdapter.getSelectedItems()) {
			dataBaseUnlockapp.insertApp_Data(videopath.get(i));
		}
		// Stored before the service is built, so the progress dialog already has its total.
		selectedfilesize = mAdapter.getSelectedItemCount();
		new Copy_in_vid_Service(this, "video", Show_Hide_Video_Gridview.name);
	}

	/**
	 * Shows the adding progress; Copy_in_vid_Service updates it.
	 */
	public static void progress_dilog_Call() {
		if (show_All_Album_Video != null) {
			// Callers may be on a background thread, so the dialog is created on the UI thread.
			show_All_Album_Video.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Progress is handed over as Copy_in_vid_Service.filecopycount out of
					// selectedfilesize.
					Copydilog cdd = new Copydilog(show_All_Album_Video, Copy_in_vid_Service.filecopycount, selectedfilesize, "videoactivity");
					cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
					cdd.show();
					// Touching outside the dialog does not close it while videos are being moved.
					cdd.setCanceledOnTouchOutside(false);
					cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		if (show_All_Album_Video == this) {
			show_All_Album_Video = null;
		}
		super.onDestroy();
	}

	private void actiobar(String foldername) {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
		((TextView) v.findViewById(R.id.screen_title)).setText(foldername);
		((ImageView) v.findViewById(R.id.imageView2)).setImageResource(R.drawable.videoicon);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(v);
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
		v.findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}

	class VideoAdapter extends SelectableAdapter<VideoAdapter.ViewHolder> {

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(Show_All_Album_Video.this).inflate(R.layout.hideimage_iteam_layout, parent, false));
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			// Thumbnails are loaded as squares of screen width divided by the column count; for
			// example 1080 px over 5 columns gives 216 px.
			int size = MainActivity.width / TabClass.fiveRowandcolum();
			Glide.with(Show_All_Album_Video.this).load(Uri.fromFile(new File(videopath.get(position))).toString())
					.override(size, size).centerCrop().placeholder(R.drawable.vloding).into(holder.imgThumb);
			holder.videoicon.setVisibility(View.VISIBLE);
			// Recycled holders are reset on every bind. INVISIBLE keeps the overlay's space in the
			// layout.
			holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
		}

		@Override
		public int getItemCount() {
			return videopath.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			ImageView imgThumb, videoicon, selectedOverlay;

			ViewHolder(View itemView) {
				super(itemView);
				imgThumb = (ImageView) itemView.findViewById(R.id.imgThumbnail);
				videoicon = (ImageView) itemView.findViewById(R.id.videoiconcover);
				selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
				itemView.setOnClickListener(this);
				Utility.setimageview_show(imgThumb);
			}

			@Override
			public void onClick(View v) {
				// getAdapterPosition gives the cell's current position. toggleSelection flips it
				// and redraws that cell.
				toggleSelection(getAdapterPosition());
			}
		}
	}
}
