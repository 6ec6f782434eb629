/*
 * Checks how the theme screen dresses the lock screen: a built-in picture theme and then a colour
 * theme under the PIN lock, and an added picture theme under a pattern lock before it is deleted.
 * themes opens the second entry of the main menu's more-options list and asserts that Theamemain
 * is on top. Each choice is checked in the PROJECT_NAME preferences and by relaunching the app and
 * reading the background of the lock screen's maintlayout. After each relaunch the lock has to be
 * passed before the main menu can be reached again.
 */
package com.telterio.theam;

import static com.telterio.hidepicturesgalleryvault.User.mainMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.Changepincode;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import me.zhanghai.android.patternlock.PatternScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TheamemainTest {

    private static Device themes(Device d) {
        RecyclerView options = (RecyclerView) d.find("moreoptionrecyleview");
        // Child 1 of the options list is expected to be the theme entry.
        d.tap(options.getChildAt(1).findViewById(R.id.drawableopen));
        assertTrue(d.top() instanceof Theamemain);
        return d;
    }

    @Test
    public void builtInPictureThenColourThemeDressTheLockScreen() {
        Device d = themes(mainMenu());
        // "Theme 3"
        GridView grid = (GridView) d.find("gridview");
        // Position 2 is the third built-in theme, whose background comes from R.drawable.theam3.
        grid.performItemClick(null, 2, 2);
        d.settle();
        // Relaunching shows the chosen theme on the PIN screen.
        d.launch();
        assertTrue(d.top() instanceof Changepincode);
        assertEquals(R.drawable.theam3, shadowOf(d.find("maintlayout").getBackground()).getCreatedFromResId());
        User.pin(d, User.PIN);
        User.waitFor(d, "MainActivity");
        themes(d);
        d.tap("c5");
        SharedPreferences p = d.app.getSharedPreferences("PROJECT_NAME", 0);
        // Colour c5 is stored as index 4 of Utility.colorname with type "ONE", and CT is 10000.
        // The lock's gradient starts with that colour.
        assertEquals(4, p.getInt("COLORNOTHEAM", 0));
        assertEquals("ONE", p.getString("THEAMTYPE", ""));
        assertEquals(10000, p.getInt("CT", 0));
        d.launch();
        assertTrue(d.top() instanceof Changepincode);
        GradientDrawable lock = (GradientDrawable) d.find("maintlayout").getBackground();
        assertEquals(Color.parseColor(Utility.colorname[4]), lock.getColors()[0]);
    }

    @Test
    public void pictureThemeIsAddedChosenShownByThePatternLockAndDeleted() throws Exception {
        // A returning user whose stored lock is the SHA-1 of pattern cells 0, 3, 6, 7, so the
        // pattern screen comes first.
        Device d = User.returning(User.sha1(0, 3, 6, 7));
        d.launch();
        User.draw(d, 0, 3, 6, 7);
        User.waitFor(d, "MainActivity");
        themes(d);
        Theamemain screen = (Theamemain) d.top();
        d.tap("addtheam");
        Intent pick = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/beach.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker is another app, so its answer is handed back here.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        d.settle();
        assertEquals(1, new DataBaseImage(d.app).getAllContacts().size());
        GridView grid = (GridView) d.find("gridview");
        // The grid grows to five items, and the added picture sits at position 4.
        assertEquals(5, grid.getAdapter().getCount());

        grid.performItemClick(null, 4, 4);
        d.settle();
        SharedPreferences p = d.app.getSharedPreferences("PROJECT_NAME", 0);
        // Choosing the added picture stores its position 4 in CT, type "TWO", colour -1 and a
        // non-empty "Image" value.
        assertEquals(4, p.getInt("CT", 0));
        assertEquals("TWO", p.getString("THEAMTYPE", ""));
        assertEquals(-1, p.getInt("COLORNOTHEAM", 0));
        assertFalse(p.getString("Image", "").isEmpty());
        d.launch();
        assertTrue(d.top() instanceof PatternScreen);
        // the picture as added: a quarter of its size each way
        assertEquals(10, ((BitmapDrawable) d.find("maintlayout").getBackground()).getBitmap().getWidth());
        User.draw(d, 0, 3, 6, 7);
        User.waitFor(d, "MainActivity");
        themes(d);

        grid = (GridView) d.find("gridview");
        // The long-click listener is called directly, with a null view, for position 4, the added
        // picture.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 4, 4);
        d.settle();
        d.tap("utext");
        assertEquals(0, new DataBaseImage(d.app).getAllContacts().size());
        // Deleting it removes its database row, resets CT to 0 and brings the grid back to four
        // items.
        assertEquals(0, p.getInt("CT", -1));
        assertEquals(4, ((GridView) d.find("gridview")).getAdapter().getCount());
    }
}
