/*
 * Binds a list of Clean_File_data entries to grid cells of the freespaceadpter layout, loading
 * each file's thumbnail with Glide and showing its name and size. Selection state comes from the
 * SelectableAdapter base: a selected position shows the overlay and skips the scale-in animation.
 * Clicks and long clicks from each ViewHolder are passed on by adapter position to the
 * ClickListener given at construction, so the caller decides what selection means.
 */
package com.renbeza.spacecleaner;

import android.app.Activity;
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
import com.telterio.allarrylist.ShowCaseView;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

public class Cleaner_Adpter extends SelectableAdapter<Cleaner_Adpter.ViewHolder> {


    RecyclerView mrecyclerView;
    byte[] bit_image;
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> file_sizelist;
    private com.renbeza.spacecleaner.Cleaner_Adpter.ViewHolder.ClickListener clickListener;
    /**
     * The backing list is held by reference, so getItemCount and binding follow whatever the
     * caller puts in it, and positions reported to the listener index into this same list.
     */
    private ArrayList<Clean_File_data> data;
    DataBaseUnlockapp dataBaseUnlockapp;


    // Provide a suitable constructor (depends on the kind of dataset)
    public Cleaner_Adpter(Activity context, ArrayList<Clean_File_data> data, RecyclerView recyclerView, com.renbeza.spacecleaner.Cleaner_Adpter.ViewHolder.ClickListener clickListener) {
        this.mContext = context;
        this.data = data;
        this.mrecyclerView = recyclerView;
        this.clickListener = clickListener;
        dataBaseUnlockapp = new DataBaseUnlockapp(mContext);
        file_sizelist = new ArrayList<String>();
    }


    @Override
    public Cleaner_Adpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        mLayoutInflater = LayoutInflater.from(mContext);
        View v = mLayoutInflater.inflate(R.layout.freespaceadpter, parent, false);
        Cleaner_Adpter.ViewHolder vh = new com.renbeza.spacecleaner.Cleaner_Adpter.ViewHolder(v, clickListener);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final Cleaner_Adpter.ViewHolder holder, final int position) {


        try {
            // Thumbnail side is the display width divided by TabClass.fiveRowandcolum(); for a
            // 1080-pixel-wide display and a result of 5, Glide is asked for a 216 by 216 image.
            int width = mContext.getWindowManager().getDefaultDisplay().getWidth();
            final Clean_File_data data_file = data.get(position);
            int im = width / TabClass.fiveRowandcolum();
            // The type code from getFileType both picks the placeholder from Utility.files_typ_im
            // and decides whether the video badge shows (code 1).
            int file_type = OtherFilesUtility.getFileType(data_file.getFilePath());
            GlideDrawableImageViewTarget remoteTarget;
            remoteTarget = new GlideDrawableImageViewTarget(holder.imgThumb);
            // GIF files are loaded without centerCrop; every other file is cropped to fill the
            // square.
            if (Utility.IsGiffile(new File(data_file.getFilePath()))) {
                Glide.with(mContext).load(Uri.fromFile(new File(data_file.getFilePath())).toString()).override(im, im).placeholder(Utility.files_typ_im[file_type]).into(remoteTarget);
            } else {
                Glide.with(mContext).load(Uri.fromFile(new File(data_file.getFilePath())).toString()).override(im, im).placeholder(Utility.files_typ_im[file_type]).centerCrop().into(remoteTarget);
            }
            // Overlay visibility is set on every bind because a recycled holder keeps the state of
            // the item it showed before.
            holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
            holder.imageName.setText(data_file.getFileName());
            holder.imageSize.setText(data_file.getFilesSize());
            // The ViewHolder constructor hides the size label, so it becomes visible only once
            // binding reaches this point.
            holder.imageSize.setVisibility(View.VISIBLE);
            if (file_type == 1) {
                holder.videoicon.setVisibility(View.VISIBLE);
            } else {
                holder.videoicon.setVisibility(View.GONE);
            }
            // Only the first item anchors the ShowCaseView hint.
            if (position == 0) {

                ShowCaseView.ShowOnCleaner(holder.imgThumb, mContext);

            }
            // Only unselected items animate, so rebinding after a selection change does not replay
            // the scale-in on a selected cell.
            if (!isSelected(position))

                new ScaleInAnimation(holder.itemView).animate();

        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException anywhere in binding closes the whole activity rather
            // than leaving a half-filled cell.
            mContext.finish();
        }
    }

    @Override
    public int getItemCount() {

        return data.size();

    }

    /**
     * Holds the view references for one cell and registers itself as both the click and the
     * long-click handler on the whole item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imgThumb, videoicon;
        private TextView imageName;
        private TextView imageSize;
        private final ImageView selectedOverlay;
        private com.renbeza.spacecleaner.Cleaner_Adpter.ViewHolder.ClickListener listener;

        public ViewHolder(View itemView, com.renbeza.spacecleaner.Cleaner_Adpter.ViewHolder.ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = (ImageView) itemView.findViewById(R.id.imgThumbnail);
            imageName = (TextView) itemView.findViewById(R.id.imagename);
            this.selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            videoicon = (ImageView) itemView.findViewById(R.id.videoicon);
            imageSize = (TextView) itemView.findViewById(R.id.imagesize);
            imageSize.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            Utility.setimageview_show(imgThumb);


        }

        @Override
        public void onClick(View v) {
            // A null listener is allowed; clicks are then ignored and long clicks return false, so
            // the event is not consumed.
            if (listener != null) {
                // getAdapterPosition gives the holder's current position in the adapter, which may
                // be RecyclerView.NO_POSITION (-1) while the item is being removed; the value is
                // passed on unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        /**
         * The boolean from onItemLongClicked is returned to the view system to say whether the
         * long click was consumed.
         */
        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }

}
