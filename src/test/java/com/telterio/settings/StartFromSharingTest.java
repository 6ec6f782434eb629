/*
 * Drives four shares through the app's share entry point: a MediaStore picture, a video file, a
 * second picture and a picture known only to another app's provider. Each one is checked as it
 * lands in the vault's share albums. share builds an ACTION_SEND intent, asserts that
 * StartFromSharing is the activity that takes it, and starts that activity. hiddenSoon then
 * settles the device until the background hide has written the expected number of VAULT_HIDE rows.
 * All shares run on one Device in one test, so row counts and indexes build on earlier steps:
 * "From Share_img" grows from one row to two, then three.
 */
package com.telterio.settings;

import static com.telterio.showhideimage.VaultPhone.hidden;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.telterio.applock.Changepincode;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.User;
import com.telterio.showhideimage.VaultPhone;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** A picture or video shared from another app is hidden in the vault's share albums, behind the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFromSharingTest {

    @Test
    public void aSharedPictureAndVideoAreHidden() throws IOException {
        // a returning user who has not yet given storage access: the app only asks for it
        Device d = User.returning(null);
        // Storage permissions start denied, so the first share stops on StartFromSharing's access
        // screen instead of hiding anything.
        shadowOf(d.app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = VaultPhone.picture(d, "shared.jpg");
        Uri shared = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        share(d, "image/jpeg", shared);
        assertTrue(d.top() instanceof StartFromSharing);
        d.tap("eccessbutton");
        d.allowPermissions();
        assertTrue(photo.exists());
        // Granting access alone hides nothing: the photo is still in place and the share album is
        // empty.
        assertEquals(0, hidden("From Share_img").size());

        // Once access is granted, the same share shows the lock screen (Changepincode) while the
        // hide runs behind it.
        share(d, "image/jpeg", shared);
        assertTrue(d.top() instanceof Changepincode);
        List<List<String>> rows = hiddenSoon(d, "From Share_img", 1);
        // Row columns are original path, hidden path, type and album key. The hidden copy keeps
        // the picture's bytes and the original file is removed.
        assertEquals(Arrays.asList(photo.getPath(), "image"), Arrays.asList(rows.get(0).get(0), rows.get(0).get(2)));
        assertEquals("picture shared.jpg", FileUtils.readFileToString(new File(rows.get(0).get(1)), "UTF-8"));
        assertFalse(photo.exists());

        // This share uses a file: URI instead of a MediaStore one, and its video type sends it to
        // the separate "From Share_Vid" album.
        File clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        FileUtils.writeStringToFile(clip, "video", "UTF-8");
        share(d, "video/mp4", Uri.fromFile(clip));
        rows = hiddenSoon(d, "From Share_Vid", 1);
        assertEquals(Arrays.asList(clip.getPath(), "video"), Arrays.asList(rows.get(0).get(0), rows.get(0).get(2)));
        assertFalse(clip.exists());

        // a second share goes to the same album
        File second = VaultPhone.picture(d, "second.jpg");
        share(d, "image/jpeg", Uri.fromFile(second));
        assertEquals(second.getPath(), hiddenSoon(d, "From Share_img", 2).get(1).get(0));
        // The folder table holds exactly one row per share album, with shown name equal to key,
        // even after a second picture went to the image album.
        assertEquals(Arrays.asList(Arrays.asList("From Share_img", "From Share_img"), Arrays.asList("From Share_Vid", "From Share_Vid")),
                VaultPhone.rows(VaultPhone.vaultFile(".Data/VAULT_HIDE_FOLDERNAME"),
                        "SELECT o_i_p, nochange FROM MALLOW_VALUT_FOLDER WHERE nochange LIKE 'From Share%' ORDER BY id"));

        // another app's own provider names no file: its picture is copied out, then hidden
        Uri beach = Uri.parse("content://com.example.photos/beach.jpg");
        // The provider answers only the display name, and the bytes come from the stream
        // registered with the shadow resolver. The app therefore has to copy the stream out before
        // it can hide it.
        Robolectric.setupContentProvider(PhotosProvider.class, "com.example.photos");
        shadowOf(d.app.getContentResolver()).registerInputStream(beach, new ByteArrayInputStream("picture beach.jpg".getBytes()));
        share(d, "image/jpeg", beach);
        rows = hiddenSoon(d, "From Share_img", 3);
        // The copy is written under a "Gallery Vault" folder as digits, an underscore and the
        // display name, and it is gone once hidden. The message argument shows the actual path if
        // the match fails.
        assertTrue(rows.get(2).get(0), rows.get(2).get(0).matches(".*/Gallery Vault/[0-9]+_beach\\.jpg"));
        assertEquals("picture beach.jpg", FileUtils.readFileToString(new File(rows.get(2).get(1)), "UTF-8"));
        assertFalse(new File(rows.get(2).get(0)).exists());
    }

    /** A photos app's provider: a picture's name, no file path (its bytes are registered with the resolver). */
    public static class PhotosProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor name = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            name.addRow(new Object[]{uri.getLastPathSegment()});
            return name;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI of this provider reports JPEG, whatever it names.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Another app's share: Android picks the app's activity that takes it. */
    private static void share(Device d, String type, Uri file) {
        Intent send = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, file);
        // Resolving through the package manager checks the manifest's intent filter for this MIME
        // type, not just that the activity class exists.
        ActivityInfo taker = d.app.getPackageManager().resolveActivity(send, 0).activityInfo;
        assertEquals(StartFromSharing.class.getName(), taker.name);
        // The intent is made explicit so the device starts exactly the resolved activity.
        d.start(send.setClassName(taker.packageName, taker.name));
    }

    /** The album's rows once the background hide has written n of them. */
    private static List<List<String>> hiddenSoon(Device d, String album, int n) {
        // At most 20 settle rounds. If the rows never reach n, the rows found so far are returned
        // and the caller's size or index assertion fails.
        for (int i = 0; i < 20 && hidden(album).size() < n; i++) {
            d.settle();
        }
        return hidden(album);
    }
}
