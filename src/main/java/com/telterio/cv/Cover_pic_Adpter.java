/*
 * Adapter that shows a folder's hidden files as grid thumbnails loaded with Glide and reports taps
 * and long presses by adapter position to a ClickListener. Selection state comes from
 * SelectableAdapter: isSelected drives each cell's overlay, while the host calls toggleSelection
 * and notifies the changes. activityName picks how thumbnails load. "video" and "image" load
 * square thumbnails of a fixed size, and other types get a placeholder chosen by file type through
 * OtherFilesUtility. The nested ViewHolder finds its views once and forwards clicks.
 */
package com.telterio.cv;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.All_Album_Image;
import com.telterio.navation.MainActivity;
import com.renbeza.spacecleaner.OtherFilesUtility;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

public class Cover_pic_Adpter extends SelectableAdapter<Cover_pic_Adpter.ViewHolder> {
    ArrayList<HidendataStore> hideimagepath;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    RecyclerView mrecyclerView;
    boolean isapply_l=false;
    byte[] bit_image;
    String activityName="";
    private ViewHolder.ClickListener clickListener;
    public Cover_pic_Adpter(Context context, ArrayList<HidendataStore> hideimagepath, boolean isapply_l,
                            RecyclerView recyclerView, ViewHolder.ClickListener clickListener,String activityName){
        this.mContext=context;
        this.isapply_l=isapply_l;
        this.hideimagepath=hideimagepath;
        mrecyclerView=recyclerView;
        // Writes a new flag array, one entry per item, to the shared Utility.image_selction field,
        // replacing whatever array it held before.
        Utility.image_selction =new boolean[hideimagepath.size()];
        this.clickListener=clickListener;
        this.activityName=activityName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        mLayoutInflater=LayoutInflater.from(mContext);
        System.out.println("sssppspsps="+All_Album_Image.chakelayout);
        if(isapply_l) {
            view=mLayoutInflater.inflate(R.layout.hideimage_iteam_layout,parent,false);
        }else {
            view = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        }
        return new ViewHolder(view,clickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final HidendataStore applist = hideimagepath.get(position);
            // Visibility is set in both directions because recycled holders keep their previous
            // state.
            if (activityName.equalsIgnoreCase("video")) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoIcon.setVisibility(View.GONE);
            }
        GlideDrawableImageViewTarget glideLogo = new GlideDrawableImageViewTarget(holder.imgThumb);
        // Integer division of the screen width by TabClass.fiveRowandcolum(). With a divisor of 7,
        // a 1080-pixel screen gives 154-pixel thumbnails.
        int width = MainActivity.width / TabClass.fiveRowandcolum();
        if (activityName.equalsIgnoreCase("video")) {
            // override makes Glide size the image to width by width pixels instead of the full
            // file size.
            Glide.with(mContext).load(Uri.fromFile(new File(applist.getHiden_folder_path())).toString()).placeholder(R.drawable.limage).override(width, width).into(glideLogo);
        }else if(activityName.equalsIgnoreCase("image")){
            Glide.with(mContext).load(Uri.fromFile(new File(applist.getHiden_folder_path())).toString()).placeholder(R.drawable.limage).override(width, width).into(glideLogo);
        } else {
            // The file type indexes Utility.files_typ_im to pick the placeholder, and type 1 also
            // shows the video icon. These loads have no size override.
            int fileType=OtherFilesUtility.getFileType(applist.getImage_orignal_path());
            Glide.with(mContext).load(Uri.fromFile(new File(applist.getHiden_folder_path())).toString()).placeholder(Utility.files_typ_im[fileType]).into(glideLogo);
            if(fileType==1){
                holder.videoIcon.setVisibility(View.VISIBLE);
            }else {
                holder.videoIcon.setVisibility(View.GONE);
            }
        }
            // Set on every bind so a recycled cell never shows a stale overlay.
            holder.selectedOverlay.setVisibility(isSelected(position)?View.VISIBLE:View.INVISIBLE);
    }
    @Override
    public int getItemCount() {
        return hideimagepath.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ImageView videoIcon,selectedOverlay;
        ImageView imgThumb;
        private ClickListener listener;
        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = (ImageView) itemView.findViewById(R.id.imgThumbnail);
            videoIcon=(ImageView)itemView.findViewById(R.id.videoiconcover);
            selectedOverlay=(ImageView)itemView.findViewById(R.id.selected_overlay);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
        }
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the holder's position at tap time, which stays correct after items move,
                // rather than the position it was bound at.
                listener.onItemClicked(getAdapterPosition());
            }
        }
        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // The listener's result decides whether the long press is consumed. Without a
                // listener it is not consumed.
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }
        /**
         * Implemented by the host activity, which receives the tapped item's position.
         */
        public interface ClickListener {
            public void onItemClicked(int position);
            public boolean onItemLongClicked(int position);
        }
    }
}
