/*
 * Shows hidden images and videos as a square thumbnail grid in a RecyclerView, with selection
 * handled by SelectableAdapter. Each entry is a String array. Index 0 is the file Glide loads,
 * index 1 is checked for "video", and index 2 gives the file type and GIF test. Taps and long
 * presses go from ViewHolder to the ClickListener as adapter positions.
 */
package com.renbeza.recyleview;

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
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.All_Album_Image;
import com.telterio.navation.MainActivity;
import com.renbeza.spacecleaner.OtherFilesUtility;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

public class Recyleview_ImageAdapter extends SelectableAdapter<Recyleview_ImageAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    ArrayList<String[]> imagedeltepath;
    RecyclerView mrecyclerView;
    private ViewHolder.ClickListener clickListener;
    byte[] bit_image;

    public Recyleview_ImageAdapter(Activity context, ArrayList<String[]> lis, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        this.mContext = context;
        this.imagedeltepath = lis;
        mrecyclerView = recyclerView;
        // Resets the shared Utility.image_selction to one false entry per item whenever an adapter
        // is built.
        Utility.image_selction = new boolean[imagedeltepath.size()];
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = null;
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        view = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view, clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holderr, final int position) {
        final String[] detalpath = imagedeltepath.get(position);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(((ViewHolder) holderr).imgThumb);
        // The thumbnail side is the screen width divided by TabClass's count. For example, 1080 px
        // and a count of 4 give 270 px squares.
        int im_wi = MainActivity.width / TabClass.fiveRowandcolum();
        int fileType = OtherFilesUtility
                .getFileType(detalpath[2]);
        // GIFs skip centerCrop and keep their full frame. Other files are cropped to fill the
        // square.
        if (Utility.IsGiffile(new File(detalpath[2]))) {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(detalpath[0])).toString()).override(im_wi, im_wi)
                    .placeholder(Utility.files_typ_im[fileType]).into(imageViewTarget);

        } else {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(detalpath[0])).toString()).override(im_wi, im_wi)
                    .placeholder(Utility.files_typ_im[fileType]).centerCrop().into(imageViewTarget);
        }
        // INVISIBLE keeps the overlay's space in the layout, so the cell does not shift when
        // selection changes.
        holderr.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // The play icon shows for folder type "video" and also for any file whose type code is 1.
        if (detalpath[1].equalsIgnoreCase("video")) {
            holderr.videoicon.setVisibility(View.VISIBLE);
        } else {
            if (fileType == 1) {
                holderr.videoicon.setVisibility(View.VISIBLE);

            } else {
                holderr.videoicon.setVisibility(View.GONE);
            }
        }
        // The scale-in runs on every bind of an unselected cell, including scrolling back.
        // Selected cells skip it so the overlay does not jump.
        if (!isSelected(position)) {
            ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holderr.itemView);
            scaleInAnimation.animate();
        }

    }

    @Override
    public int getItemCount() {
        return imagedeltepath.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        ImageView imgThumb, videoicon;
        private final ImageView selectedOverlay;
        private ClickListener listener;

        public ViewHolder(View view, ClickListener listener) {
            super(view);
            this.listener = listener;
            imgThumb = (ImageView) view.findViewById(R.id.imgThumbnail);
            videoicon = (ImageView) view.findViewById(R.id.videoiconcover);
            selectedOverlay = (ImageView) itemView
                    .findViewById(R.id.selected_overlay);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            // Utility applies its own display setup to the thumbnail view once, when the holder is
            // created.
            Utility.setimageview_show(imgThumb);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while the item is being
                // removed or rebound.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            // Returning false without a listener leaves the long press unconsumed, so a normal
            // click can still follow.
            return false;
        }

        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);


        }
    }

}
