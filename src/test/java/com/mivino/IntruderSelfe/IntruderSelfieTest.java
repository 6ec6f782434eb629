package com.mivino.IntruderSelfe;

import static com.telterio.navation.ReturningUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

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
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, final Camera.PictureCallback jpeg) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    jpeg.onPictureTaken(out.toByteArray(), null);
                }
            });
        }
    }

    @Before
    public void phoneWithFrontCamera() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        FileUtils.deleteDirectory(new File(Utility.pathdata_selfe));
    }

    private static File[] photos() {
        File[] files = new File(Utility.pathdata_selfe).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Waits for the photo being saved in the background, up to a few seconds. The file's time is
     * the one the app named it after: under Robolectric the app's clock is not the file system's.
     */
    private static void waitForPhotos(Device d, int count) {
        for (int i = 0; i < 20 && photos().length < count; i++) {
            d.settle();
        }
        assertEquals(count, photos().length);
        for (File f : photos()) {
            f.setLastModified(Long.parseLong(f.getName().replace(".jpg", "")));
        }
    }

    private static List<String[]> rows(Device d) {
        List<String[]> rows = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(d.app.getDatabasePath("BREAK_IN_ALERT").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT appname, time FROM HACK_APP", null);
        while (c.moveToNext()) {
            rows.add(new String[]{c.getString(0), c.getString(1)});
        }
        c.close();
        db.close();
        return rows;
    }

    private static SharedPreferences prefs(Device d) {
        return d.app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
    }

    /** A break-in at the lock screen: a wrong PIN, the photo saved, then the owner's PIN. */
    private static void breakIn(Device d, int photosBefore) {
        pin(d, "9999");
        waitForPhotos(d, photosBefore + 1);
        pin(d, PIN);
        waitFor(d, MainActivity.class);
    }

    /** The intruder list from the dashboard's card. */
    private static void openList(Device d) {
        card(d, "op5");
        assertTrue(d.top() instanceof PhotoListActivity);
    }

    private static void tapRow(Device d, String list, int row) {
        click(((ViewGroup) d.find(list)).getChildAt(row).findViewById(R.id.layout_item));
        d.settle();
    }

    @Test
    public void wrongPinTakesSelfie() {
        Device d = lockScreen();
        pin(d, "9999");
        waitForPhotos(d, 1);
        assertTrue(photos()[0].getName().matches("\\d+\\.jpg"));
        assertTrue(photos()[0].length() > 0);
        List<String[]> rows = rows(d);
        assertEquals(1, rows.size());
        assertEquals("Gallery ..", rows.get(0)[0]);
        assertTrue(prefs(d).getBoolean("SELFE", false));
    }

    @Test
    public void photoIsTakenOnlyPastTheChosenNumberOfWrongTries() {
        Device d = new Device();
        prefs(d).edit().putInt("IPASS", 2).commit();
        lockScreenOf(seed(d));
        pin(d, "9999");
        pin(d, "5555");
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
        File older = photos()[0].lastModified() < photos()[1].lastModified() ? photos()[0] : photos()[1];
        String olderRow = Math.min(Long.parseLong(rows(d).get(0)[1]), Long.parseLong(rows(d).get(1)[1])) + "";

        list.getChildAt(0).performClick();
        d.settle();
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
        assertTrue(d.find("nophototext").isShown());
    }

    @Test
    public void settingsStoreTheirChoicesAndOffMeansNoPhoto() {
        Device d = menu();
        openList(d);
        d.tap("intrudersetting");
        assertTrue(d.top() instanceof IntrudurSettings);
        tapRow(d, "recycler_view", 2);
        ListView choices = null;
        for (View w : d.windows()) {
            choices = choices != null ? choices : findList(w);
        }
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        d.settle();
        assertEquals(2, prefs(d).getInt("IPASS", 0));
        assertTrue(d.texts().contains("3 Times"));
        tapRow(d, "recycler_view", 3);
        assertTrue(prefs(d).getBoolean("CLICKSOUND", false));
        tapRow(d, "recycler_view", 1);
        assertFalse(prefs(d).getBoolean("INTRUDERSELFE", true));
        tapRow(d, "recycler_view", 4);
        assertTrue(d.top() instanceof HowtoWork);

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
        Device d = menu();
        prefs(d).edit().putBoolean("INTRUDERSELFE", false).commit();
        org.robolectric.Shadows.shadowOf(d.app).denyPermissions(Manifest.permission.CAMERA);
        openList(d);
        assertEquals(d.app.getString(R.string.p_break_up), dialogText(R.id.textView2));
        allow();
        answerPermission(d, PackageManager.PERMISSION_GRANTED);
        assertTrue(prefs(d).getBoolean("INTRUDERSELFE", false));

        d.back();
        org.robolectric.Shadows.shadowOf(d.app).denyPermissions(Manifest.permission.CAMERA);
        openList(d);
        allow();
        answerPermission(d, PackageManager.PERMISSION_DENIED);
        assertTrue(prefs(d).getBoolean("DONT_ASK_AGAIN_CAMERA_PERMATION", false));

        d.back();
        openList(d);
        assertEquals(d.app.getString(R.string.GOTOSETTINGS), dialogText(R.id.textView344));
        int left = d.leftApp.size();
        allow();
        d.settle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, d.leftApp.get(left).getAction());
    }

    // The permission dialog opens while its screen is created, so Device.windows() lists it behind
    // the screen; it is reached as the latest dialog.
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void allow() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textView3));
    }

    /** The permission screen's answer to what the top activity asked last. */
    private static void answerPermission(Device d, int result) {
        Activity a = d.top();
        ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(a).getLastRequestedPermission();
        assertEquals(12, asked.requestCode);
        if (result == PackageManager.PERMISSION_GRANTED) {
            org.robolectric.Shadows.shadowOf(d.app).grantPermissions(asked.requestedPermissions);
        }
        a.onRequestPermissionsResult(12, asked.requestedPermissions, new int[]{result});
        d.settle();
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
