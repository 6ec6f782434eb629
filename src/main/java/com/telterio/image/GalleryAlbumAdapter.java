/*
 * Fills a RecyclerView with one row per GalleryPhotoAlbum, each showing the album's bucket name,
 * its item count and a cover image that Glide loads from the file path in getData(). The row
 * layout is picked from isapply_l: grid items when true, list items when false. Taps and long
 * presses go through ViewHolder to the ClickListener with the row's adapter position, so the
 * caller must resolve positions against the same list it passed in.
 */
package com.telterio.image;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.model.GalleryPhotoAlbum;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

public class GalleryAlbumAdapter extends SelectableAdapter<GalleryAlbumAdapter.ViewHolder> {

    /**
     * The context passed to this adapter's constructor.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    boolean isapply_l = false;
    private ArrayList<GalleryPhotoAlbum> data;
    private ViewHolder.ClickListener clickListener;
    RecyclerView mrecyclerView;
    Activity macActivity;

    /**
     * The list is stored by reference; changes the caller makes to it show only after the adapter
     * is notified.
     */
    public GalleryAlbumAdapter(Activity macActivity, Context context, ArrayList<GalleryPhotoAlbum> data, boolean isapply_l, RecyclerView recyclerView, ViewHolder.ClickListener listener) {
        mContext = context;
        this.isapply_l = isapply_l;
        this.data = data;
        this.mrecyclerView = recyclerView;
        this.macActivity = macActivity;
        this.clickListener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        getItemViewType(viewType);

        mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        // isapply_l is set only in the constructor, so switching between grid and list needs a new
        // adapter.
        if (isapply_l) {
            view = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            view = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }

        return new ViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GalleryPhotoAlbum album = data.get(position);

        // Joining with "" forces the CharSequence overload of setText; an int passed on its own
        // would be read as a string resource id.
        holder.albumName.setText("" + album.getBucketName());
        holder.totalnumberof_image.setText("" + album.getTotalCount());

        // Because rows are recycled, Glide replaces any load still pending for this ImageView, so
        // a fast scroll does not leave an old album's cover in a reused row.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(
                holder.setimage);
        // GIFs are loaded without centerCrop
        if (Utility.IsGiffile(new File(album.getData())))
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(album.getData())).toString())
                    .placeholder(R.drawable.limage)
                    .into(imageViewTarget);
        else
            Glide.with(mContext).load(Uri.fromFile(new File(album.getData())).toString())
                    .placeholder(R.drawable.limage).centerCrop().into(imageViewTarget);

    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so it must agree with the list onBindViewHolder indexes into.
        return this.data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView setimage;
        private TextView albumName;
        private TextView totalnumberof_image;
        private ClickListener listener;
        ImageView imagebg;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            albumName = (TextView) itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = (ImageView) itemView.findViewById(R.id.albumimage);
            totalnumberof_image = (TextView) itemView.findViewById(R.id.totalnumberofimage);
            imagebg = (ImageView) itemView.findViewById(R.id.transimage);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);


        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before layout, and that value is passed on unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The listener's result decides whether the long press is consumed; true stops a click
            // from following, and with no listener the press is not consumed.
            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        /**
         * Implemented by the screen that owns the adapter; both methods get adapter positions, not
         * item ids.
         */
        public interface ClickListener {

            void onItemClicked(int position);

            boolean onItemLongClicked(int position);

        }
    }

}
