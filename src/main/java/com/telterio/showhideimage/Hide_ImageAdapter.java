/*
 * A RecyclerView adapter that shows a grid of hidden images from a list of HidendataStore entries.
 * Each cell loads the hidden copy of the file through Glide at a square size derived from the
 * screen width, cropping it unless the original is a GIF. Selection state from SelectableAdapter
 * toggles an overlay on each cell. The first cell triggers a one-time showcase hint. Clicks and
 * long clicks go to ViewHolder.ClickListener by adapter position.
 */
package com.telterio.showhideimage;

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
import com.telterio.allarrylist.ShowCaseView;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.All_Album_Image;
import com.telterio.navation.MainActivity;

import java.io.File;
import java.util.ArrayList;

public class Hide_ImageAdapter extends SelectableAdapter<Hide_ImageAdapter.ViewHolder> {
    private Activity mContext;
    ArrayList<HidendataStore> hideimagepath;
    byte[] bit_image;
    boolean isapply_l = false;
    private LayoutInflater mLayoutInflater;
    RecyclerView mrecyclerView;

    private ViewHolder.ClickListener clickListener;

    public Hide_ImageAdapter(Activity currentmContext,
                             ArrayList<HidendataStore> hideimagepath,
                             boolean isapply_l,
                             RecyclerView recyclerView,
                             ViewHolder.ClickListener clickListener) {
        mContext = currentmContext;
        this.isapply_l = isapply_l;
        this.hideimagepath = hideimagepath;
        mrecyclerView = recyclerView;
        // Replaces the shared Utility selection array with one sized to this list, so every index
        // starts unselected and matches this adapter's positions.
        Utility.image_selction = new boolean[hideimagepath.size()];
        this.clickListener = clickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (getItemViewType(viewType) == 0)
            layout = R.layout.hideimage_iteam_layout;
        else
            layout = R.layout.hideimage_iteam_layout;

        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        // Both branches inflate the same layout whatever isapply_l holds.
        if (isapply_l) {
            View view = mLayoutInflater.inflate(R.layout
                    .hideimage_iteam_layout, parent, false);
            return new ViewHolder(view, clickListener);
        } else {
            View view = mLayoutInflater.inflate(R.layout
                    .hideimage_iteam_layout, parent, false);
            return new ViewHolder(view, clickListener);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HidendataStore iteam = hideimagepath.get(position);
        // The cell side is the screen width split by the column count from TabClass, and the same
        // value is passed to Glide's override to decode at that size.
        int asize = MainActivity.width / TabClass.fiveRowandcolum();
        GlideDrawableImageViewTarget thumbnail = new
                GlideDrawableImageViewTarget(holder.imgThumb);
        // The GIF check uses the original path, but the image is loaded from the hidden folder
        // path. GIFs skip centerCrop, while other images are cropped to fill the square.
        if (Utility.IsGiffile(new File(iteam.getImage_orignal_path()))){
            Glide.with(mContext).load(Uri.fromFile(new File(iteam.getHiden_folder_path()))
                    .toString()).override(asize, asize).placeholder(R.drawable.limage)
                    .into(thumbnail);
        }else{
            Glide.with(mContext).load(Uri.fromFile(new File(iteam.getHiden_folder_path()))
                    .toString()).override(asize, asize).centerCrop().placeholder(R.drawable
                    .limage).into(thumbnail);
        }
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE :
                View.INVISIBLE);
        // Only unselected cells replay the scale-in animation, so toggling selection on a cell
        // does not animate it again.
        if (!isSelected(position))
            new ScaleInAnimation(holder.itemView).animate();
        // The hint shows only for position 0 while the stored flag is 0; saving 1 right after
        // prevents it on any later bind.
        if (position == 0 && ShowCaseView.get_shoocaseview(mContext) == 0) {
            ShowCaseView.ShowOnIteam(holder.imgThumb, mContext);
            ShowCaseView.save_shocaseview(mContext, 1);
        }
    }

    @Override
    public int getItemCount() {
        return hideimagepath.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View
            .OnLongClickListener {

        ImageView imgThumb;
        private final ImageView selectedOverlay;
        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = (ImageView) itemView.findViewById(R.id.imgThumbnail);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition gives the position at click time, which can differ from the
                // one bound if the list has changed since.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // Passes the listener's result back, so the listener decides whether the long
                // click is consumed.
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        public interface ClickListener {
            /**
             * Called when the view is clicked.
             *
             * @param position
             */
            void onItemClicked(int position);


            /**
             * Called when the view is long-clicked.
             *
             * @param position
             * @return true if the callback consumed the long click, false otherwise.
             */
            boolean onItemLongClicked(int position);
        }
    }


}
