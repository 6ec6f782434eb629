/*
 * Lock-screen theme picker. A ColorTheams fragment fills the colour frame, and a grid lists four
 * built-in pictures followed by the user's saved pictures. setgrid rebuilds the list and a new
 * adapter from resources and DataBaseImage each time it runs: at start, after a picture comes back
 * from the system picker, and when the delete dialog closes. getTheamPicture is the static read
 * side: it turns the saved theme number into a drawable for other screens.
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.photoTheamDelete;
import com.telterio.hidepicturesgalleryvault.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Themes for the lock screens: the colour swatches of ColorTheams on top, the image themes below.
 * Items 0 to 3 are built in; the rest are the user's pictures from DataBaseImage, added with the
 * add button and removed with a long press.
 */
public class Theamemain extends AppCompatActivity {
    /**
     * Set in onCreate and never cleared here, so it keeps the last created instance.
     */
    public static Theamemain theamemain;
    GridView gridView;
    ArrayList<Item> gridArray;
    /**
     * Grid positions 0 to 3 are these four drawables. The long-press guard hard-codes 3, while
     * getTheamPicture uses builtin.length.
     */
    static final int[] builtin = {R.drawable.theam1, R.drawable.theam2, R.drawable.theam3, R.drawable.theam4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        theamemain = this;
        KillAllActivity.kill_activity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theamemain);
        actiobar();
        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the one already in the frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.colorframe, new ColorTheams()).commit();
        }
        gridView = (GridView) findViewById(R.id.gridview);
        setgrid();
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Built-in themes cannot be deleted. Returning false leaves the long press
                // unconsumed.
                if (position <= 3) {
                    return false;
                }
                // For a user picture, the title is its DataBaseImage name, so the dialog gets the
                // key deleteContact matches on.
                photoTheamDelete dialog = new photoTheamDelete(Theamemain.this, gridArray.get(position).getTitle(), position);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                // Whatever the dialog did, the grid is rebuilt from the database on dismiss, so a
                // deletion shows at once.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        setgrid();
                    }
                });
                dialog.show();
                // The window feature is requested before show, while the transparent background is
                // set after show has created the window.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                return true;
            }
        });
        findViewById(R.id.addtheam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The picked image returns through onActivityResult under the same request code
                // that ColorTheams uses.
                startActivityForResult(intent, ColorTheams.SELECT_FILE);
            }
        });
    }

    /**
     * The chosen picture theme for the lock screens: a built-in picture by its place (CT), or the
     * user's own picture, stored as "Image" when it was chosen.
     */
    public static Drawable getTheamPicture(Activity activity) {
        // A saved number below 4 selects a built-in picture; for example 2 gives theam3. Any
        // larger number loads the picture saved as a string through Utility.getImage.
        int theam = Saveboolean.get_classic_no_theam(activity);
        if (theam < builtin.length) {
            return activity.getResources().getDrawable(builtin[theam]);
        }
        return new BitmapDrawable(activity.getResources(), Utility.StringToBitMap(Utility.getImage(activity)));
    }

    public void setgrid() {
        gridArray = new ArrayList<Item>();
        for (int i = 0; i < builtin.length; i++) {
            gridArray.add(new Item(BitmapFactory.decodeResource(getResources(), builtin[i]),
                    getResources().getString(R.string.theam_name) + " " + (i + 1)));
        }
        // Saved pictures follow in insertion order, so their grid positions start at 4.
        gridArray.addAll(new DataBaseImage(this).getAllContacts());
        gridView.setAdapter(new CustomGridViewAdapter(this, R.layout.row_grid, gridArray, gridView));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ColorTheams.SELECT_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 decodes at a quarter of the width and height; for example
                // 4000x3000 becomes 1000x750, one sixteenth of the pixels, before it is stored as
                // PNG.
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();
                if (bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // The current time in milliseconds becomes the row name, which a later delete
                    // matches.
                    new DataBaseImage(this).addContact("" + System.currentTimeMillis(), stream.toByteArray());
                    setgrid();
                }
            } catch (Exception e) {
                // Any failure opening, decoding or storing the picture is only logged, and the
                // grid stays unchanged.
                e.printStackTrace();
            }
        }
    }

    private void actiobar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView title = (TextView) v.findViewById(R.id.screen_title);
        ImageView icon = (ImageView) v.findViewById(R.id.imageView2);
        String text = getResources().getString(R.string.theam_title);
        // Titles longer than 12 characters are cut to 9 characters plus "...". A 15-character
        // title therefore shows as 12 characters.
        title.setText(text.length() > 12 ? text.substring(0, 9) + "..." : text);
        icon.setImageResource(R.drawable.theamv);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        // setStatusBarColor exists from API 21. It takes effect only with the translucent flag
        // cleared and system bar backgrounds enabled.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        v.findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
