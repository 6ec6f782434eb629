/*
 * Robolectric tests of the intruder selfie feature. They cover wrong PINs at the lock screen,
 * photos saved under Utility.pathdata_selfe, records in the HACK_APP table of BREAK_IN_ALERT, the
 * intruder list and viewer, its settings and the camera permission flow. A shadow camera answers
 * takePicture with a small JPEG posted to the main looper, and each test first registers a
 * front-facing camera. Helpers read the files and rows directly and wait for background saving by
 * settling the Device.
 */
package com.mivino.IntruderSelfe;

import static com.telterio.hidepicturesgalleryvault.User.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IntruderSelfieTest.FrontCamera.class)
public class IntruderSelfieTest {

    /**
     * The phone's front camera. As android.hardware.Camera documents, a picture is delivered on the
     * looper of the thread that opened the camera (here the main one), as a JPEG.
     */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        /**
         * Only the jpeg callback is answered; the shutter and raw callbacks are never called.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, final Camera.PictureCallback jpeg) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // An 8x6 bitmap compressed at quality 90 yields a small but valid JPEG.
                    Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    jpeg.onPictureTaken(out.toByteArray(), null);
                }
            });
        }
    }

    @Before
    public void phoneWithFrontCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registered as camera 0, so a search for a front-facing camera finds it.
        ShadowCamera.addCameraInfo(0, front);
    }

    private static File[] photos() {
        File[] files = new File(Utility.pathdata_selfe).listFiles();
        // listFiles returns null for a missing folder, so that case counts as zero photos.
        return files == null ? new File[0] : files;
    }

    /**
     * Waits for the photo being saved in the background, up to a few seconds. The file's time is
     * the one the app named it after: under Robolectric the app's clock is not the file system's.
     */
    private static void waitForPhotos(Device d, int count) {
        // Settles at most 20 times, stopping once enough files exist, then asserts the exact
        // count.
        for (int i = 0; i < 20 && photos().length < count; i++) {
            d.settle();
        }
        assertEquals(count, photos().length);
        for (File f : photos()) {
            // A file named "123.jpg" gets lastModified 123, so age comparisons follow the app's
            // own timestamps.
            f.setLastModified(Long.parseLong(f.getName().replace(".jpg", "")));
        }
    }

    private static List<String[]> rows(Device d) {
        List<String[]> rows = new ArrayList<>();
        // The app's database is opened read-only by its path, reading the appname and time of each
        // break-in record.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(d.app.getDatabasePath("BREAK_IN_ALERT").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT appname, time FROM HACK_APP", null);
        while (c.moveToNext()) {
            rows.add(new String[]{c.getString(0), c.getString(1)});
        }
        c.close();
        db.close();
        return rows;
    }

    private static SharedPreferences project(Device d) {
        return prefs(d, "PROJECT_NAME");
    }

    /** A returning user's lock screen, after the launcher icon. */
    private static Device lockScreen() {
        Device d = returning(null);
        d.launch();
        return d;
    }

    /** A break-in at the lock screen: a wrong PIN, the photo saved, then the owner's PIN. */
    private static void breakIn(Device d, int photosBefore) {
        // A wrong PIN triggers the photo. The owner's PIN from User then unlocks, and the test
        // waits for MainActivity.
        pin(d, "9999");
        waitForPhotos(d, photosBefore + 1);
        pin(d, PIN);
        waitFor(d, "MainActivity");
    }

    /** The intruder list from the dashboard's card. */
    private static void openList(Device d) {
        d.tap("op5", "drawableopen");
        assertTrue(d.top() instanceof PhotoListActivity);
    }

    private static void tapRow(Device d, int row) {
        d.tap(((ViewGroup) d.find("recycler_view")).getChildAt(row).findViewById(R.id.layout_item));
    }

    @Test
    public void wrongPinTakesSelfie() {
        Device d = lockScreen();
        pin(d, "9999");
        waitForPhotos(d, 1);
        // The photo's name must be digits followed by .jpg, and the file must not be empty.
        assertTrue(photos()[0].getName().matches("\\d+\\.jpg"));
        assertTrue(photos()[0].length() > 0);
        List<String[]> rows = rows(d);
        assertEquals(1, rows.size());
        // A break-in at the gallery lock screen is recorded under the name "Gallery ..".
        assertEquals("Gallery ..", rows.get(0)[0]);
        assertTrue(project(d).getBoolean("SELFE", false));
    }

    @Test
    public void photoIsTakenOnlyPastTheChosenNumberOfWrongTries() {
        Device d = returning(null);
        // With IPASS 2, two wrong tries save nothing and the third saves a photo, so a photo needs
        // more wrong tries than IPASS.
        project(d).edit().putInt("IPASS", 2).commit();
        d.launch();
        pin(d, "9999");
        pin(d, "5555");
        // Three settles give background saving time, showing that no photo appears.
        for (int i = 0; i < 3; i++) {
            d.settle();
        }
        assertEquals(0, photos().length);
        pin(d, "4444");
        waitForPhotos(d, 1);
    }

    @Test
    public void listShowsPhotosNewestFirstAndViewerDeletesOne() {
        Device d = lockScreen();
        breakIn(d, 0);
        d.launch();
        breakIn(d, 1);
        openList(d);
        RecyclerView list = (RecyclerView) d.find("recycler_view");
        assertEquals(2, list.getAdapter().getItemCount());
        // The older file is chosen by lastModified, which waitForPhotos set from the names. The
        // older record is the smaller time.
        File older = photos()[0].lastModified() < photos()[1].lastModified() ? photos()[0] : photos()[1];
        String olderRow = Math.min(Long.parseLong(rows(d).get(0)[1]), Long.parseLong(rows(d).get(1)[1])) + "";

        // The first row must be the newest photo: deleting it leaves exactly the older file and
        // the older record.
        d.tap(list.getChildAt(0));
        assertTrue(d.top() instanceof GalleryExample);
        String caption = ((TextView) d.find("Snaptext")).getText().toString();
        assertTrue(caption, caption.startsWith(d.app.getString(R.string.This_Person_snooped_on_your) + " Gallery .."));
        d.tap("deleteimageview");
        d.tap("utext");
        assertEquals(1, photos().length);
        assertEquals(older, photos()[0]);
        assertEquals(1, rows(d).size());
        assertEquals(olderRow, rows(d).get(0)[1]);
    }

    @Test
    public void deleteAllClearsPhotosAndRecords() {
        Device d = lockScreen();
        breakIn(d, 0);
        openList(d);
        d.tap("deleteall");
        assertTrue(d.texts().contains(d.app.getString(R.string.Are_you_sure_to_clear_all)));
        d.tap("utext");
        assertEquals(0, photos().length);
        assertEquals(0, rows(d).size());
        // With every photo cleared, the list shows nophototext instead.
        assertTrue(d.find("nophototext").isShown());
    }

    @Test
    public void settingsStoreTheirChoicesAndOffMeansNoPhoto() {
        Device d = mainMenu();
        openList(d);
        d.tap("intrudersetting");
        assertTrue(d.top() instanceof IntrudurSettings);
        // Picking choice 2 shows "3 Times" but stores 2, so the stored value is one less than the
        // count of tries shown.
        tapRow(d, 2);
        ListView choices = (ListView) d.find("select_dialog_listview");
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        d.settle();
        assertEquals(2, project(d).getInt("IPASS", 0));
        assertTrue(d.texts().contains("3 Times"));
        tapRow(d, 3);
        assertTrue(project(d).getBoolean("CLICKSOUND", false));
        tapRow(d, 1);
        // The default of true makes this assertion prove that false was actually written.
        assertFalse(project(d).getBoolean("INTRUDERSELFE", true));
        tapRow(d, 4);
        assertTrue(d.top() instanceof HowtoWork);

        // With selfies off, three wrong PINs, more than IPASS 2, still save no photo.
        d.launch();
        pin(d, "9999");
        pin(d, "9999");
        pin(d, "9999");
        for (int i = 0; i < 3; i++) {
            d.settle();
        }
        assertEquals(0, photos().length);
    }

    @Test
    public void cameraPermissionAskedOnTheListAndRefusedForGoodLeadsToSettings() {
        Device d = mainMenu();
        project(d).edit().putBoolean("INTRUDERSELFE", false).commit();
        // With the camera denied and selfies off, the list prompts with p_break_up. Granting from
        // textView3 switches INTRUDERSELFE on.
        shadowOf(d.app).denyPermissions(Manifest.permission.CAMERA);
        openList(d);
        assertTrue(d.texts().contains(d.app.getString(R.string.p_break_up)));
        d.tap("textView3");
        d.allowPermissions();
        assertTrue(project(d).getBoolean("INTRUDERSELFE", false));

        d.back();
        // Denied again because the previous step granted it.
        shadowOf(d.app).denyPermissions(Manifest.permission.CAMERA);
        openList(d);
        d.tap("textView3");
        d.answerPermissions(false);
        // Refusing stores DONT_ASK_AGAIN_CAMERA_PERMATION.
        assertTrue(project(d).getBoolean("DONT_ASK_AGAIN_CAMERA_PERMATION", false));

        d.back();
        openList(d);
        // Once that flag is stored, the list offers GOTOSETTINGS instead of asking again.
        assertTrue(d.texts().contains(d.app.getString(R.string.GOTOSETTINGS)));
        // The size is noted before the tap, so the intent this tap sends is at index left.
        int left = d.leftApp.size();
        d.tap("textView3");
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, d.leftApp.get(left).getAction());
    }
}
