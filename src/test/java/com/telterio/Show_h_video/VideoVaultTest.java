/*
 * Tests the video vault tab, end to end, on a phone with one camera clip. startOnVideoTab sets up
 * the device, the SD root and clip.mp4, then opens the video tab. hideClip builds on it to hide
 * the clip into the first album and returns the copy's path from the VAULT_HIDE database. The
 * tests then check the files on disk, the media store, the vault's database rows (read through
 * VaultSteps.rows) and the screen on top.
 */
package com.telterio.Show_h_video;

import static com.telterio.Show_h_video.VaultSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;
import com.telterio.showhideimage.GalleryVaultActivityMain;
import com.telterio.video.Show_All_Album_Video;
import com.telterio.video.Videoes_Album_Activity;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The video vault: albums, hiding videos from the phone, playing, unhiding, deleting, locked albums. */
@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {
    /**
     * Set by startOnVideoTab, not a constructor, so every test calls it, directly or through
     * hideClip, before using these fields.
     */
    Device d;
    File sd;
    File clip;

    /** The phone has clip.mp4 in its Camera album; a returning user opens the vault's video tab. */
    void startOnVideoTab() {
        d = User.mainMenu();
        sd = Environment.getExternalStorageDirectory();
        // This content is compared again after hiding and after unhiding.
        clip = d.media("DCIM/Camera/clip.mp4", "moving pictures".getBytes());
        // Tab 1 is the videos tab.
        openVault(d, 1);
    }

    View albums() {
        return in(page(d), "recyclerView");
    }

    /** Opens "My Video", adds clip.mp4 from the phone's Camera album and is back on the album's grid. */
    String hideClip() {
        startOnVideoTab();
        // Opens the first album, which the hidden row later records as "My Video".
        d.tap(item(albums(), 0));
        d.tap("addbutton_new");
        // The first tap opens the first phone album and the second picks its first video; with one
        // clip on the phone, that is clip.mp4.
        d.tap(item(d.find("recyclerView"), 0));
        d.tap(item(d.find("recyclerView"), 0));
        d.tap("hideripple");
        // The hide finishes by showing the Done text; only then can Done (ripple) be tapped.
        d.waitFor(d.app.getString(R.string.Done_V));
        d.tap("ripple");
        // h_i_p of the only hidden row is the path of the vault copy.
        return rows("VAULT_HIDE", "SELECT h_i_p FROM MALLOW_VALUT_HIDE").get(0).get(0);
    }

    List<List<String>> hidden() {
        // Per row: the original path, the album name and the CLICK_POSS value, which is "video"
        // for a hidden clip.
        return rows("VAULT_HIDE", "SELECT o_i_p, foldername, CLICK_POSS FROM MALLOW_VALUT_HIDE");
    }

    @Test
    public void createsAVideoAlbum() throws Exception {
        startOnVideoTab();
        d.tap(in(page(d), "fab"));
        d.type("foldernametext", "Trips/2024");
        d.tap("utext");

        List<List<String>> folders = rows("VAULT_HIDE_FOLDERNAME", "SELECT o_i_p, nochange FROM MALLOW_VALUT_FOLDER WHERE foldertype = 'videofolder'");
        // The default album's row plus the new one make two video folders.
        assertEquals(2, folders.size());
        // The typed name "Trips/2024" is stored as "Trips_2024", with the slash replaced.
        assertEquals("Trips_2024", folders.get(1).get(0));
        assertTrue(folders.get(1).get(1).matches("\\d+"));
        // The tile shows the name, a line break, then the video count, 0 here.
        assertEquals("Trips_2024\n0", ((TextView) in(item(albums(), 1), "list_gallery_album_tv_albumname")).getText().toString());
    }

    @Test
    public void anEmptyOrTakenAlbumNameIsRefused() throws Exception {
        startOnVideoTab();
        View fab = in(page(d), "fab");
        d.tap(fab);
        d.tap("utext");
        // An empty name gives this toast; a second try with the existing name "My Video" gives the
        // next one.
        assertEquals(d.app.getString(R.string.EnterFolderNametoCreate_Toast_V), ShadowToast.getTextOfLatestToast());
        d.tap(fab);
        d.type("foldernametext", "My Video");
        d.tap("utext");
        assertEquals(d.app.getString(R.string.Folder_name_already_exists_Toast_V), ShadowToast.getTextOfLatestToast());
        // Neither attempt adds a row.
        assertEquals(1, rows("VAULT_HIDE_FOLDERNAME", "SELECT * FROM MALLOW_VALUT_FOLDER WHERE foldertype = 'videofolder'").size());
    }

    @Test
    public void videosPickedFromThePhoneAreHiddenInTheAlbum() throws Exception {
        String copy = hideClip();

        // The original is gone and the media store holds no video.
        assertFalse(clip.exists());
        try (Cursor c = d.app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        // The copy sits in a numbered folder under .VIDEO, with a dot followed by digits as its
        // name.
        assertTrue(copy, copy.matches(".*/\\.DonotDLT_Mallow Vault/\\.VIDEO/\\d+/\\.\\d+"));
        assertEquals("moving pictures", FileUtils.readFileToString(new File(copy), "UTF-8"));
        assertEquals(Arrays.asList(Arrays.asList(clip.getPath(), "My Video", "video")), hidden());
        assertTrue(d.top() instanceof Show_Hide_Video_Gridview);
        assertEquals(1, ((RecyclerView) d.find("recyclerView")).getAdapter().getItemCount());
        // Back leads to the vault's album list, as before the hide
        d.back();
        assertTrue(d.top() instanceof GalleryVaultActivityMain);
    }

    @Test
    public void aHiddenVideoPlaysFromTheVaultAndAMissingOneIsReported() throws Exception {
        String copy = hideClip();
        d.tap(item(d.find("recyclerView"), 0));
        assertTrue(d.top() instanceof Videoplayer_Activity);
        assertEquals(copy, shadowOf((VideoView) d.find("videoView")).getVideoPath());

        d.back();
        // With the copy deleted, tapping the tile keeps the grid open and reports the name without
        // its leading dot.
        new File(copy).delete();
        d.tap(item(d.find("recyclerView"), 0));
        assertTrue(d.top() instanceof Show_Hide_Video_Gridview);
        assertTrue(d.texts().toString(), d.texts().contains("The hidden file(Video/" + new File(copy).getName().substring(1) + ")is missing"));
    }

    @Test
    public void unhideCopiesTheVideoBackToItsPlace() throws Exception {
        String copy = hideClip();
        // A long press starts selection, which shows the unhide and delete actions.
        item(d.find("recyclerView"), 0).performLongClick();
        d.tap("unhiderapple");
        d.tap("utext");
        d.waitFor(d.app.getString(R.string.Done_V));

        assertEquals("moving pictures", FileUtils.readFileToString(clip, "UTF-8"));
        assertFalse(new File(copy).exists());
        assertTrue(hidden().isEmpty());
    }

    @Test
    public void unhideFallsBackToGalleryVaultWhenTheOriginalPlaceIsTaken() throws Exception {
        String copy = hideClip();
        // A directory now holds the original path, so unhide writes to Gallery Vault/clip.mp4
        // instead.
        clip.mkdirs();
        item(d.find("recyclerView"), 0).performLongClick();
        d.tap("unhiderapple");
        d.tap("utext");
        d.waitFor(d.app.getString(R.string.Done_V));
        File fallback = new File(sd, "Gallery Vault/clip.mp4");

        assertEquals("moving pictures", FileUtils.readFileToString(fallback, "UTF-8"));
        assertFalse(new File(copy).exists());
        assertTrue(hidden().isEmpty());
    }

    @Test
    public void deleteMovesTheVideoToTheRecycleBin() throws Exception {
        String copy = hideClip();
        item(d.find("recyclerView"), 0).performLongClick();
        d.tap("deleteripple");
        d.tap("utext");
        d.waitFor(d.app.getString(R.string.Done_V));

        // Deleting keeps the copy on disk and records it, its type and its original path in the
        // recycle-bin table.
        assertTrue(new File(copy).exists());
        assertEquals(Arrays.asList(Arrays.asList(copy, "video", clip.getPath())),
                rows("VAULT_HIDE_RECYLEVIEW", "SELECT imagepath, foldertype, imageorignlpath FROM MALLOW_VALUT_RECYLEVIEWIMAGE"));
    }

    @Test
    public void theLockedAlbumOpensItsGridOnlyAfterItsPassword() throws Exception {
        startOnVideoTab();
        // Sets the password "secret" on the first album through its settings.
        d.tap(in(item(albums(), 0), "optionmenubutton"));
        d.tap("albumsettings");
        d.tap("ripple");
        d.type("editText1", "secret");
        d.tap("oktext");
        d.back();

        d.tap(item(albums(), 0));
        d.type("editText1", "guess");
        d.tap("oktext");
        // A wrong password gives this toast and the grid does not open.
        assertEquals(d.app.getString(R.string.Wrongpassword_lockscreen), ShadowToast.getTextOfLatestToast());
        assertFalse(d.top() instanceof Show_Hide_Video_Gridview);

        d.tap(item(albums(), 0));
        d.type("editText1", "secret");
        d.tap("oktext");
        assertTrue(d.top() instanceof Show_Hide_Video_Gridview);
        assertTrue(d.texts().contains("My Video"));
    }

    @Test
    public void thePhonesAlbumsAreListedWithTheirCountsAndNothingPickedIsRefused() throws Exception {
        startOnVideoTab();
        // Camera now has 2 videos and WhatsApp Video has 1; the list shows each name followed by
        // its count.
        d.media("DCIM/Camera/other.mp4", "more".getBytes());
        File sent = d.media("WhatsApp Video/sent.mp4", "sent".getBytes());
        d.tap(item(albums(), 0));
        d.tap("addbutton_new");

        assertTrue(d.top() instanceof Videoes_Album_Activity);
        List<String> shown = d.texts();
        assertEquals(shown.toString(), Arrays.asList("Camera", "2", "WhatsApp Video", "1"), shown.subList(shown.indexOf("Camera"), shown.indexOf("Camera") + 4));
        // Opens the WhatsApp Video album and taps hide with nothing picked, so only the toast
        // appears and sent.mp4 stays.
        d.tap(item(d.find("recyclerView"), 1));
        d.tap("hideripple");
        assertTrue(d.top() instanceof Show_All_Album_Video);
        assertEquals(d.app.getString(R.string.Please_Select_video_to_hide_V), ShadowToast.getTextOfLatestToast());
        assertTrue(sent.exists());
    }
}
