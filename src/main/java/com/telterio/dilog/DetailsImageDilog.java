/*
 * Shows details of the image on the pager's current page: name, date taken, last-modified date,
 * size, dimensions and original path. onCreate reads the hidden copy on disk for size,
 * modification date, EXIF date and pixel dimensions, and the original path for the displayed name
 * and path, then fills the labels. Both buttons only close the dialog. The static getFileSize
 * turns a byte count into a short size with a base-1024 unit.
 */
package com.telterio.dilog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.hidepicturesgalleryvault.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DetailsImageDilog extends Dialog implements View.OnClickListener {


    public Activity activity;
    public Dialog d;
    public TextView canceltext;
    public TextView dimensionText,sizeText,datetakenText,lastmodiText,imagenameText,orignalpathText;
    ViewPager viewPager;
    MaterialRippleLayout unhidetext;
    ArrayList<HidendataStore> image_hide_path;
    /**
     * Empty until onCreate fills them; takentime and resolution stay empty when EXIF cannot be
     * read from the hidden file.
     */
    String imagename="",takentime="",lastmodife="",imagesize="",resolution="",orignalpath="";
    public DetailsImageDilog(Activity a, ViewPager viewPager, ArrayList<HidendataStore> image_hide_path) {
        super(a);
        activity = a;
        this.viewPager =viewPager;
        this.image_hide_path =image_hide_path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailsimagedilog);


        // The pager's current page indexes image_hide_path, so the list is expected to follow the
        // pager's order.
        final String hidenfileString = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
        File file =new File(hidenfileString);



         // The name shown is the original file's, not the hidden copy's.
         imagename = (new File(image_hide_path.get(viewPager.getCurrentItem()).getImage_orignal_path()) ).getName();
         lastmodife = lastmodifardate(file.lastModified());
         imagesize = getFileSize(file.length());
            orignalpath=image_hide_path.get(viewPager.getCurrentItem()).getImage_orignal_path();


        // If the EXIF reader throws, exif stays null and both the date taken and the dimensions
        // are left empty.
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(hidenfileString);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {

             takentime = exif.getAttribute(ExifInterface.TAG_DATETIME);
            // An image with no EXIF date shows 00:00:00.
            if (takentime == null) {
                takentime = "00:00:00";
            }
            // Dimensions are read only when EXIF opened, by decoding the hidden file's bounds.
            resolution =getDropboxIMGSize(Uri.fromFile(new File(hidenfileString)));

        }

        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (MaterialRippleLayout) findViewById(R.id.utext);

        imagenameText=(TextView) findViewById(R.id.name);
        datetakenText=(TextView) findViewById(R.id.namedatetaken);
        lastmodiText=(TextView) findViewById(R.id.lastmodifi);
        sizeText=(TextView) findViewById(R.id.size);
        dimensionText=(TextView) findViewById(R.id.dimension);
        orignalpathText=(TextView) findViewById(R.id.orignalpath);

        String nameString=activity.getResources().getString(R.string.Name_V);
        String datetaken=activity.getResources().getString(R.string.Date_taken_V);
        String lastmodifi=activity.getResources().getString(R.string.Last_Modified_V);
        String sizestring=activity.getResources().getString(R.string.Size_V);
        String demessionstring=activity.getResources().getString(R.string.Dimension_V);
        String opathname=activity.getResources().getString(R.string.Orignal_Path_V);


        // Each label is the resource caption, " : " and the value.
        imagenameText.setText(""+nameString+" : "+imagename);
        datetakenText.setText(""+datetaken+" : "+takentime);
        lastmodiText.setText(""+lastmodifi+" : "+lastmodife);
        sizeText.setText(""+sizestring+" : "+imagesize);
        dimensionText.setText(""+demessionstring+" : "+resolution);
        orignalpathText.setText(""+opathname+" : "+orignalpath);

        canceltext.setOnClickListener(this);

        // The confirm area has its own listener, which closes the dialog just as cancel does.
        unhidetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:

                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the unit from the base-1024 digit group: 1536 bytes gives log10(1536)/log10(1024) ≈
     * 1.06, so group 1, 1536/1024 = 1.5 and "1.5 KB"; 1023 gives group 0 and "1,023 B". Zero or
     * negative sizes return "0" with no unit.
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @SuppressLint("SimpleDateFormat")
    private String lastmodifardate(long unixSeconds) {
        // Formats as day/month/year in the default time zone, and also prints the result to
        // standard output.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(unixSeconds);// 'the_desired_time' = as epoch milliseconds
        System.out.println(df.format(calendar.getTime()));
        return df.format(calendar.getTime());
    }

    /**
     * Decodes only the image bounds, so no pixel memory is allocated, and returns height before
     * width: a 1920-high, 1080-wide image gives 1920x1080. The text is also stored in the
     * resolution field.
     */
    private String getDropboxIMGSize(Uri uri) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(), options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        resolution =imageHeight+"x"+imageWidth;
        return resolution;
    }

}
