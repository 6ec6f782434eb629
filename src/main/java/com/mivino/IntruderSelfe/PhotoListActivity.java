/*
 * Shows the intruder photos as a two-column grid. The grid is rebuilt from the folder on each
 * resume, so deletions made in other screens show up on return. Tapping a photo opens
 * GalleryExample, the delete-all button opens a confirmation dialog, and the settings button opens
 * IntrudurSettings. When camera permission is missing, a dialog asks for it, and the permission
 * result is stored as Saveboolean flags.
 */
package com.mivino.IntruderSelfe;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.BreakInAlertDelete;
import com.telterio.dilog.BreakInalertPermation;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.PermationChake;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The intruder photos in Utility.pathdata_selfe, newest first, in the same order as GalleryExample
 * so that a tapped position opens the same photo there.
 */
public class PhotoListActivity extends AppCompatActivity {
    /**
     * Set to the newest instance in onCreate; nothing in this class clears it.
     */
    public static PhotoListActivity photoListActivity;
    RecyclerView recyclerView;
    TextView nophototext;
    MaterialRippleLayout deleteall;
    /**
     * Starts as an empty array so it is never null before the first setadpter.
     */
    String[] Imagepath = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        photoListActivity = this;
        KillAllActivity.kill_activity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photolistactivity);
        actiobar();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        nophototext = (TextView) findViewById(R.id.nophototext);
        deleteall = (MaterialRippleLayout) findViewById(R.id.deleteall);
        MaterialRippleLayout settings = (MaterialRippleLayout) findViewById(R.id.intrudersetting);
        // Two columns; the item layout itself comes from PhotoAdpter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // A tapped photo opens in the viewer at the same position.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                // The click listener goes on each child as it attaches, and the position is read
                // at click time. A recycled view therefore always reports the item it shows now.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = recyclerView.getChildAdapterPosition(v);
                        // NO_POSITION comes back when the view was removed, or the adapter
                        // changed, before the click was handled; the tap is then ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            Intent intent = new Intent(PhotoListActivity.this, GalleryExample.class);
                            // The key is spelled as it stands and must match the one the viewer
                            // reads.
                            intent.putExtra("POSSITION", position);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        deleteall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BreakInAlertDelete adb = new BreakInAlertDelete(PhotoListActivity.this, "ALLDELETEIMAGE");
                // A window feature must be requested before show(), because show() sets the
                // dialog's content.
                adb.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                adb.show();
                adb.setCanceledOnTouchOutside(false);
                // The transparent window lets the dialog layout's own shape and corners show.
                adb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhotoListActivity.this, IntrudurSettings.class));
            }
        });
        // Pictures need the camera. Without it the permission dialog explains and asks.
        if (!new PermationChake().isCameraAllowed(this)) {
            BreakInalertPermation dialog = new BreakInalertPermation(this);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the grid each time the user comes back
        // from the viewer or the settings.
        setadpter();
    }

    /**
     * Reloads the photo list, for instance after a delete.
     */
    public void setadpter() {
        // listFiles returns null when the folder is missing or cannot be read; that case is
        // treated as no photos.
        File[] files = new File(Utility.pathdata_selfe).listFiles();
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                // Sorts by last-modified time, newest first. Long.compareTo avoids the overflow a
                // subtraction cast to int could cause. With f1 at 1000 and f2 at 2000 the result
                // is positive, so f2 comes first.
                return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
            }
        });
        Imagepath = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            Imagepath[i] = files[i].getAbsolutePath();
        }
        // A new adapter is built each time, so the grid always shows the freshly sorted array.
        recyclerView.setAdapter(new PhotoAdpter(Imagepath, this));
        // An empty folder shows the empty-state text and hides delete-all; any photo does the
        // reverse.
        nophototext.setVisibility(Imagepath.length == 0 ? View.VISIBLE : View.GONE);
        deleteall.setVisibility(Imagepath.length == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 12 gets extra handling here.
        if (requestCode == 12) {
            // A granted camera permission turns the intruder-selfie flag on.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Saveboolean.savebooleandata(this, "INTRUDERSELFE", true);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Saveboolean.savebooleandata(this, "DONT_ASK_AGAIN_CAMERA_PERMATION", true);
            }
        }
    }

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView title = (TextView) v.findViewById(R.id.screen_title);
        ImageView icon = (ImageView) v.findViewById(R.id.imageView2);
        String text = getResources().getString(R.string.induderselfr);
        // Titles longer than 12 characters are cut to their first 9 plus "...", giving 12 in all;
        // a 15-character title shows 9 letters and the ellipsis.
        title.setText(text.length() > 12 ? text.substring(0, 9) + "..." : text);
        icon.setImageResource(R.drawable.breakinalertv);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        // setStatusBarColor exists from API 21, and it only takes effect once translucency is
        // cleared and system-bar drawing is enabled.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        v.findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back icon behaves the same as the system back key.
                onBackPressed();
            }
        });
    }
}
