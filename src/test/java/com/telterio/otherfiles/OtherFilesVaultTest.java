package com.telterio.otherfiles;

import static com.telterio.Show_h_video.VaultSteps.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.renbeza.galleryview.GalleryExample;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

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
    final File sd = sdCard();
    final File report = new File(sd, "Download/report.pdf");
    final File notes = new File(sd, "Download/notes.txt");
    Device d;

    /** The phone has a file app and two files; a new user opens the vault's Files tab. */
    void startOnFilesTab() throws Exception {
        Media.install();
        FileUtils.writeStringToFile(report, "the report", "UTF-8");
        FileUtils.writeStringToFile(notes, "the notes", "UTF-8");
        d = firstRun();
        fileApp(d, "com.example.files", "Files");
        openVault(d, 2);
    }

    /** Hides report.pdf and notes.txt in "Private files"; back on its grid. */
    void hideBoth() throws Exception {
        startOnFilesTab();
        Intent asked = choose(d, Uri.fromFile(report), Uri.fromFile(notes));
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("com.example.files", asked.getPackage());
        waitFor(d, () -> !report.exists() && !notes.exists() && d.texts().contains(d.app.getString(R.string.Done_V)));
        d.tap("ripple");
    }

    List<List<String>> hidden() {
        return rows("VAULT_HIDE", "SELECT o_i_p, h_i_p, foldername, CLICK_POSS FROM MALLOW_VALUT_HIDE ORDER BY id");
    }

    @Test
    public void createsAFilesFolder() throws Exception {
        startOnFilesTab();
        tap(d, in(page(d), "fab"));
        d.type("foldernametext", "Taxes");
        d.tap("utext");

        List<List<String>> folders = rows("VAULT_HIDE_FOLDERNAME", "SELECT o_i_p FROM MALLOW_VALUT_FOLDER WHERE foldertype = 'OthersFolder'");
        assertEquals(Arrays.asList(Arrays.asList("Private files"), Arrays.asList("Taxes")), folders);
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
        assertEquals("the report", FileUtils.readFileToString(new File(rows.get(0).get(1)), "UTF-8"));
        assertTrue(d.top() instanceof Show_Hide_OthersFiles_Gridview);
        assertTrue(d.texts().containsAll(Arrays.asList("report.pdf", "notes.txt")));
    }

    @Test
    public void filesFromTheDocumentsAppOrTheMediaStoreAreFoundOnTheCard() throws Exception {
        Media media = Media.install();
        FileUtils.writeStringToFile(report, "the report", "UTF-8");
        FileUtils.writeStringToFile(notes, "the notes", "UTF-8");
        Uri inMedia = media.add(notes, "Download");
        d = firstRun();
        fileApp(d, "com.android.documentsui", "Documents");
        ResolveInfo card = new ResolveInfo();
        card.providerInfo = new ProviderInfo();
        card.providerInfo.authority = "com.android.externalstorage.documents";
        shadowOf(d.app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), card);
        openVault(d, 2);
        Intent asked = choose(d, DocumentsContract.buildDocumentUri(card.providerInfo.authority, "primary:Download/report.pdf"),
                inMedia);

        assertEquals(Intent.ACTION_CHOOSER, asked.getAction());
        assertTrue(((Intent) asked.getParcelableExtra(Intent.EXTRA_INTENT)).hasCategory(Intent.CATEGORY_OPENABLE));
        waitFor(d, () -> !report.exists() && !notes.exists() && d.texts().contains(d.app.getString(R.string.Done_V)));
        assertEquals(Arrays.asList(report.getPath(), notes.getPath()), Arrays.asList(hidden().get(0).get(0), hidden().get(1).get(0)));
        assertEquals(2, hidden().size());
    }

    @Test
    public void aHiddenFileOpensInAViewerAndAPictureInTheGallery() throws Exception {
        File photo = new File(sd, "DCIM/photo.jpg");
        FileUtils.writeStringToFile(photo, "pixels", "UTF-8");
        startOnFilesTab();
        choose(d, Uri.fromFile(report), Uri.fromFile(photo));
        waitFor(d, () -> !photo.exists() && d.texts().contains(d.app.getString(R.string.Done_V)));
        d.tap("ripple");

        tap(d, item(d.find("recyclerView"), 0));
        Intent view = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.telterio.hidepicturesgalleryvault.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith(hidden().get(0).get(1).substring(sd.getPath().length())));

        tap(d, item(d.find("recyclerView"), 1));
        assertTrue(d.top() instanceof GalleryExample);
        assertEquals(hidden().get(1).get(1), d.top().getIntent().getStringExtra("ImagePathHiden"));
    }

    @Test
    public void unhideCopiesTheFileBack() throws Exception {
        hideBoth();
        String copy = hidden().get(0).get(1);
        item(d.find("recyclerView"), 0).performLongClick();
        d.tap("unhiderapple");
        waitFor(d, report::exists);

        assertEquals("the report", FileUtils.readFileToString(report, "UTF-8"));
        assertFalse(new File(copy).exists());
        assertEquals(notes.getPath(), hidden().get(0).get(0));
        assertEquals(1, hidden().size());
    }

    @Test
    public void deleteMovesTheFileToTheRecycleBin() throws Exception {
        hideBoth();
        String copy = hidden().get(1).get(1);
        item(d.find("recyclerView"), 1).performLongClick();
        d.tap("deleteripple");
        waitFor(d, () -> hidden().size() == 1);

        assertTrue(new File(copy).exists());
        assertEquals(Arrays.asList(Arrays.asList(copy, "others", notes.getPath())),
                rows("VAULT_HIDE_RECYLEVIEW", "SELECT imagepath, foldertype, imageorignlpath FROM MALLOW_VALUT_RECYLEVIEWIMAGE"));
    }
}
