package com.renbeza.scane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.renbeza.spacecleaner.Media;
import com.renbeza.spacecleaner.Phone;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The scan from the main menu: what it finds, hiding or skipping new media, the break-in alert card. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private final Phone d = new Phone();
    private final Media media = Media.install();
    private final File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

    /** A photo or clip the camera took at the given time, with its media store row. */
    private File shot(Uri kind, String name, long taken) throws Exception {
        File file = Phone.write(camera, name, name.getBytes());
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.Images.ImageColumns.DATE_TAKEN, taken);
        row.put(MediaStore.MediaColumns.WIDTH, 640);
        row.put(MediaStore.MediaColumns.HEIGHT, 480);
        d.app.getContentResolver().insert(kind, row);
        return file;
    }

    private boolean shown(String id) {
        return d.top().findViewById(d.id(id)).getVisibility() == View.VISIBLE;
    }

    private void scan() {
        d.tap("scanim3");
        d.waitFor(ScanDetailsActivity.class, 30);
    }

    /** Hide on a card: every new item chosen, the first vault folder picked, Done. */
    private void hideAll(String card) {
        d.tapIn(card, "ripple");
        assertEquals(Show_Image_Video_Cleaner.class, d.top().getClass());
        d.tap("chakebutton");
        d.tap("addbuton");
        assertTrue(d.texts().contains("Select folder to hide"));
        d.tap("recylelistripple");
        assertTrue(d.texts().toString(), d.texts().contains("100%"));
        d.tap("ripple");
        d.comeBack();
        assertEquals(ScanDetailsActivity.class, d.top().getClass());
    }

    /** Each hidden file's copy lies under the vault's folder of its kind; the original is gone. */
    private void assertHidden(String kind, String folder, String vault, int count) throws Exception {
        List<HidendataStore> hidden = new Hide_and_Unhide_DB(d.app).getAllapps_lock_unlock(kind, folder);
        assertEquals(count, hidden.size());
        for (HidendataStore h : hidden) {
            File original = new File(h.getImage_orignal_path());
            File kept = new File(h.getHiden_folder_path());
            assertTrue(kept.getPath().startsWith(Utility.pathdata + "/" + Utility.fldername + vault));
            assertArrayEquals(original.getName().getBytes(), Files.readAllBytes(kept.toPath()));
            assertFalse(original.exists());
        }
    }

    private int rows(Uri kind) {
        Cursor rows = media.query(kind, new String[]{"_data"}, null, null, null);
        int count = rows.getCount();
        rows.close();
        return count;
    }

    @Test
    public void hidesTheNewImagesAndVideosTheScanFoundIntoVaultFolders() throws Exception {
        long lastScan = System.currentTimeMillis() - 60_000;
        Saveboolean.saveLastScanImageTime(d.app, lastScan);
        File old = shot(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "old.jpg", lastScan - 1000);
        shot(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "one.jpg", System.currentTimeMillis());
        shot(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "two.jpg", System.currentTimeMillis());
        shot(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", System.currentTimeMillis());
        new FolderNmaeDatabase(d.app).insertApp_Data("Trip", "Trip", "imagefolder");
        new FolderNmaeDatabase(d.app).insertApp_Data("Clips", "Clips", "videofolder");
        d.toMenu();
        scan();
        assertTrue(d.texts().contains("2 Images to be processed"));
        assertTrue(d.texts().contains("1 Video to be processed"));

        hideAll("imagepro");
        assertTrue(shown("image_hide_Successfully"));
        assertHidden("image", "Trip", ".Image/", 2);
        assertTrue(old.exists());
        assertEquals(1, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertTrue(Saveboolean.getLastScantImageTime(d.app) > lastScan);

        hideAll("videopro");
        assertTrue(shown("video_hide_Successfully"));
        assertHidden("video", "Clips", ".VIDEO/", 1);
        assertEquals(0, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void aStoppedScanShowsNoResultAndSkippedImagesAndTheBreakInAlertAreDone() throws Exception {
        Saveboolean.savebooleandata(d.app, "INTRUDERSELFE", false);
        File photo = shot(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "new.jpg", System.currentTimeMillis());
        d.toMenu();
        d.tap("scanim3");
        d.tap("stopbutton");
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            assertEquals(MainActivity.class, d.top().getClass());
            d.settle();
        }

        scan();
        assertTrue(d.texts().contains("1 Images to be processed"));
        assertTrue(d.texts().contains("Break-in alert is not enabled"));
        long skipped = System.currentTimeMillis();
        d.tapIn("imagepro", "ripple");
        d.tap("skipbutton");
        d.comeBack();
        assertTrue(shown("image_hide_Successfully"));
        assertTrue(d.texts().contains("processed"));
        assertFalse(d.texts().contains("Successfully hidden"));
        assertTrue(Saveboolean.getLastScantImageTime(d.app) >= skipped);
        assertTrue(photo.exists());
        assertEquals(1, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));

        d.tapIn("brealinalertpro", "ripple");
        assertTrue(Saveboolean.getbooleandata(d.app, "INTRUDERSELFE"));
        assertTrue(shown("break_in_Successfully"));
    }
}
