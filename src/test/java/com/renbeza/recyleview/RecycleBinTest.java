/*
 * Tests the recycle bin's Files tab. startInTheRecycleBin hides a PDF and a text file through the
 * vault, deletes both, opens the bin from the main menu and keeps the two recycled rows in deleted
 * for later comparison. The tests then check the listing per tab across a rotation, restoring one
 * file into Private files, deleting one for good, and the toasts when nothing is selected. rows
 * returns each database row as its column values, in the order of the SELECT.
 */
package com.renbeza.recyleview;

import static com.telterio.Show_h_video.VaultSteps.*;
import static org.junit.Assert.*;

import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The recycle bin: what was deleted is listed by kind, restored into a folder or deleted for good. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    /**
     * Set by startInTheRecycleBin, which every test calls first.
     */
    Device d;
    File report;
    List<List<String>> deleted;

    /** Two files hidden in "Private files" and deleted there; then the main menu's recycle bin, Files tab. */
    void startInTheRecycleBin() {
        d = User.mainMenu();
        report = d.media("Download/report.pdf", "the report".getBytes());
        File notes = d.media("Download/notes.txt", "the notes".getBytes());
        fileApp(d, "com.example.files", "Files");
        openVault(d, 2);
        choose(d, Uri.fromFile(report), Uri.fromFile(notes));
        d.waitFor(d.app.getString(R.string.Done_V));
        d.tap("ripple");
        // A long click on the first item starts selection and chakebutton is tapped before delete;
        // the size check below requires both files to end up recycled.
        item(d.find("recyclerView"), 0).performLongClick();
        d.tap("chakebutton");
        d.tap("deleteripple");
        d.waitFor(d.app.getString(R.string.Done_V));
        deleted = recycled();
        assertEquals(2, deleted.size());
        // The two backs return to the main menu, whose third option opens the bin.
        d.tap("ripple");
        d.back();
        d.back();
        d.tap(in(item(d.find("moreoptionrecyleview"), 2), "drawableopen"));
        assertTrue(d.top() instanceof TabbarActivityMain);
        ((TabLayout) d.find("tabs")).getTabAt(2).select();
        d.settle();
    }

    List<List<String>> recycled() {
        // Each row holds the hidden path, the folder type and the original path, ordered by id so
        // the first deleted file comes first.
        return rows("VAULT_HIDE_RECYLEVIEW", "SELECT imagepath, foldertype, imageorignlpath FROM MALLOW_VALUT_RECYLEVIEWIMAGE ORDER BY id");
    }

    View list() {
        // Looked up on every call because the page changes with the tab and with rotation.
        return in(page(d), "recyclerView");
    }

    @Test
    public void deletedFilesAreListedUnderTheirKindAlsoAfterTheScreenTurns() throws Exception {
        startInTheRecycleBin();

        assertEquals(2, ((RecyclerView) list()).getAdapter().getItemCount());
        // Nothing is selected yet, so the header counts 0 of the 2 items.
        assertTrue(d.texts().toString(), d.texts().contains(d.app.getString(R.string.Select_files_V) + "(0/2)"));
        ((TabLayout) d.find("tabs")).getTabAt(1).select();
        d.settle();
        assertEquals(0, ((RecyclerView) list()).getAdapter().getItemCount());
        assertTrue(d.texts().contains(d.app.getString(R.string.No_Video_available_V)));

        // The rotation recreates the activity, so the tab is selected again on the new one before
        // the list is counted.
        RuntimeEnvironment.setQualifiers("+land");
        d.stack.get(d.stack.size() - 1).configurationChange().visible();
        d.settle();
        ((TabLayout) d.top().findViewById(R.id.tabs)).getTabAt(2).select();
        d.settle();
        assertEquals(2, ((RecyclerView) list()).getAdapter().getItemCount());
    }

    @Test
    public void restoreMovesAFileBackIntoAFolder() throws Exception {
        startInTheRecycleBin();
        d.tap(item(list(), 0));
        d.tap(in(page(d), "shareripple"));
        ListView folders = (ListView) d.find("listView1");
        d.tap(in(folders.getChildAt(0), "recylelistripple"));

        // Restoring the first row puts it back into MALLOW_VALUT_HIDE with its original path, its
        // hidden path, folder Private files and kind others, leaving only the second row recycled.
        assertEquals(Arrays.asList(Arrays.asList(report.getPath(), deleted.get(0).get(0), "Private files", "others")),
                rows("VAULT_HIDE", "SELECT o_i_p, h_i_p, foldername, CLICK_POSS FROM MALLOW_VALUT_HIDE"));
        assertEquals(deleted.subList(1, 2), recycled());
        assertEquals(1, ((RecyclerView) list()).getAdapter().getItemCount());
    }

    @Test
    public void deleteForGoodRemovesTheFile() throws Exception {
        startInTheRecycleBin();
        d.tap(item(list(), 1));
        d.tap(in(page(d), "deleteripple"));
        d.tap("utext");

        // Only the selected second file is removed from disk; the first stays, along with its row.
        assertFalse(new File(deleted.get(1).get(0)).exists());
        assertTrue(new File(deleted.get(0).get(0)).exists());
        assertEquals(deleted.subList(0, 1), recycled());
        assertEquals(1, ((RecyclerView) list()).getAdapter().getItemCount());
    }

    @Test
    public void nothingSelectedIsNeitherMovedNorDeleted() throws Exception {
        startInTheRecycleBin();
        d.tap(in(page(d), "shareripple"));
        assertEquals(d.app.getString(R.string.Select_file_to_move), ShadowToast.getTextOfLatestToast());
        d.tap(in(page(d), "deleteripple"));
        assertEquals(d.app.getString(R.string.Please_Select_file_to_delete_V), ShadowToast.getTextOfLatestToast());
        // With nothing selected, both buttons only show a toast and the bin stays unchanged.
        assertEquals(deleted, recycled());
    }
}
