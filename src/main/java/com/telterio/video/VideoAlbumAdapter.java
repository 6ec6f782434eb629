/*
 * Lists one row per video album, each showing the album's name, its item count and a thumbnail
 * that Glide loads from the album's file path. A click listener is attached to each row's root
 * view when the view is created. On a click, it finds the row's position in the RecyclerView and
 * opens Show_All_Album_Video for that album. The row count is the size of the data list passed in.
 */
package com.telterio.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.All_Album_Image;

import java.io.File;
import java.util.ArrayList;

public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.ViewHolder>{

	private ArrayList<VideoAlbum> data;
	private LayoutInflater mLayoutInflater;
	RecyclerView mrecyclerView;
    byte[] bit_image;

    boolean isapply_l = false;
	/**
	 * The activity passed to this adapter's constructor, used for inflating, for Glide and for
	 * starting the album screen.
	 */
	public Activity mContext;

    public VideoAlbumAdapter(Activity mContext, ArrayList<VideoAlbum> data, boolean isapply_l,
			RecyclerView mRecyclerView_r) {

		this.mContext = mContext;
        this.isapply_l = isapply_l;
		this.data = data;
		this.mrecyclerView = mRecyclerView_r;

	}
	
	class RecyclerView_click implements View.OnClickListener
	{

		@Override
		public void onClick(View v) {

			// This works because the listener sits on the row's root view, a direct child of
			// mrecyclerView; the position it returns then indexes data.
			int mPosition = mrecyclerView.getChildPosition(v);


			Intent intent_gallery_subfolder = null;

			intent_gallery_subfolder = new Intent(mContext, Show_All_Album_Video.class);

			// The extras "FOLDERNAME" and "FOLDERID" carry the album's bucket display name and
			// bucket id.
			intent_gallery_subfolder.putExtra("FOLDERNAME", data.get(mPosition).getBucketName());



			intent_gallery_subfolder.putExtra("FOLDERID", data.get(mPosition).getBucketId());



			mContext.startActivity(intent_gallery_subfolder);
		}

	}
	static class ViewHolder extends RecyclerView.ViewHolder {
		private TextView albumName;
		ImageView setimage,imagecard;

		private TextView totalnumberof_image;
		ImageView videoicon;



		public ViewHolder(View itemLayoutView) {
			super(itemLayoutView);

			albumName = (TextView) itemLayoutView
					.findViewById(R.id.list_gallery_album_tv_albumname);
		
			
			setimage = (ImageView) itemLayoutView
					.findViewById(R.id.albumimage);
			
		
			totalnumberof_image = (TextView) itemLayoutView
					.findViewById(R.id.totalnumberofimage);
			imagecard = (ImageView) itemLayoutView.findViewById(R.id.transimage);
		
		

		}
	}
	
	@Override
	public VideoAlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		getItemViewType(viewType);

		// The inflater comes from mContext, the activity, rather than from the parent.
		mLayoutInflater = LayoutInflater.from(mContext);
		final View view;
		
		
		System.out.println("sssppspsps="+All_Album_Image.chakelayout);
	
			view = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
		
		
		// Each created view gets its own listener and keeps it when recycled; this stays correct
		// because the position is looked up at click time, not at bind time.
		view.setOnClickListener(new RecyclerView_click());

		return new ViewHolder(view);

	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		
		VideoAlbum mvoie = data.get(position);

		holder.albumName
				.setText( "" + mvoie.getBucketName());
		holder.totalnumberof_image.setText("" + mvoie.getTotalCount());


		// GIF files load without centerCrop and other files load with it; both show the vloding
		// placeholder until the image arrives.
		if(Utility.IsGiffile(new File(mvoie.getData())))
		{
			Glide.with(mContext).load(Uri.fromFile(new File(mvoie.getData())).toString())
					.placeholder(R.drawable.vloding)
					.into(holder.setimage);
		}
		else {

			Glide.with(mContext).load(Uri.fromFile(new File(mvoie.getData())).toString())
					.placeholder(R.drawable.vloding)
					.centerCrop()
					.into(holder.setimage);
		}

	}

	@Override
	public int getItemCount() {

		return data.size();
	}

}
