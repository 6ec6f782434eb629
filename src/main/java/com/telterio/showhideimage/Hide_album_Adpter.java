/*
 * RecyclerView adapter that binds each folder row to a card with a shortened name, an image count
 * and a cover image loaded with Glide. A folder that has a password not yet entered this session
 * shows a count of 0 and a lock placeholder instead of its cover. Taps and long presses go from
 * the ViewHolder to the ClickListener with the adapter position. The card option button calls
 * option_dilog_Call on the static fragment instance. The static isctivity string set by the
 * constructor picks the sizing helpers each ViewHolder applies.
 */
package com.telterio.showhideimage;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_album_Adpter extends SelectableAdapter<Hide_album_Adpter.ViewHolder> {

	private Context mContext;
	private ArrayList<String[]> data;;
	private LayoutInflater mLayoutInflater;
	/**
	 * true inflates the grid card layout and false inflates the list layout.
	 */
	boolean isapply_l = false;
	CoverPhoto_DataBase coverPhoto_DataBase;
	Hide_and_Unhide_DB hide_and_Unhide_DB;
	RecyclerView mrecyclerView;
	/**
	 * Static fields are shared by every adapter; the latest constructor wins. ViewHolder reads
	 * isctivity from them, so a constructor must run before any holder is created.
	 */
	static String isctivity;

	private ViewHolder.ClickListener clickListener;

	/**
	 * Static, so assigning it affects every adapter. The fragment clears it after a stale-position
	 * click so later binds skip the scale-in animation.
	 */
	static boolean isanimationstart;
	FolderNmaeDatabase folderNmaeDatabase;
	FolderPasswordDatabase folderPasswordDatabase;

	public Hide_album_Adpter(Context mcontext, ArrayList<String[]> folder_list, boolean isapply_l,
			RecyclerView mrecyclerView, ViewHolder.ClickListener clickListener, boolean isanimationstart,
			String isactivity) {
		this.mContext = mcontext;
		this.isapply_l = isapply_l;
		this.data = folder_list;
		this.mrecyclerView = mrecyclerView;
		hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
		coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);
		this.clickListener = clickListener;
		this.isanimationstart = isanimationstart;
		folderNmaeDatabase = new FolderNmaeDatabase(mContext);
		folderPasswordDatabase = new FolderPasswordDatabase(mContext);

		this.isctivity = isactivity;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

		mLayoutInflater = LayoutInflater.from(mContext);
		View view = null;

		if (isapply_l) {
			view = mLayoutInflater.inflate(R.layout.album_grid_iteam, viewGroup, false);

		} else {
			view = mLayoutInflater.inflate(R.layout.album_list_iteam, viewGroup, false);

		}
		// The ViewHolder constructor sets its own click listener on this same view, replacing this
		// one.
		view.setOnClickListener(new RecyclerView_click());

		ViewHolder viewHolder = new ViewHolder(view, clickListener);

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		String temp[] = data.get(position);
		// The label below reads the static Hide_and_Unhide_DB.image_number_in_folder after this
		// getcoverpic call for the same folder, so keep this call ahead of the label.
		String coverpath = hide_and_Unhide_DB.getcoverpic("image",
				(temp[1]));

		String foldername = temp[0];
		// A name longer than 20 characters keeps its first 18 and gains "...". A 25-character
		// name, for example, shows as 21 characters.
		if (foldername.length() > 20) {
			foldername = foldername.substring(0, 18) + "...";
		}

		if (folderPasswordDatabase.ispassword(temp[1]).equalsIgnoreCase("null")) {
			holder.albumName.setText(foldername + "\n" + Hide_and_Unhide_DB.image_number_in_folder);
		} else {
			if (Utility.isPassword_give_alreay(temp[1])) {
				holder.albumName.setText(foldername + "\n" + Hide_and_Unhide_DB.image_number_in_folder);
			} else {
				holder.albumName.setText(foldername + "\n" + 0);
			}
		}

		// a cover photo chosen by the user wins over the default one if its file still exists
		ArrayList<String[]> cover_poto = coverPhoto_DataBase.get_coverpic("image",
				(temp[1]));

		// "null" is the sentinel for no chosen cover; index 1 of the cover row holds the file
		// path.
		String cover_path = "null";
		if (cover_poto.size() > 0) {
			cover_path = cover_poto.get(0)[1];
		}

		if (!cover_path.equalsIgnoreCase("null") && new File(cover_path).exists()) {
			coverpath = cover_path;
		}

		GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.setimage);

		// Locked folders whose password was not entered get the folderlock placeholder and no
		// cover.
		if (!folderPasswordDatabase.ispassword(temp[1]).equalsIgnoreCase("null")) {
			if (!Utility.isPassword_give_alreay(temp[1])) {
				Glide.with(mContext).load(Uri.fromFile(new File("")).toString()).centerCrop()
						.placeholder(R.drawable.folderlock).into(imageViewTarget);

			} else {
				// The GIF check uses the original path looked up from the hidden cover path. GIFs
				// load without centerCrop, and other images are center-cropped.
				if (Utility.IsGiffile(new File(hide_and_Unhide_DB.ge_image_orignal("image", coverpath)))) {
					Glide.with(mContext).load(Uri.fromFile(new File(coverpath)).toString())
							.placeholder(R.drawable.limage).into(imageViewTarget);
				} else {
					Glide.with(mContext).load(Uri.fromFile(new File(coverpath)).toString())
							.placeholder(R.drawable.limage).centerCrop().into(imageViewTarget);
				}
			}

		} else {
			if (Utility.IsGiffile(new File(hide_and_Unhide_DB.ge_image_orignal("image", coverpath)))) {
				Glide.with(mContext).load(Uri.fromFile(new File(coverpath)).toString())
						.placeholder(R.drawable.limage).into(imageViewTarget);
			} else {
				Glide.with(mContext).load(Uri.fromFile(new File(coverpath)).toString())
						.placeholder(R.drawable.limage).centerCrop().into(imageViewTarget);
			}

		}

		// Each bind animates the card in while the static flag is true.
		if (isanimationstart) {
			new ScaleInAnimation(holder.itemView).animate();
		}

		holder.optionmenubutton.setVisibility(View.VISIBLE);
		holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isctivity.equalsIgnoreCase("MenuScreen")) {
					if (MenuScreen.hide_ImageAlbumActivity != null) {
					}
				} else {
					// Uses the position captured at bind time, which can be stale after a removal.
					// The fragment's IndexOutOfBoundsException handler covers that case.
					if (Hide_ImageAlbumActivity.hide_ImageAlbumActivity != null) {

						Hide_ImageAlbumActivity.hide_ImageAlbumActivity.option_dilog_Call(position);

					}
				}
			}
		});

	}

	@Override
	public int getItemCount() {

		return data.size();
	}

	@Override
	public long getItemId(int position) {

		return super.getItemId(position);
	}

	/**
	 * Static nested class, so it sees only the adapter's static fields, such as isctivity.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

		private TextView albumName;
		MaterialRippleLayout optionRapple;

		ImageView optionmenubutton;
		ImageView imagebg;
		ImageView setimage;

		private ClickListener listener;

		public ViewHolder(View v, ClickListener listener) {

			super(v);

			this.listener = listener;
			albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
			imagebg = (ImageView) v.findViewById(R.id.transimage);
			setimage = (ImageView) v.findViewById(R.id.albumimage);
			optionmenubutton = (ImageView) v.findViewById(R.id.optionmenubutton);
			optionRapple = (MaterialRippleLayout) v.findViewById(R.id.ripple);
			imagebg.setImageResource(R.drawable.imagecard);
			v.setOnClickListener(this);
			v.setOnLongClickListener(this);
			// "MenuScreen" selects the first-screen sizing for the image, label and option ripple;
			// any other caller gets album-screen sizing.
			if (isctivity.equalsIgnoreCase("MenuScreen")) {
				Utility.setimageview_textmargime_firstscreen(albumName, v.getContext());
				Utility.setimageview_firstscreen(imagebg, setimage);
				Utility.setOptionButoon_po_firstscreen(optionRapple);
			} else {
				Utility.setimageview(imagebg, setimage);
				Utility.setimageview_textmargime(albumName, v.getContext());
				Utility.setOptionButoon_po(optionRapple);
			}

		}

		@Override
		public void onClick(View view) {
			// getAdapterPosition returns -1 while the holder's position is unknown. The fragment
			// handles that through its IndexOutOfBoundsException catch.
			if (listener != null) listener.onItemClicked(getAdapterPosition());
		}

		@Override
		public boolean onLongClick(View v) {
			// Returns the listener's answer so that a consumed long press does not also count as a
			// click.
			if (listener != null) return listener.onItemLongClicked(getAdapterPosition());

			return false;
		}

		public interface ClickListener {

			public void onItemClicked(int position);

			public boolean onItemLongClicked(int position);

		}

	}

	class RecyclerView_click implements View.OnClickListener {

		@Override
		public void onClick(View v) {
		}

	}

}
