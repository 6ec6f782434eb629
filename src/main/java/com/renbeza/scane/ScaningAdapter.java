/*
 * Binds the scan rows held in the activity's list, where each row is a {title, status} string
 * pair. The icon is chosen by row position, and the parsed status chooses between a spinner, a
 * done mark and an orange not-done mark. The adapter holds the activity's own list instance, so it
 * depends on the activity's notify calls to stay in step with changes.
 */
package com.renbeza.scane;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.R;

import java.util.List;

public class ScaningAdapter  extends RecyclerView.Adapter<ScaningAdapter.MyViewHolder> {
    private List<String[]> moviesList;
    Activity activity;
    /**
     * Icons are indexed by adapter position; the five rows use indices 0 to 4.
     */
    int[] upbg = new int[]{R.drawable.scan_access_req, R.drawable.apprecoscan, R.drawable.imscn, R.drawable.vscan, R.drawable.breakinalertscn,R.drawable.changefup};


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        ImageView iconImage, statusImage;
        ProgressBar loding_spiner;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtTitle);
            iconImage = (ImageView) view.findViewById(R.id.scan_icon);
            statusImage = (ImageView) view.findViewById(R.id.statusimage);
            loding_spiner = (ProgressBar) view.findViewById(R.id.loading_spinner);
            // Tints the spinner gray: before Lollipop through DrawableCompat wrap, setTint and
            // unwrap, and otherwise with an SRC_IN color filter.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Drawable mDrawable = DrawableCompat.wrap(loding_spiner.getIndeterminateDrawable());
                DrawableCompat.setTint(mDrawable, Color.parseColor("#C4C4C4"));
                loding_spiner.setIndeterminateDrawable(DrawableCompat.unwrap(mDrawable));
            } else {
                loding_spiner.getIndeterminateDrawable().setColorFilter(
                        Color.parseColor("#C4C4C4"),
                        android.graphics.PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public ScaningAdapter(List<String[]> moviesList, Activity activity) {
        this.moviesList = moviesList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scaning_adpter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int positio) {
        // The position must be below upbg's length, and element [1] must parse as an int or a
        // NumberFormatException is thrown.
        holder.title.setText(moviesList.get(positio)[0]);
        holder.iconImage.setImageResource(upbg[positio]);
        change_progressimage(holder, Integer.parseInt(moviesList.get(positio)[1]));
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    boolean startpercantage = true;
    int per = 0;

    /**
     * The second argument is the row's status value, not its position. Status 2 shows the not-done
     * mark in orange and status 1 the done mark in the primary color. Any other value, including
     * the initial 0, shows the spinner and hides the status image.
     */
    public void change_progressimage(ScaningAdapter.MyViewHolder holder, int positio) {
        if (positio == 2) {
            holder.statusImage.setImageResource(R.drawable.scan_notdone);
            holder.loding_spiner.setVisibility(View.INVISIBLE);
            holder.statusImage.setVisibility(View.VISIBLE);
            holder.statusImage.setColorFilter(Color.parseColor("#EF8304"));
        } else if (positio == 1) {
            holder.statusImage.setImageResource(R.drawable.scandone);
            holder.loding_spiner.setVisibility(View.INVISIBLE);
            holder.statusImage.setVisibility(View.VISIBLE);
            holder.statusImage.setColorFilter(activity.getResources().getColor(R.color.primary));
        } else {
            holder.loding_spiner.setVisibility(View.VISIBLE);
            holder.statusImage.setVisibility(View.INVISIBLE);
        }
    }
}
