/*
 * Adapter that shows an array of image file paths as rows. Each row loads its file through Glide,
 * centre-cropped with a placeholder, and shows the file's last-modified time as "dd/MM/yyyy
 * HH:mm". The item count is the array length, and the array is held as passed in.
 */
package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telterio.hidepicturesgalleryvault.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PhotoAdpter extends RecyclerView.Adapter<PhotoAdpter.MyViewHolder> {

    String[] moviesList;
    Activity activity;
    public PhotoAdpter(String[] moviesList, Activity activity) {
        this.moviesList = moviesList;
        this.activity=activity;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView settime_andd_ate;
        public ImageView setImageView;


        public MyViewHolder(View view) {
            super(view);
            settime_andd_ate = (TextView) view.findViewById(R.id.textView1);
            setImageView = (ImageView) view.findViewById(R.id.piclayout);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.potolistadpter, parent, false);

        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The same path feeds both the Glide load and the timestamp.
        String image=moviesList[position];
        Glide.with(activity).load(Uri.fromFile(new File(image)).toString())
        .centerCrop()
                .placeholder(R.drawable.lodingim)
                .into(holder.setImageView);
        // For a missing file, lastModified returns 0, so the row shows 01/01/1970 shifted into the
        // device's time zone.
        holder.settime_andd_ate.setText("  "+lastmodifardate(new File(image).lastModified()));
    }
    @Override
    public int getItemCount() {
        return moviesList.length;
    }
    /**
     * Formats epoch milliseconds in the default locale and time zone with a new formatter on each
     * call. It also prints the result to standard output.
     */
    private String lastmodifardate(long currentdate)
    {
        // "HH" is the 24-hour clock, so 01:00 and 13:00 show as "01:00" and "13:00".
        String postFormater = "dd/MM/yyyy   HH:mm";
        SimpleDateFormat newDateFormat = new SimpleDateFormat(postFormater);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentdate);
        System.out.println(newDateFormat.format(calendar.getTime()));
        String newDateStr = newDateFormat.format(calendar.getTime());
        return newDateStr;
    }
}
