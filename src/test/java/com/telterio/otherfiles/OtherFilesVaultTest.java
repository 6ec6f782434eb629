/*
 * Robolectric tests of the vault's Files tab. Each test starts a returning PIN user on the main
 * menu with report.pdf and notes.txt on the card and a file app registered, then opens vault tab
 * 2. After acting, a test reads the app's SQLite tables back through rows(). hideBoth builds on
 * startOnFilesTab, so its tests begin with both files hidden in "Private files", report first.
 * hidden() sorts by id, so index 0 is the report and index 1 the notes.
 */
package com.telterio.otherfiles;

import static com.telterio.Show_h_video.VaultSteps.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.renbeza.galleryview.GalleryExample;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Other files: folders, hiding files chosen in a file app, opening, unhiding and deleting them. */
@RunWith(RobolectricTestRunner.class)
public class OtherFilesVaultTest {
    /**
     * The fields below are set only by startOnFilesTab, so every test must call it, directly or
     * through hideBoth, before touching them.
     */
    Device d;
    File sd;
    File report;
    File notes;

    /** The phone has a file app and two files; a returning user opens the vault's Files tab. */
    void startOnFilesTab(String filesApp, String label) {
        d = User.mainMenu();
        sd = Environment.getExternalStorageDirectory();
        report = d.media("Download/report.pdf", "the report".getBytes());
        notes = d.media("Download/notes.txt", "the notes".getBytes());
        fileApp(d, filesApp, label);
        openVault(d, 2);
    }

    /** Hides report.pdf and notes.txt in "Private files"; back on its grid. */
    void hideBoth() {
        startOnFilesTab("com.example.files", "Files");
        // The returned intent is the one the app sent to the file app; the test then checks that
        // it asked for content from that package.
        Intent asked = choose(d, Uri.fromFile(report), Uri.fromFile(notes));
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("com.example.files", asked.getPackage());
        // The hide runs in the background, and the "Done" text marks its end.
        d.waitFor(d.app.getString(R.string.Done_V));
        d.tap("ripple");
    }

    List<List<String>> hidden() {
        // Going by the assertions, the columns are the original path, the copy inside the vault,
        // the folder name and the kind ("others").
        return rows("VAULT_HIDE", "SELECT o_i_p, h_i_p, foldername, CLICK_POSS FROM MALLOW_VALUT_HIDE ORDER BY id");
    }

    @Test
    public void createsAFilesFolder() throws Exception {
        startOnFilesTab("com.example.files", "Files");
        d.tap(in(page(d), "fab"));
        d.type("foldernametext", "Taxes");
        d.tap("utext");

        // "Private files" exists before any tap, so a new folder makes a second row, not the
        // first.
        List<List<String>> folders = rows("VAULT_HIDE_FOLDERNAME", "SELECT o_i_p FROM MALLOW_VALUT_FOLDER WHERE foldertype = 'OthersFolder'");
        assertEquals(Arrays.asList(Arrays.asList("Private files"), Arrays.asList("Taxes")), folders);
        // A folder tile shows its name over its file count, here 0.
        assertTrue(d.texts().toString(), d.texts().contains("Taxes\n0"));
    }

    @Test
    public void filesChosenInAFileAppAreHidden() throws Exception {
        hideBoth();

        List<List<String>> rows = hidden();
        assertEquals(Arrays.asList(report.getPath(), "Private files", "others"), Arrays.asList(rows.get(0).get(0), rows.get(0).get(2), rows.get(0).get(3)));
        assertEquals(Arrays.asList(notes.getPath(), "Private files", "others"), Arrays.asList(rows.get(1).get(0), rows.get(1).get(2), rows.get(1).get(3)));
        // A text file keeps its extension in the vault; others lose it.
        assertTrue(rows.get(0).get(1), rows.get(0).get(1).matches(".*/\\.DonotDLT_Mallow Vault/\\.OtherFiles/\\d+/\\.\\d+"));
        assertTrue(rows.get(1).get(1), rows.get(1).get(1).matches(".*/\\.OtherFiles/\\d+/\\.\\d+\\.txt"));
        // The copy holds the same bytes as the original.
        assertEquals("the report", FileUtils.readFileToString(new File(rows.get(0).get(1)), "UTF-8"));
        assertTrue(d.top() instanceof Show_Hide_OthersFiles_Gridview);
        assertTrue(d.texts().containsAll(Arrays.asList("report.pdf", "notes.txt")));
    }

    @Test
    public void filesFromTheDocumentsAppOrTheMediaStoreAreFoundOnTheCard() throws Exception {
        startOnFilesTab("com.android.documentsui", "Documents");
        ResolveInfo card = new ResolveInfo();
        card.providerInfo = new ProviderInfo();
        card.providerInfo.authority = "com.android.externalstorage.documents";
        // This registers a provider for the external storage authority, so the app can resolve
        // document Uris from that authority.
        shadowOf(d.app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), card);
        Uri inMedia;
        try (Cursor c = d.app.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[] {"_id"},
                "_data = ?", new String[] {notes.getPath()}, null)) {
            c.moveToFirst();
            inMedia = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), c.getLong(0));
        }
        // The document id "primary:Download/report.pdf" is a path relative to the card's root.
        Intent asked = choose(d, DocumentsContract.buildDocumentUri(card.providerInfo.authority, "primary:Download/report.pdf"),
                inMedia);

        assertEquals(Intent.ACTION_CHOOSER, asked.getAction());
        assertTrue(((Intent) asked.getParcelableExtra(Intent.EXTRA_INTENT)).hasCategory(Intent.CATEGORY_OPENABLE));
        d.waitFor(d.app.getString(R.string.Done_V));
        // Both kinds of Uri lead back to the files on the card, which are removed once hidden.
        assertFalse(report.exists() || notes.exists());
        assertEquals(Arrays.asList(report.getPath(), notes.getPath()), Arrays.asList(hidden().get(0).get(0), hidden().get(1).get(0)));
        assertEquals(2, hidden().size());
    }

    @Test
    public void aHiddenFileOpensInAViewerAndAPictureInTheGallery() throws Exception {
        startOnFilesTab("com.example.files", "Files");
        File photo = d.media("DCIM/photo.jpg", "pixels".getBytes());
        choose(d, Uri.fromFile(report), Uri.fromFile(photo));
        d.waitFor(d.app.getString(R.string.Done_V));
        d.tap("ripple");

        d.tap(item(d.find("recyclerView"), 0));
        Intent view = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.telterio.hidepicturesgalleryvault.provider", view.getData().getAuthority());
        // The viewer gets a content Uri from the app's provider, whose path ends with the copy's
        // path relative to the card.
        assertTrue(view.getData().getPath().endsWith(hidden().get(0).get(1).substring(sd.getPath().length())));

        d.tap(item(d.find("recyclerView"), 1));
        assertTrue(d.top() instanceof GalleryExample);
        // A picture opens in the app's own gallery, which receives the copy's path rather than the
        // original's.
        assertEquals(hidden().get(1).get(1), d.top().getIntent().getStringExtra("ImagePathHiden"));
    }

    @Test
    public void unhideCopiesTheFileBack() throws Exception {
        hideBoth();
        String copy = hidden().get(0).get(1);
        // A long press selects the report for the unhide button.
        item(d.find("recyclerView"), 0).performLongClick();
        d.tap("unhiderapple");
        d.waitFor(d.app.getString(R.string.Done_V));

        assertEquals("the report", FileUtils.readFileToString(report, "UTF-8"));
        assertFalse(new File(copy).exists());
        // Only the notes row remains, now at index 0.
        assertEquals(notes.getPath(), hidden().get(0).get(0));
        assertEquals(1, hidden().size());
    }

    @Test
    public void deleteMovesTheFileToTheRecycleBin() throws Exception {
        hideBoth();
        String copy = hidden().get(1).get(1);
        item(d.find("recyclerView"), 1).performLongClick();
        d.tap("deleteripple");
        d.waitFor(d.app.getString(R.string.Done_V));

        // Deleting keeps the copy on disk and records its path, the kind "others" and the original
        // path in the recycle bin table.
        assertTrue(new File(copy).exists());
        assertEquals(Arrays.asList(Arrays.asList(copy, "others", notes.getPath())),
                rows("VAULT_HIDE_RECYLEVIEW", "SELECT imagepath, foldertype, imageorignlpath FROM MALLOW_VALUT_RECYLEVIEWIMAGE"));
    }
}
