/*
 * Drives the main menu's scan on a phone set up per test, then checks what the scan reports and
 * what hiding or skipping leaves behind. The helper shot writes a camera file whose bytes spell
 * its own name, so assertHidden can compare each vault copy with the original's name after the
 * original is gone. The helper scan taps the scan, waits for a result row and then for
 * ScanDetailsActivity. The helper hideAll walks one result card's hide flow back to that screen.
 * The helper rows counts MediaStore rows. The tests use these helpers in that order: media first,
 * then scan, then hide or skip.
 */
package com.renbeza.scane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.MediaStoreProvider;
import com.telterio.hidepicturesgalleryvault.User;
import com.telterio.navation.MainActivity;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The scan from the main menu: what it finds, hiding or skipping new media, the break-in alert card. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts from its own device
     * already on the main menu.
     */
    private final Device d = User.mainMenu();

    /** A photo or clip the camera took now: its bytes are its name. */
    private File shot(String name) {
        // The content equals the name's bytes, which assertHidden later reads back from the vault
        // copy.
        return d.media("DCIM/Camera/" + name, name.getBytes());
    }

    private boolean shown(String id) {
        // Looks up the id by its resource name at run time, so tests can name views of the top
        // activity as plain strings.
        return d.top().findViewById(d.app.getResources().getIdentifier(id, "id", d.app.getPackageName())).isShown();
    }

    /** The scan runs its rows (some seconds of its own timer) and opens its result. */
    private void scan(String found) {
        d.tap("scanim3");
        // The result row's text appears before the result screen is on top, so the two waits run
        // in this order.
        d.waitFor(found);
        User.waitFor(d, "ScanDetailsActivity");
    }

    /** Hide on a card: every new item chosen, the first vault folder picked, Done. */
    private void hideAll(String card) {
        d.tap(card, "ripple");
        assertEquals(Show_Image_Video_Cleaner.class, d.top().getClass());
        d.tap("chakebutton");
        d.tap("addbuton");
        assertTrue(d.texts().contains("Select folder to hide"));
        d.tap("recylelistripple");
        // The copy must reach 100% before Done is tapped; the screen texts are put in the message
        // to show what was there instead.
        assertTrue(d.texts().toString(), d.texts().contains("100%"));
        d.tap("ripple");
        assertEquals(ScanDetailsActivity.class, d.top().getClass());
    }

    /** Each hidden file's copy lies under the vault's folder of its kind; the original is gone. */
    private void assertHidden(String kind, String folder, String vault, int count) throws Exception {
        List<HidendataStore> hidden = new Hide_and_Unhide_DB(d.app).getAllapps_lock_unlock(kind, folder);
        assertEquals(count, hidden.size());
        for (HidendataStore h : hidden) {
            File original = new File(h.getImage_orignal_path());
            File kept = new File(h.getHiden_folder_path());
            // For example, with vault ".Image/" the copy must sit under Utility.pathdata, then
            // "/", then Utility.fldername followed by ".Image/".
            assertTrue(kept.getPath().startsWith(Utility.pathdata + "/" + Utility.fldername + vault));
            assertArrayEquals(original.getName().getBytes(), Files.readAllBytes(kept.toPath()));
            assertFalse(original.exists());
        }
    }

    private int rows(Uri kind) {
        // Only the _data column is asked for, since only the row count matters; the cursor is
        // closed before returning.
        Cursor rows = d.app.getContentResolver().query(kind, new String[]{"_data"}, null, null, null);
        int count = rows.getCount();
        rows.close();
        return count;
    }

    @Test
    public void hidesTheNewImagesAndVideosTheScanFoundIntoVaultFolders() throws Exception {
        // Taken at the last scan exactly: not new.
        File old = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/old.jpg");
        FileUtils.writeByteArrayToFile(old, "old.jpg".getBytes());
        // The file is dated 60 seconds back and registered with the media store. Its time is then
        // read back instead of computed, so the saved last-scan time equals exactly what the file
        // system holds.
        old.setLastModified(System.currentTimeMillis() - 60_000);
        MediaStoreProvider.scan(old);
        long lastScan = old.lastModified();
        Saveboolean.saveLastScanImageTime(d.app, lastScan);
        // These three are written after lastScan, so they count as new, while old.jpg, dated
        // exactly at the last scan, does not.
        shot("one.jpg");
        shot("two.jpg");
        shot("clip.mp4");
        // Creates one image folder and one video folder; hideAll picks the first folder row, and
        // assertHidden expects the items under these names.
        new FolderNmaeDatabase(d.app).insertApp_Data("Trip", "Trip", "imagefolder");
        new FolderNmaeDatabase(d.app).insertApp_Data("Clips", "Clips", "videofolder");
        // Of the new files, two images (one.jpg, two.jpg) and one video (clip.mp4) are expected;
        // old.jpg is not counted.
        scan("2 Images to be processed");
        assertTrue(d.texts().contains("1 Video to be processed"));

        hideAll("imagepro");
        assertTrue(shown("image_hide_Successfully"));
        assertHidden("image", "Trip", ".Image/", 2);
        assertTrue(old.exists());
        // Only old.jpg's row is left in the image store after the two new images are hidden.
        assertEquals(1, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        // Hiding moves the saved last-scan time past the time stored before the scan.
        assertTrue(Saveboolean.getLastScantImageTime(d.app) > lastScan);

        hideAll("videopro");
        assertTrue(shown("video_hide_Successfully"));
        assertHidden("video", "Clips", ".VIDEO/", 1);
        assertEquals(0, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void aStoppedScanShowsNoResultAndSkippedImagesAndTheBreakInAlertAreDone() {
        // The break-in alert starts off, so the result shows it as not enabled until its card is
        // tapped.
        Saveboolean.savebooleandata(d.app, "INTRUDERSELFE", false);
        File photo = shot("new.jpg");
        d.tap("scanim3");
        d.tap("stopbutton");
        // For 8 seconds after Stop the device keeps settling, and the main screen must stay on top
        // the whole time, so the stopped scan never opens its result.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            assertEquals(MainActivity.class, d.top().getClass());
            d.settle();
        }

        scan("1 Images to be processed");
        assertTrue(d.texts().contains("Break-in alert is not enabled"));
        // Taken before the skip, so a last-scan time set by the skip must be at least this value.
        long skipped = System.currentTimeMillis();
        d.tap("imagepro", "ripple");
        d.tap("skipbutton");
        assertTrue(shown("image_hide_Successfully"));
        assertTrue(d.texts().contains("processed"));
        // Skipping marks the images processed without hiding them; the photo and its media row
        // stay.
        assertFalse(d.texts().contains("Successfully hidden"));
        assertTrue(Saveboolean.getLastScantImageTime(d.app) >= skipped);
        assertTrue(photo.exists());
        assertEquals(1, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));

        d.tap("brealinalertpro", "ripple");
        // Tapping the alert card turns the stored INTRUDERSELFE flag on.
        assertTrue(Saveboolean.getbooleandata(d.app, "INTRUDERSELFE"));
        assertTrue(shown("break_in_Successfully"));
    }
}
