/*
 * RecyclerView adapter that lists hidden-file albums, each entry a String array whose index 0 is
 * the display name and index 1 is the folder key used in every database lookup. Each bind queries
 * four database helpers created once in the constructor. It builds the name-and-count label, then
 * picks a cover: a stored cover if its file still exists, else the folder's default file. Folders
 * with a password that has not yet been given show a lock image and no cover. The option button
 * calls the static OthersFiles_AlbumActivity instance, while row clicks go to the caller's
 * ClickListener.
 */
package com.telterio.otherfiles;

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
import com.renbeza.spacecleaner.OtherFilesUtility;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

public class Otherfilesalbum_Adpter extends SelectableAdapter<Otherfilesalbum_Adpter.ViewHolder> {
    private Context mContext;
    /**
     * These database helpers are built once from the context and reused on every bind.
     */
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;
    FolderNmaeDatabase folderNmaeDatabase;
    FolderPasswordDatabase folderPasswordDatabase;
    boolean isapply_l = false;
    RecyclerView mrecyclerView;
    /**
     * When true, each bind plays a scale-in on the cell.
     */
    boolean startanimatoon = false;
    private ArrayList<String[]> data;
    private LayoutInflater mLayoutInflater;
    private ViewHolder.ClickListener clickListener;

    public Otherfilesalbum_Adpter(Context mContext, ArrayList<String[]> date, boolean isapply_l, RecyclerView
            mrecyclerView, boolean startanimatoon, ViewHolder.ClickListener clickListener) {
        this.mContext = mContext;
        this.isapply_l = isapply_l;
        this.data = date;
        this.mrecyclerView = mrecyclerView;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);
        this.clickListener = clickListener;
        this.startanimatoon = startanimatoon;
        folderNmaeDatabase = new FolderNmaeDatabase(mContext);
        folderPasswordDatabase = new FolderPasswordDatabase(mContext);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String path[] = data.get(position);
        // Index 0 of the result is the fallback cover, used when no stored cover applies.
        String folder_name0[] = hide_and_Unhide_DB.getcoverpic_otherfiles(OtherFilesUtility.Hiden_path_Type, path[1]);

        String folder_name1 = path[0];
        // Names over 12 characters are cut to their first 11 plus "...". For example,
        // "VacationPhotos" (14) becomes "VacationPho...", while a name of exactly 12 stays whole.
        if (folder_name1.length() > 12) {
            folder_name1 = folder_name1.substring(0, 11) + "...";


        }
        // A locked folder shows a count of 0 until its password has been given
        if (folderPasswordDatabase.ispassword(path[1]).equalsIgnoreCase("null") || Utility.isPassword_give_alreay(path[1])) {
            // The count comes from a static field shared by all binds, not from a value returned
            // for this folder key.
            holder.albumName.setText(folder_name1 + "\n" + Hide_and_Unhide_DB.image_number_in_folder);
        } else {
            holder.albumName.setText(folder_name1 + "\n" + "0");
        }


        // Only the first stored cover row is used, and its index 1 holds the cover file path.
        ArrayList<String[]> covepath = coverPhoto_DataBase.get_coverpic(OtherFilesUtility.Hiden_path_Type, path[1]);
        String cover_path = "null";
        if (covepath.size() > 0) {
            cover_path = covepath.get(0)[1];
        }
        // The text "null" marks no stored cover. A stored cover whose file has since been deleted
        // also falls back to the folder's default.
        if (cover_path.equalsIgnoreCase("null")) {
            cover_path = folder_name0[0];

        } else {


            File t = new File(cover_path);

            if (!t.exists()) {
                cover_path = folder_name0[0];
            }
        }

        // The type is judged from the original path mapped from the hidden cover path, not from
        // the hidden path itself.
        String originpath = hide_and_Unhide_DB.get_hideFile_Orignal_path(cover_path, path[1]);


        if (folderPasswordDatabase.ispassword(path[1]).equalsIgnoreCase("null") || Utility.isPassword_give_alreay(path[1])) {
            // This type indexes Utility.files_typ_im for the placeholder, so it must be within
            // that array's range.
            int filrtype = OtherFilesUtility.getFileType(originpath);
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.setimage);

            if (filrtype == 0 || filrtype == 1) {
                // An empty cover path means there is no file to show, so the generic loading
                // drawable is used instead of a type-specific one.
                if (!cover_path.equalsIgnoreCase("")) {
                    Glide.with(mContext).load(Uri.fromFile(new File(cover_path)).toString()).placeholder(Utility.files_typ_im[filrtype]).into(imageViewTarget);
                } else {
                    Glide.with(mContext).load(Uri.fromFile(new File(cover_path)).toString()).placeholder(R.drawable.docmntloding).into(imageViewTarget);

                }
            } else {
                if (!cover_path.equalsIgnoreCase("")) {
                    Glide.with(mContext).load(Uri.fromFile(new File(cover_path)).toString()).placeholder(Utility.files_typ_im[filrtype]).into(imageViewTarget);
                } else {
                    Glide.with(mContext).load(Uri.fromFile(new File(cover_path)).toString()).placeholder(R.drawable.docmntloding).into(imageViewTarget);

                }


            }


        } else {
            // This still goes through Glide, using an empty file so that only the lock placeholder
            // appears. Loading into the view also replaces any earlier Glide request on the
            // recycled view, which stops a previous folder's cover from landing here.
            Glide.with(mContext).load(Uri.fromFile(new File("")).toString()).placeholder(R.drawable.folderlock).into(holder.setimage);


        }


        if (startanimatoon) {
            ScaleInAnimation animation = new ScaleInAnimation(holder.itemView);
            animation.animate();

        }
        holder.optionmenubutton.setVisibility(View.VISIBLE);
        // The button uses the position captured at bind time, unlike row clicks, which ask
        // getAdapterPosition. Nothing happens when the static activity reference is null.
        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OthersFiles_AlbumActivity.othersFiles_AlbumActivity != null)
                    OthersFiles_AlbumActivity.othersFiles_AlbumActivity.option_dilog_Call(position);
            }


        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = null;

        // The flag picks the grid or list layout. Both layouts must contain every view id the
        // holder looks up.
        if (isapply_l) {
            view = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);

        } else {
            view = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);


        }

        ViewHolder vh = new ViewHolder(view, clickListener);

        return vh;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView albumName;
        MaterialRippleLayout optionRapple;
        ImageView optionmenubutton, setimage, vodeoicon;


        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            albumName = (TextView) itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            optionRapple = (MaterialRippleLayout) itemView.findViewById(R.id.ripple);
            setimage = (ImageView) itemView.findViewById(R.id.albumimage);
            vodeoicon = (ImageView) itemView.findViewById(R.id.transimage);
            // This image is set once per holder and is never changed on bind.
            vodeoicon.setImageResource(R.drawable.imagecard);
            optionmenubutton = (ImageView) itemView.findViewById(R.id.optionmenubutton);


            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_textmargime(albumName, itemView.getContext());

            Utility.setimageview(vodeoicon, setimage);
            Utility.setOptionButoon_po(optionRapple);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position may be RecyclerView.NO_POSITION (-1) while a removal is pending,
                // and it is forwarded unchecked.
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
