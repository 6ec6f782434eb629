/*
 * Tests the space cleaner's rows and file lists on a phone set up per test, with files written to
 * public folders and the media store. Each row (f1, f3, f5, f6, f7 and so on) is checked by its
 * visibility and by its size text, built with the same Formatter the screen uses. deleteChosen
 * runs the confirm, progress and Done steps that every deletion shares, and ends on
 * AfterDeleteFiles. After going back, the tests check that each row shows the size left or is
 * gone.
 */
package com.renbeza.spacecleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.telterio.dilog.Cleaner_Delete_progressdialog;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

/** The space cleaner, from the main menu's "File cleaner": its rows, the file list, deleting. */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    private final Device d = User.mainMenu();
    /**
     * Files written here are what the Download row, f5, counts and lists.
     */
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /** A file in the phone's public Download folder. */
    private File download(String name, byte[] bytes) {
        File file = new File(downloads, name);
        try {
            FileUtils.writeByteArrayToFile(file, bytes);
        } catch (IOException e) {
            // Wraps the checked exception, so tests that call download need no throws clause.
            throw new RuntimeException(e);
        }
        return file;
    }

    private String size(long bytes) {
        // Formats with the app's context, so expected texts match what the screen shows for the
        // same byte count.
        return Formatter.formatFileSize(d.app, bytes);
    }

    private String text(String parent, String child) {
        return ((TextView) d.find(parent, child)).getText().toString();
    }

    private boolean shown(String id) {
        return d.top().findViewById(d.app.getResources().getIdentifier(id, "id", d.app.getPackageName())).isShown();
    }

    /** The list's cell that shows the file name. */
    private View cell(String name) {
        // Only cells attached to the list are searched, so a file scrolled out of view is reported
        // as missing, along with the screen texts.
        RecyclerView list = (RecyclerView) d.find("recyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.imagename)).getText().toString().equals(name)) {
                return cell;
            }
        }
        throw new AssertionError("no cell " + name + ": " + d.texts());
    }

    private void openCleaner() {
        d.tap("op3", "drawableopen");
        assertEquals(Menu_CleanSpace.class, d.top().getClass());
    }

    /** Deletes what is chosen in the list: confirmed, run to its end, Done. */
    private void deleteChosen() {
        // addbuton asks for confirmation and utext confirms; Done (ripple) is tapped only after
        // the progress reaches 100%.
        d.tap("addbuton");
        d.tap("utext");
        assertTrue(d.texts().contains("100%"));
        d.tap("ripple");
        assertEquals(AfterDeleteFiles.class, d.top().getClass());
    }

    @Test
    public void deletesTheChosenDownloadAndShowsWhatWasFreed() {
        // The Download row totals 3000 plus 5000, which is 8000 bytes; the Facebook folder is made
        // empty.
        File pdf = download("a.pdf", new byte[3000]);
        File zip = download("b.zip", new byte[5000]);
        new File(Environment.getExternalStorageDirectory(), "DCIM/Facebook").mkdirs();
        openCleaner();
        // WhatsApp has no folder, Facebook's folder is empty: no rows; Download shows its size.
        assertFalse(shown("f1"));
        assertFalse(shown("f6"));
        // The row reads the Free_Up string, a space, then the formatted 8000 bytes.
        assertEquals(d.app.getString(R.string.Free_Up) + " " + size(8000), text("f5", "upertext"));

        d.tap("f5", "ripple");
        // The count is chosen over listed: nothing chosen of two files.
        assertTrue(d.texts().contains("Select files(0/2)"));
        d.tap(cell("a.pdf"));
        assertTrue(d.texts().contains("Select files(1/2)"));
        assertTrue(d.texts().contains("Delete (" + size(3000) + ")"));
        d.tap("addbuton");
        assertTrue(d.texts().contains("Delete 1 files?"));
        d.tap("utext");
        assertTrue(d.texts().contains("100%"));
        d.tap("ripple");

        assertEquals(AfterDeleteFiles.class, d.top().getClass());
        assertTrue(d.texts().contains("1 Files delete successfully"));
        // The freed amount shown starts with the size of the one deleted file, 3000 bytes.
        assertTrue(text("raminfodetailsmain", "mbclened").startsWith(size(3000)));
        assertFalse(pdf.exists());
        assertTrue(zip.exists());

        d.back();
        assertEquals(Menu_CleanSpace.class, d.top().getClass());
        // After going back the row is counted again: only b.zip's 5000 bytes are left.
        assertTrue(text("f5", "upertext").endsWith(" " + size(5000)));
    }

    @Test
    public void selectAllEmptiesTheWhatsAppMediaAndItsRowGoes() {
        File photo = d.media("WhatsApp/Media/WhatsApp Images/IMG-1.jpg", new byte[2000]);
        File voice = d.media("WhatsApp/Media/WhatsApp Voice Notes/201/PTT-1.opus", new byte[1000]);
        openCleaner();
        // 2000 plus 1000 is 3000 bytes, counted across two media folders, one of them nested
        // (Voice Notes/201).
        assertTrue(text("f1", "upertext").endsWith(" " + size(3000)));
        d.tap("f1", "ripple");

        // One tap on chakebutton chooses every listed file: 2 of 2, 3000 bytes in all.
        d.tap("chakebutton");
        assertTrue(d.texts().contains("Select files(2/2)"));
        assertTrue(d.texts().contains("Delete (" + size(3000) + ")"));
        deleteChosen();
        assertTrue(d.texts().contains("2 Files delete successfully"));
        assertFalse(photo.exists());
        assertFalse(voice.exists());

        d.back();
        // With its media emptied, the WhatsApp row is no longer shown.
        assertFalse(shown("f1"));
    }

    @Test
    public void cancelDuringASecondDeleteClosesTheListAndTheRowIsCountedAgain() {
        // The 4000-byte Messenger picture is what row f7 lists here; after it is deleted, that row
        // is gone.
        d.media("Pictures/Messenger/received.png", new byte[4000]);
        download("a.pdf", new byte[3000]);
        download("b.zip", new byte[5000]);
        openCleaner();
        d.tap("f7", "ripple");
        d.tap("chakebutton");
        deleteChosen();
        d.back();
        assertFalse(shown("f7"));

        // A new list starts with nothing chosen: one tap chooses all.
        d.tap("f5", "ripple");
        d.tap("chakebutton");
        assertTrue(d.texts().contains("Select files(2/2)"));
        d.tap("addbuton");
        // Cancel is tapped before the progress reaches the screen.
        d.find("utext").performClick();
        d.tap("ripple");
        assertEquals(Menu_CleanSpace.class, d.top().getClass());
        // The progress dialog's static copy flag is cleared after the cancel.
        assertFalse(Cleaner_Delete_progressdialog.iscopy);
        // How much was deleted before the cancel is not fixed, so the expected value comes from
        // what is left: 0 means the row is gone, otherwise it shows that size, for example 5000 if
        // only b.zip remains.
        long left = WhatsappImage.getDirectorySize(downloads);
        if (left == 0) {
            assertFalse(shown("f5"));
        } else {
            assertTrue(text("f5", "upertext").endsWith(" " + size(left)));
        }
    }

    @Test
    public void deleteNeedsASelectionAndItsConfirmationCanBeDeclined() {
        File pdf = download("a.pdf", new byte[3000]);
        openCleaner();
        d.tap("f5", "ripple");
        // Delete stays disabled until a file is chosen, and is disabled again when the same cell
        // is tapped off.
        assertFalse(d.find("addbuton").isEnabled());
        d.tap(cell("a.pdf"));
        assertTrue(d.find("addbuton").isEnabled());
        d.tap(cell("a.pdf"));
        assertFalse(d.find("addbuton").isEnabled());
        assertTrue(d.texts().contains("Select files(0/1)"));
        // With nothing chosen, the button's label carries no size.
        assertTrue(d.texts().contains("Delete"));

        // Choosing all twice clears the choice again.
        d.tap("chakebutton");
        d.tap("chakebutton");
        assertFalse(d.find("addbuton").isEnabled());
        assertTrue(d.texts().contains("Select files(0/1)"));

        d.tap(cell("a.pdf"));
        d.tap("addbuton");
        // Declining the confirmation (ctext) keeps the file list open and leaves the file in
        // place.
        d.tap("ctext");
        assertEquals(Show_all_Files.class, d.top().getClass());
        assertFalse(d.texts().contains("Delete 1 files?"));
        assertTrue(pdf.exists());
    }

    @Test
    public void largeImagesAreTheMediaOfAMegabyteOrMoreAndGoWithTheirMediaRow() {
        // 2 << 20 is 2,097,152 bytes (2 MiB); 100 << 10 is 102,400 bytes, under a megabyte.
        File big = d.media("DCIM/Camera/big.jpg", new byte[2 << 20]);
        File small = d.media("DCIM/Camera/small.jpg", new byte[100 << 10]);
        openCleaner();
        assertFalse(shown("f2"));
        // The large-images row sums only big.jpg; the small image is not listed (0 of 1 chosen
        // from one file).
        assertTrue(text("f3", "upertext").endsWith(" " + size(2 << 20)));
        d.tap("f3", "ripple");
        assertTrue(d.texts().contains("Select files(0/1)"));

        d.tap(cell("big.jpg"));
        deleteChosen();
        assertTrue(d.texts().contains("1 Files delete successfully"));
        // Deleting also drops big.jpg's media row, so the only _data left is small.jpg's path.
        Cursor left = d.app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, null, null, null);
        assertEquals(1, left.getCount());
        left.moveToFirst();
        assertEquals(small.getPath(), left.getString(0));
        left.close();
        assertFalse(big.exists());
        assertTrue(small.exists());
    }
}
