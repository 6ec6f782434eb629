/*
 * Adapter over the fragment's folder rows, where each String[] holds a shown name at index 0 and a
 * key name at index 1. Binding a cell reads the hidden-video database for the folder's cover and
 * count. A stored cover photo is preferred when its file exists, and a folder whose password is
 * still pending shows a lock image and a count of 0. Taps and long taps go from ViewHolder to the
 * ClickListener with the adapter position, while the option button calls the fragment's static
 * instance. The static startanimatoon flag, set by each constructor and cleared by the fragment,
 * decides whether cells scale in on bind.
 */
package com.telterio.Show_h_video;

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
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

public class Hide_videoalbum_Adpter extends SelectableAdapter<Hide_videoalbum_Adpter.ViewHolder> {
    private Context mContext;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    private LayoutInflater mLayoutInflater;
    CoverPhoto_DataBase coverPhoto_DataBase;
    /**
     * Held by reference, not copied; the fragment removes rows from this same list before
     * notifying item removal.
     */
    private ArrayList<String[]> data;
    /**
     * true inflates the grid cell layout, false the list row layout.
     */
    boolean isapply_l = false;
    RecyclerView mrecyclerView;
    private ViewHolder.ClickListener clickListener;
    FolderNmaeDatabase folderNmaeDatabase;
    FolderPasswordDatabase folderPasswordDatabase;
    /**
     * Static, so one value is shared by every adapter instance; the latest constructor or the
     * fragment sets it.
     */
    static boolean startanimatoon;
    public Hide_videoalbum_Adpter(Context mContext, ArrayList<String[]> data, boolean isapply_l, RecyclerView mrecyclerView,boolean startanimatoon, ViewHolder.ClickListener clickListener) {
        this.mContext = mContext;
        this.isapply_l = isapply_l;
        this.data = data;
        this.mrecyclerView = mrecyclerView;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase = new CoverPhoto_DataBase(this.mContext);
        this.clickListener = clickListener;
        Hide_videoalbum_Adpter.startanimatoon = startanimatoon;
        folderNmaeDatabase = new FolderNmaeDatabase(mContext);
        folderPasswordDatabase = new FolderPasswordDatabase(mContext);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, viewGroup, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, viewGroup, false);
        }
        return new ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        String cover_path;
        String[] folderdetals = data.get(position);
        // This is the default cover, replaced below by a stored cover photo when one exists on
        // disk.
        cover_path = hide_and_Unhide_DB.getcoverpic("video",  folderdetals[1]);
        String subInput =folderdetals[0];
        // Names over 20 characters become the first 18 plus "..."; a 25-character name shows as 21
        // characters, while a 20-character name is kept whole.
        if (subInput.length() > 20) {
            subInput = subInput.substring(0, 18) + "...";
        }

        // A folder that is still locked shows a count of 0 so its contents are not revealed.
        if((!folderPasswordDatabase.ispassword(folderdetals[1]).equalsIgnoreCase("null")) && (!Utility.isPassword_give_alreay(folderdetals[1]))){
            viewHolder.albumName.setText(subInput + '\n' + "0");
        }
        else {
            // Reads a static field of Hide_and_Unhide_DB, so it shows whatever that field holds
            // after the getcoverpic call for this folder above.
            viewHolder.albumName.setText(subInput + '\n' + Hide_and_Unhide_DB.image_number_in_folder);
        }

        ArrayList<String[]> coverpath;
        coverpath = coverPhoto_DataBase.get_coverpic("video",folderdetals[1]);
        String mcover_pic = "null";
        // Only the first stored cover row is used, and its index 1 is taken as the file path;
        // "null" stays when there is none.
        if (coverpath.size() > 0) {
            String[] pathary = coverpath.get(0);
            mcover_pic = pathary[1];
        }
        // The stored cover replaces the default only if its file still exists; otherwise the path
        // from getcoverpic is kept.
        if (!mcover_pic.equalsIgnoreCase("null") && (new File(mcover_pic).exists())) {
            cover_path = mcover_pic;
        }

        if((!folderPasswordDatabase.ispassword(folderdetals[1]).equalsIgnoreCase("null")) && (!Utility.isPassword_give_alreay(folderdetals[1]))) {
            // For a locked folder the folder's cover is not loaded, and the lock drawable is shown
            // as the placeholder.
            Glide.with(mContext)
                    .load(Uri.fromFile(new File("")).toString())
                    .centerCrop()
                    .placeholder(R.drawable.folderlock)
                    .into(viewHolder.setimage);
        }else {
            // Checks whether the cover's original file is a GIF; both branches load the hidden
            // cover file with the loading placeholder.
            if (Utility.IsGiffile(new File(hide_and_Unhide_DB.ge_image_orignal("video", cover_path)))) {
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(cover_path)).toString())
                        .centerCrop()
                        .placeholder(R.drawable.vloding)
                        .into(viewHolder.setimage);
            } else {
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(cover_path)).toString())
                        .centerCrop().placeholder(R.drawable.vloding).centerCrop()
                        .into(viewHolder.setimage);
            }
        }
        // Every bind animates while the flag is set, including rebinds from notifyDataSetChanged.
        if (startanimatoon){
            new ScaleInAnimation(viewHolder.itemView).animate();}

        viewHolder.optionmenubutton.setVisibility(View.VISIBLE);
        viewHolder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing if no fragment instance has been created; position is the one
                // captured when this cell was bound.
                if(Hide_video_AlbumActivity.hide_video_AlbumActivity!=null) {
                    Hide_video_AlbumActivity.hide_video_AlbumActivity.option_dilog_Call(position);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Forwards taps and long presses on the whole cell to the listener with the current adapter
     * position.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ClickListener listener;
        private TextView albumName;
        ImageView vodeoicon;
        ImageView setimage;
        ImageView optionmenubutton;
        MaterialRippleLayout optionRapple;
        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            albumName = (TextView) itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            optionRapple = (MaterialRippleLayout) itemView.findViewById(R.id.ripple);

            setimage = (ImageView) itemView.findViewById(R.id.albumimage);
            vodeoicon = (ImageView) itemView.findViewById(R.id.transimage);
            // Draws a fixed card image over the cover.
            vodeoicon.setImageResource(R.drawable.imagecard);
            optionmenubutton = (ImageView) itemView.findViewById(R.id.optionmenubutton);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_textmargime(albumName,itemView.getContext());
            Utility.setimageview(vodeoicon,setimage);
            Utility.setOptionButoon_po(optionRapple);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition returns -1 for a cell being removed; the fragment catches the
                // resulting IndexOutOfBoundsException.
                listener.onItemClicked(getAdapterPosition());
            }

        }

        @Override
        public boolean onLongClick(View v) {

            if (listener != null) {
                // Returns the listener's answer, so the listener decides whether the long press is
                // consumed.
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        /**
         * Implemented by the fragment; positions index the adapter's folder list.
         */
        public interface ClickListener {
            public void onItemClicked(int position);

            public boolean onItemLongClicked(int position);
        }
    }
}
