/*
 * RecyclerView adapter that shows a grid of hidden files, one cell per HidendataStore entry in the
 * list passed in. Each bind reads the file type from the entry's original path, loads a square
 * thumbnail of the hidden copy through Glide, and either shows a video badge or a filename strip.
 * Selection state comes from SelectableAdapter and drives two overlays and a scale-in animation.
 * Row clicks and long-clicks go back to the caller's ClickListener with the adapter position.
 */
package com.telterio.otherfiles;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.renbeza.spacecleaner.OtherFilesUtility;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.ShowCaseView;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.image.All_Album_Image;
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

public class Hide_OtherFiles_Adapter extends SelectableAdapter<Hide_OtherFiles_Adapter.ViewHolder> {
    private Activity mContext;
    /**
     * Backing list, held by reference. getItemCount and every bind read it directly, so changes
     * the caller makes appear once the adapter is notified.
     */
    ArrayList<HidendataStore> hideimagepath;
    boolean isapply_l = false;
    RecyclerView mrecyclerView;
    byte[] bit_image;
    private LayoutInflater mLayoutInflater;
    private ViewHolder.ClickListener clickListener;

    public Hide_OtherFiles_Adapter(Activity mContext, ArrayList<HidendataStore> date, boolean isapply_l, RecyclerView
            mrecyclerView, ViewHolder.ClickListener clickListener) {
        this.mContext = mContext;
        this.isapply_l = isapply_l;
        this.hideimagepath = date;
        this.mrecyclerView = mrecyclerView;
        this.clickListener = clickListener;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each entry carries two paths: the original path decides type and label, and the hidden
        // folder path is the file actually loaded.
        HidendataStore americanIdolDataStore = hideimagepath.get(position);

// Types 0 and 1 are handled as media, and type 1 also gets the video badge. The value indexes
// Utility.files_typ_im for the placeholder, so it must stay within that array's range.
int filrtype=    OtherFilesUtility.getFileType(  americanIdolDataStore.getImage_orignal_path())   ;
        int numofrow = TabClass.fiveRowandcolum();
        // Cell edge in pixels, found by integer division of the screen width by the column count.
        // For example, a width of 1080 and 4 columns give 270. A column count of zero would throw
        // ArithmeticException.
        int s = MainActivity.width / numofrow;
        File hidenfile = new File(americanIdolDataStore.getHiden_folder_path());


        // A new target is made on each bind, wrapping this holder's thumbnail view.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);

        if(filrtype==0||filrtype==1){

            // GIFs are loaded without centerCrop
            if(Utility.IsGiffile(new File(americanIdolDataStore.getImage_orignal_path())))   {
                Glide.with(mContext).load(Uri.fromFile(hidenfile).toString()).placeholder(Utility.files_typ_im[filrtype]).override(s, s).into(imageViewTarget);
            }else {



                Glide.with(mContext).load(Uri.fromFile(hidenfile).toString()).placeholder(Utility.files_typ_im[filrtype]).override(s, s).centerCrop().into(imageViewTarget);

            }


        }else {
            // Non-media files still go through Glide at the same size with centerCrop. Their type
            // placeholder shows while the load runs.
            Glide.with(mContext).load(Uri.fromFile(hidenfile).toString()).placeholder(Utility.files_typ_im[filrtype]).override(s, s).centerCrop().into(imageViewTarget);

        }




// Both views are set in every branch because holders are recycled. A badge or label left over from
// an earlier item would otherwise stay visible.
if(filrtype==0||filrtype==1){



    holder.file_text_layout.setVisibility(View.GONE);
    if(filrtype==1) {
        holder.videoicon.setVisibility(View.VISIBLE);

    }else {
        holder.videoicon.setVisibility(View.GONE);
    }

}else {

    holder.videoicon.setVisibility(View.GONE);
    holder.file_text_layout.setVisibility(View.VISIBLE);
    // The label uses the original file's name, not the hidden copy's.
    String name=new File(americanIdolDataStore.getImage_orignal_path()).getName();
holder.filename.setText(name);



}













        // Overlays are refreshed on every bind so that a recycled holder matches the selection for
        // its new position.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.selectedOverlay2.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);

        // Only unselected cells animate. Rebinding a cell after it is deselected therefore plays
        // the scale-in again, while selecting it does not.
        if (!isSelected(position)) {

            ScaleInAnimation animation = new ScaleInAnimation(holder.itemView);
            animation.animate();
        }
        // The hint runs on the first cell only, and only once. The stored flag is set to 1 before
        // showing, so later binds skip it.
        if (position == 0 && ShowCaseView.get_shoocaseview(mContext) == 0) {
            ShowCaseView.save_shocaseview(mContext, 1);
            ShowCaseView.ShowOnIteam(holder.imgThumb, mContext);

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        getItemViewType(viewType);

        // The inflater is rebuilt from mContext on each call rather than in the constructor.
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;

        System.out.println("sssppspsps="+   All_Album_Image.chakelayout);

        if (isapply_l) {
            view = mLayoutInflater.inflate(R.layout.hide_otherfile_iteam, parent, false);


        } else {
            view = mLayoutInflater.inflate(R.layout.hide_otherfile_iteam, parent, false);


        }

        // Every holder shares the adapter's single listener.
        ViewHolder vh = new ViewHolder(view, clickListener);


        return vh;
    }


    @Override
    public int getItemCount() {
        return hideimagepath.size();
    }


    /**
     * Reads embedded artwork with MediaMetadataRetriever. It returns a BitmapDrawable when the
     * bytes decode, and the music drawable when there are no bytes or decoding yields null.
     */
    private Drawable get_musice_pic(String path, boolean small_thumnul) {

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        byte[] data = mmr.getEmbeddedPicture();


        if (data != null) {
            Bitmap bmFinal = BitmapFactory.decodeByteArray(data, 0, data.length);

            if (bmFinal != null) {

                return new BitmapDrawable(mContext.getResources(), bmFinal);

            }

        }
        return mContext.getResources().getDrawable(R.drawable.music);


    }

    /**
     * Looks up the cell views once, starts with the badge and filename strip hidden, and registers
     * itself for clicks and long-clicks on the whole cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imgThumb;
        RelativeLayout file_text_layout;
        private  final ImageView selectedOverlay;
        private final ImageView selectedOverlay2;
        private  final ImageView videoicon;
        TextView filename;

        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            imgThumb = (ImageView) itemView.findViewById(R.id.imgThumbnail);
            videoicon = (ImageView) itemView.findViewById(R.id.videoicon);
            videoicon.setVisibility(View.GONE);
            filename = (TextView) itemView.findViewById(R.id.filename);
            file_text_layout = (RelativeLayout) itemView.findViewById(R.id.filenamelayout);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);

            selectedOverlay2 = (ImageView) itemView.findViewById(R.id.selected_overlay2);

            file_text_layout.setVisibility(View.GONE);
            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            Utility.setimageview_show(imgThumb);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is
                // pending, and it is passed on unchecked.
                listener.onItemClicked(getAdapterPosition());
            }

        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // Returning true consumes the long press. Returning false lets Android deliver the
                // normal click as well.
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
