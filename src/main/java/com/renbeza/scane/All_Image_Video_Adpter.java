/*
 * Binds a list of AllPhotoData entries to RecyclerView grid cells. Each file loads as a square
 * Glide thumbnail, and each cell shows either a width-by-height label or a video icon. The
 * Activityname string given at construction picks one mode for all cells: "image" in any case
 * shows dimensions, and any other value shows the video icon. The inherited isSelected drives a
 * selection overlay. Taps and long presses go through ViewHolder to the ClickListener, which
 * receives the adapter position.
 */
package com.renbeza.scane;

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
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

public class All_Image_Video_Adpter  extends SelectableAdapter<All_Image_Video_Adpter.ViewHolder>{
    private Context mContext;

    private ArrayList<AllPhotoData> data;

    private ViewHolder.ClickListener clickListener;

    private LayoutInflater mLayoutInflater;
    RecyclerView mrecyclerView;
    byte[] bit_image;
    DataBaseUnlockapp dataBaseUnlockapp;

    String Activityname;
    /**
     * The list is stored by reference, so changes the caller makes to it are seen by getItemCount
     * and the next bind.
     */
    public All_Image_Video_Adpter(Context context, ArrayList<AllPhotoData> data, RecyclerView mrecyclerView, ViewHolder.ClickListener listener,String Activityname) {
        this.mContext = context;
        this.data = data;
        this.mrecyclerView=mrecyclerView;
        this.clickListener = listener;
        dataBaseUnlockapp=new DataBaseUnlockapp(mContext);
        this.Activityname=Activityname;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        mLayoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false so that RecyclerView can add the view itself, while passing parent
        // still lets the layout params resolve.
        View v = mLayoutInflater.inflate(R.layout.addimageiteamlayout, parent, false);
        ViewHolder vh = new ViewHolder(v , clickListener);


        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AllPhotoData allPhotoData=data.get(position);

        // Integer division of MainActivity.width by the value from TabClass.fiveRowandcolum()
        // gives the square thumbnail side. For example, 1080 and 4 give 270, so Glide decodes at
        // 270x270.
        int TabClassHeight=  MainActivity.width/ TabClass.fiveRowandcolum();

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);
        // GIFs are loaded without centerCrop
        if(Utility.IsGiffile(new File(allPhotoData.getPath())))
        {
            Glide
                    .with(mContext)
                    .load( Uri. fromFile(new File(allPhotoData.getPath())).toString())
                    .override(TabClassHeight , TabClassHeight )
                    .placeholder(R.drawable.limage)
                    .into(imageViewTarget);
        }
        else
        {
            Glide
                    .with(mContext)
                    .load( Uri. fromFile(new File(allPhotoData.getPath())).toString())
                    .override(TabClassHeight , TabClassHeight )
                    .placeholder(R.drawable.limage)
                    .centerCrop()
                    .into(imageViewTarget);
        }
        // A recycled holder may still show a previous cell's overlay, so visibility is set
        // explicitly on every bind.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        if (Activityname.equalsIgnoreCase("image"))
        {
            // Width and height come from the MediaStore and are stored as 0 when it had none, so
            // such images show "0x0".
            String number=allPhotoData.getWeight()+"x"+allPhotoData.getHeight();
            holder.imagesize.setText(number);
            holder.videoicon.setVisibility(View.GONE);
        }
        else{
            holder.videoicon.setVisibility(View.VISIBLE);
            holder.imagesize.setVisibility(View.GONE);
        }

        // The scale-in animation plays on every bind of an unselected cell, including when it
        // scrolls back into view. Selected cells are not animated.
        if (!isSelected(position)) {
            new ScaleInAnimation(holder.itemView).animate();
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches one cell's child views and forwards its click events, with the current adapter
     * position, to the listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView imagesize;
        ImageView imgThumb,videoicon;
        private ClickListener listener;
        private final ImageView selectedOverlay;
        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = (ImageView) itemView.findViewById(R.id.imgThumbnail);
            imagesize= (TextView) itemView.findViewById(R.id.imagesize);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            videoicon= (ImageView) itemView.findViewById(R.id.videoicon);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition reflects pending adapter changes and can be
                // RecyclerView.NO_POSITION (-1) while the item is being removed, so the listener
                // may receive -1.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            // Without a listener the long press is not consumed, so the view's default handling
            // continues.
            return false;
        }

        public interface ClickListener {
            void onItemClicked(int position);
            boolean onItemLongClicked(int position);
        }
    }
}
