package com.renbeza.spacecleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.telterio.dilog.Cleaner_Delete_progressdialog;
import com.telterio.hidepicturesgalleryvault.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The space cleaner, from the main menu's "File cleaner": its rows, the file list, deleting. */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    private final Phone d = new Phone();
    private final File root = Environment.getExternalStorageDirectory();
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    private String size(long bytes) {
        return Formatter.formatFileSize(d.app, bytes);
    }

    private String text(String parent, String child) {
        return ((TextView) d.in(parent, child)).getText().toString();
    }

    private boolean shown(String id) {
        return d.top().findViewById(d.id(id)).getVisibility() == View.VISIBLE;
    }

    /** The list's cell that shows the file name. */
    private View cell(String name) {
        RecyclerView list = (RecyclerView) d.find("recyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            if (((TextView) cell.findViewById(d.id("imagename"))).getText().toString().equals(name)) {
                return cell;
            }
        }
        throw new AssertionError("no cell " + name + ": " + d.texts());
    }

    private void openCleaner() {
        d.toMenu();
        d.tapIn("op3", "drawableopen");
        assertEquals(Menu_CleanSpace.class, d.top().getClass());
    }

    @Test
    public void deletesTheChosenDownloadAndShowsWhatWasFreed() throws Exception {
        File pdf = Phone.write(downloads, "a.pdf", new byte[3000]);
        File zip = Phone.write(downloads, "b.zip", new byte[5000]);
        new File(root, "DCIM/Facebook").mkdirs();
        openCleaner();
        // WhatsApp has no folder, Facebook's folder is empty: no rows; Download shows its size.
        assertFalse(shown("f1"));
        assertFalse(shown("f6"));
        assertEquals(d.app.getString(R.string.Free_Up) + " " + size(8000), text("f5", "upertext"));

        d.click(d.in("f5", "ripple"));
        assertTrue(d.texts().contains("Select files(0/2)"));
        d.click(cell("a.pdf"));
        assertTrue(d.texts().contains("Select files(1/2)"));
        assertTrue(d.texts().contains("Delete (" + size(3000) + ")"));
        d.tap("addbuton");
        assertTrue(d.texts().contains("Delete 1 files?"));
        d.tap("utext");
        assertTrue(d.texts().contains("100%"));
        d.tap("ripple");

        assertEquals(AfterDeleteFiles.class, d.top().getClass());
        assertTrue(d.texts().contains("1 Files delete successfully"));
        assertTrue(text("raminfodetailsmain", "mbclened").startsWith(size(3000)));
        assertFalse(pdf.exists());
        assertTrue(zip.exists());

        d.back();
        d.comeBack();
        assertEquals(Menu_CleanSpace.class, d.top().getClass());
        assertTrue(text("f5", "upertext").endsWith(" " + size(5000)));
    }

    @Test
    public void selectAllEmptiesTheWhatsAppMediaAndItsRowGoes() throws Exception {
        File media = new File(root, "WhatsApp/Media");
        File photo = Phone.write(new File(media, "WhatsApp Images"), "IMG-1.jpg", new byte[2000]);
        File voice = Phone.write(new File(media, "WhatsApp Voice Notes/201"), "PTT-1.opus", new byte[1000]);
        openCleaner();
        assertTrue(text("f1", "upertext").endsWith(" " + size(3000)));
        d.click(d.in("f1", "ripple"));

        d.tap("chakebutton");
        assertTrue(d.texts().contains("Select files(2/2)"));
        assertTrue(d.texts().contains("Delete (" + size(3000) + ")"));
        d.tap("addbuton");
        d.tap("utext");
        d.tap("ripple");
        assertTrue(d.texts().contains("2 Files delete successfully"));
        assertFalse(photo.exists());
        assertFalse(voice.exists());

        d.back();
        d.comeBack();
        assertFalse(shown("f1"));
    }

    @Test
    public void cancelDuringASecondDeleteClosesTheListAndTheRowIsCountedAgain() throws Exception {
        Phone.write(new File(root, "Pictures/Messenger"), "received.png", new byte[4000]);
        Phone.write(downloads, "a.pdf", new byte[3000]);
        Phone.write(downloads, "b.zip", new byte[5000]);
        openCleaner();
        d.click(d.in("f7", "ripple"));
        d.tap("chakebutton");
        d.tap("addbuton");
        d.tap("utext");
        d.tap("ripple");
        d.back();
        d.comeBack();
        assertFalse(shown("f7"));

        // A new list starts with nothing chosen: one tap chooses all.
        d.click(d.in("f5", "ripple"));
        d.tap("chakebutton");
        assertTrue(d.texts().contains("Select files(2/2)"));
        d.tap("addbuton");
        // Cancel is tapped before the progress reaches the screen.
        d.find("utext").performClick();
        d.click(d.find("ripple"));
        assertEquals(Menu_CleanSpace.class, d.top().getClass());
        assertTrue(AfterDeleteFiles.ISdownload);
        assertFalse(Cleaner_Delete_progressdialog.iscopy);

        d.comeBack();
        assertFalse(AfterDeleteFiles.ISdownload);
        long left = WhatsappImage.getDirectorySize(downloads);
        if (left == 0) {
            assertFalse(shown("f5"));
        } else {
            assertTrue(text("f5", "upertext").endsWith(" " + size(left)));
        }
    }

    @Test
    public void deleteNeedsASelectionAndItsConfirmationCanBeDeclined() throws Exception {
        File pdf = Phone.write(downloads, "a.pdf", new byte[3000]);
        openCleaner();
        d.click(d.in("f5", "ripple"));
        assertFalse(d.find("addbuton").isEnabled());
        d.click(cell("a.pdf"));
        assertTrue(d.find("addbuton").isEnabled());
        d.click(cell("a.pdf"));
        assertFalse(d.find("addbuton").isEnabled());
        assertTrue(d.texts().contains("Select files(0/1)"));
        assertTrue(d.texts().contains("Delete"));

        d.tap("chakebutton");
        d.tap("chakebutton");
        assertFalse(d.find("addbuton").isEnabled());
        assertTrue(d.texts().contains("Select files(0/1)"));

        d.click(cell("a.pdf"));
        d.tap("addbuton");
        d.tap("ctext");
        assertEquals(Show_all_Files.class, d.top().getClass());
        assertFalse(d.texts().contains("Delete 1 files?"));
        assertTrue(pdf.exists());
    }

    @Test
    public void largeImagesAreTheMediaOfAMegabyteOrMoreAndLoseTheirMediaRow() throws Exception {
        Media media = Media.install();
        File camera = new File(root, "DCIM/Camera");
        File big = Phone.write(camera, "big.jpg", new byte[2 << 20]);
        File small = Phone.write(camera, "small.jpg", new byte[100 << 10]);
        for (File f : new File[]{big, small}) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, f.getPath());
            d.app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        openCleaner();
        assertFalse(shown("f2"));
        assertTrue(text("f3", "upertext").endsWith(" " + size(2 << 20)));
        d.click(d.in("f3", "ripple"));
        assertTrue(d.texts().contains("Select files(0/1)"));

        d.click(cell("big.jpg"));
        d.tap("addbuton");
        d.tap("utext");
        d.tap("ripple");
        assertTrue(d.texts().contains("1 Files delete successfully"));
        Cursor left = media.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
        assertEquals(1, left.getCount());
        left.moveToFirst();
        assertEquals(small.getPath(), left.getString(0));
        left.close();
    }
}
