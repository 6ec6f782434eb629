/*
 * Binds each HidendataStore in the list to a grid cell. Glide loads a square, centre-cropped frame
 * of the file at its hidden folder path, the video badge is shown, and the selection overlay
 * follows SelectableAdapter's isSelected for that position. Clicks and long clicks go from each
 * ViewHolder to the ClickListener given to the constructor, carrying the adapter position.
 */
package com.telterio.Show_h_video;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of hidden videos: a frame of each hidden copy with the video badge and a selection overlay.
 */
public class Hide_VideoAdapter extends SelectableAdapter<Hide_VideoAdapter.ViewHolder> {
    private Activity mContext;
    ArrayList<HidendataStore> hidevideopath;
    boolean isapply_l = false;
    RecyclerView mrecyclerView;
    private ViewHolder.ClickListener clickListener;

    public Hide_VideoAdapter(Activity mContext, ArrayList<HidendataStore> hidevideopath, boolean isapply_l,
                             RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        this.mContext = mContext;
        this.hidevideopath = hidevideopath;
        this.isapply_l = isapply_l;
        this.mrecyclerView = recyclerView;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hideimage_iteam_layout, parent, false);
        return new ViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HidendataStore iteam = hidevideopath.get(position);
        // Cell edge in pixels is the screen width divided by TabClass.fiveRowandcolum(). For
        // example, if it returns 4 on a 1080-wide screen, this is 270, and Glide decodes a 270 x
        // 270 frame instead of the full size.
        int asize = MainActivity.width / TabClass.fiveRowandcolum();
        GlideDrawableImageViewTarget thumbnail = new GlideDrawableImageViewTarget(holder.imgThumb);
        // The path becomes a file URI string, and the placeholder shows until the frame is loaded.
        Glide.with(mContext).load(Uri.fromFile(new File(iteam.getHiden_folder_path())).toString())
                .override(asize, asize).centerCrop().placeholder(R.drawable.vloding).into(thumbnail);
        // Set on every bind because holders are recycled, and every item in this list is a video.
        holder.videoicon.setVisibility(View.VISIBLE);
        // Both states are set each time so that a recycled holder does not keep the overlay of its
        // previous position.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // Unselected cells replay the scale-in animation on every bind, so a cell that is
        // deselected and rebound animates again, while selected cells stay still.
        if (!isSelected(position))
            new ScaleInAnimation(holder.itemView).animate();
    }

    @Override
    public int getItemCount() {
        // Backed directly by the caller's list, so after changing that list the caller must notify
        // the adapter.
        return hidevideopath.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imgThumb, videoicon;
        private final ImageView selectedOverlay;
        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = (ImageView) itemView.findViewById(R.id.imgThumbnail);
            videoicon = (ImageView) itemView.findViewById(R.id.videoiconcover);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // Applied once, when the holder is created, not on each bind.
            Utility.setimageview_show(imgThumb);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed
                // before layout caught up, and the listener receives that value unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // Returning true consumes the long click, so no ordinary click follows it.
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }
}
