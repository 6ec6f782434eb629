/*
 * Shows the captured intruder images full-screen in a pager, newest first, with a caption made
 * from a HackAppPakageDB entry and the file's modified time. The user can also delete the current
 * image. setadpter reloads both the database list and the image files, then rebuilds the adapter
 * and the caption at a given index. It runs on create and again after each deletion. The delete
 * button opens a BreakInAlertDelete dialog for the current path, and delete_image removes the
 * database record and the file, then either closes the screen or reloads it.
 */
package com.mivino.IntruderSelfe;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renbeza.galleryview.HackyViewPager;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.BreakInAlertDelete;
import com.telterio.hidepicturesgalleryvault.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;

public class GalleryExample extends AppCompatActivity {
    public static GalleryExample galleryExample;
    ViewPagerAdapter adapter;
    HackyViewPager viewPager;
    /**
     * Empty until getallimagepath fills it; if the directory cannot be listed, it keeps whatever
     * it held before.
     */
    String[] Imagepath = {};
    public static TextView dateandtimeTextView;
    int po = 0;
    MaterialRippleLayout deleteImageView;
    ArrayList<String[]> Hackpakage;
    HackAppPakageDB hackAppPakageDB;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfeimagedetails);
        galleryExample = this;
        KillAllActivity.kill_activity(galleryExample);
        dateandtimeTextView = (TextView) findViewById(R.id.Snaptext);
        deleteImageView = (MaterialRippleLayout) findViewById(R.id.deleteimageview);
        viewPager = (HackyViewPager) findViewById(R.id.pager);
        // The launching intent must carry extras that include "POSSITION", the index of the image
        // to show first.
        Bundle bun = getIntent().getExtras();
        po = bun.getInt("POSSITION");
        setadpter(po);
        deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDelete(Imagepath[viewPager.getCurrentItem()]);
            }
        });
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {

            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.parseColor("#000000"));

        }
    }

    /**
     * "HH" is a 24-hour clock, so 14:05 prints as 14:05. Three spaces
     * separate the date from the time.
     */
    public static String lastmodifardate(final long time) {
        final DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy   HH:mm");
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        System.out.println(sdf.format(cal.getTime()));
        return sdf.format(cal.getTime());
    }

    @Override
    protected void onResume() {

        // Refreshes the pager each time the screen returns to the foreground, once an adapter
        // exists.
        if (adapter != null)
            adapter.notifyDataSetChanged();

        super.onResume();
    }

    public void delete_image(String imagedatth) {

        HackAppPakageDB hackAppPakageDB = new HackAppPakageDB(getApplicationContext());
        // The database record and the file are matched by pager index: the nth Hackpakage entry,
        // removed by its second field, belongs with the nth newest file.
        hackAppPakageDB.remove(Hackpakage.get(viewPager.getCurrentItem())[1]);
        File file = new File(imagedatth);
        file.delete();
        // This compares against the length from before the deletion. With three images, deleting
        // index 2 closes the screen; deleting index 1 reloads two images and shows index 1, the
        // image that was at index 2.
        if ((viewPager.getCurrentItem() + 1) == Imagepath.length)
            finish();
        else {

            setadpter(viewPager.getCurrentItem());


        }
    }

    public void dialogDelete(final String imagePath) {

        // galleryExample is this activity, assigned in onCreate.
        BreakInAlertDelete adb = new BreakInAlertDelete(galleryExample, "" + imagePath);
        adb.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        adb.show();
        adb.setCanceledOnTouchOutside(false);
        adb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setadpter(int possition) {

        // The empty list is replaced straight away by the result of getAllLockedapp.
        Hackpakage = new ArrayList<String[]>();
        hackAppPakageDB = new HackAppPakageDB(getApplicationContext());
        Hackpakage = hackAppPakageDB.getAllLockedapp();

        getallimagepath();
        adapter = new ViewPagerAdapter(galleryExample, Imagepath, viewPager);
        viewPager.setAdapter(adapter);
        // displaying selected image first

        viewPager.setCurrentItem(possition);
        // The caption uses the same index into Hackpakage and Imagepath: field 0 of the entry,
        // then the file's modified time formatted by lastmodifardate.
        dateandtimeTextView.setText(getResources().getString(R.string.This_Person_snooped_on_your) + " " + Hackpakage.get(possition)[0] + "\n "
                + lastmodifardate(new File(Imagepath[possition]).lastModified()));
    }

    private void getallimagepath() {
        File directory = new File(Utility.pathdata_selfe);
        File[] files = directory.listFiles();


        if (files != null) {
            // newest first
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                }
            });
            Imagepath = new String[files.length];
            for (int inp = 0; inp < files.length; inp++) {

                Imagepath[inp] = files[inp].getAbsolutePath();
                System.out.println();
            }
        }
    }


}
