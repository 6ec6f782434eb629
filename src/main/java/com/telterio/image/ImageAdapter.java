/*
 * Shows a grid of image thumbnails for a list of MediaObject entries, each sized to one column of
 * the screen width, with a selection overlay and a pixel-size caption. Selection state comes from
 * SelectableAdapter's isSelected, so after the caller changes selection the affected rows must be
 * rebound to update the overlay. Rows that are not selected play a scale-in animation each time
 * they are bound. Clicks and long presses are passed to the caller's ClickListener as adapter
 * positions.
 */
package com.telterio.image;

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
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.model.MediaObject;
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends SelectableAdapter<ImageAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    boolean isapply_l = false;
    private ArrayList<MediaObject> data;
    DataBaseUnlockapp dataBaseUnlockapp;
    private ViewHolder.ClickListener clickListener;
    RecyclerView mrecyclerView;

    /**
     * Also opens a DataBaseUnlockapp from the given context when the adapter is built.
     */
    public ImageAdapter(Context context, ArrayList<MediaObject> data, boolean isapply_l, RecyclerView recyclerView, ViewHolder.ClickListener listener) {
        mContext = context;
        this.isapply_l = isapply_l;
        this.data = data;
        this.mrecyclerView = recyclerView;
        this.clickListener = listener;
        dataBaseUnlockapp = new DataBaseUnlockapp(this.mContext);


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = null;

        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        if (isapply_l) {
            view = mLayoutInflater.inflate(R.layout.addimageiteamlayout, parent, false);
        } else {
            view = mLayoutInflater.inflate(R.layout.addimageiteamlayout, parent, false);
        }
        return new ViewHolder(view, clickListener);

    }

    byte[] bit_image;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MediaObject mediaObject = data.get(position);

        // One thumbnail edge is the screen width divided by the column count, e.g. 1080 px across
        // 4 columns gives 270 px; Glide decodes at that size, and a count of 0 would throw
        // ArithmeticException.
        Integer vfive = TabClass.fiveRowandcolum();
        int _vfive = MainActivity.width / vfive;

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(
                holder.imgThumb);
        // GIFs are loaded without centerCrop
        if (Utility.IsGiffile(new File(mediaObject.getPath())))
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(mediaObject.getPath())).toString())
                    .override(_vfive, _vfive)
                    .placeholder(R.drawable.limage)
                    .into(imageViewTarget);
        else
            Glide.with(mContext).load(Uri.fromFile(new File(mediaObject.getPath())).toString())
                    .override(_vfive, _vfive).placeholder(R.drawable.limage).centerCrop().into(imageViewTarget);

        // Both states are set on every bind because rows are recycled; setting only VISIBLE would
        // leave the overlay on a reused row for an unselected item.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // getWeight gives the first number and getHeight the second, so 1920 and 1080 read
        // "1920x1080".
        String imagesizetext = mediaObject.getWeight() + "x" + mediaObject.getHeight();
        holder.imagesize.setText(imagesizetext);

        // Selected rows skip the animation, so a rebind caused by selecting a row shows the
        // overlay without the row scaling in again.
        if (!isSelected(position)) {
            ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
            scaleInAnimation.animate();
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imgThumb;
        private ClickListener listener;
        private final ImageView selectedOverlay;
        private TextView imagesize;

        /**
         * The row view carries both listeners, so a tap anywhere in the cell, overlay included,
         * reaches the ClickListener.
         */
        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = (ImageView) itemView.findViewById(R.id.imgThumbnail);
            imagesize = (TextView) itemView.findViewById(R.id.imagesize);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position may be RecyclerView.NO_POSITION (-1) during removal, and it is
                // passed on as is.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // Returning true consumes the long press so no click follows it; without a
                // listener the press is left unconsumed.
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
