/*
 * Tests the vault's image-album list through its UI and reads the vault's databases through
 * VaultPhone to check each step. Albums are rows of (shown name, key). The default "My Image" uses
 * its name as its key, while a created album gets a 13-digit key. Renaming therefore changes only
 * the shown name, and hidden rows still find the album by key. A long press on an album opens its
 * menu of rename, delete, move and settings, and each action is confirmed with "utext".
 */
package com.telterio.showhideimage;

import static com.telterio.showhideimage.VaultPhone.albums;
import static com.telterio.showhideimage.VaultPhone.createAlbum;
import static com.telterio.showhideimage.VaultPhone.hidden;
import static com.telterio.showhideimage.VaultPhone.picture;
import static com.telterio.showhideimage.VaultPhone.pressItem;
import static com.telterio.showhideimage.VaultPhone.recycled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The vault's image albums: create, rename, delete, move their pictures, lock one with a password. */
@RunWith(RobolectricTestRunner.class)
public class Hide_ImageAlbumActivityTest {

    @Test
    public void createRenameAndDeleteAnAlbum() {
        Device d = VaultPhone.vault();
        // A fresh vault holds only the default album.
        assertEquals(Arrays.asList(Arrays.asList("My Image", "My Image")), albums());
        createAlbum(d, "Trips");
        List<String> trips = albums().get(1);
        assertEquals("Trips", trips.get(0));
        // The created album's key is 13 digits and stays the same through the rename below.
        assertTrue(trips.get(1).matches("\\d{13}"));
        // Album tiles show the name and the item count on two lines, as "Trips\n0".
        assertTrue(d.texts().contains("Trips\n0"));

        pressItem(d, 1);
        d.tap("renamelayout");
        assertEquals("Trips", ((TextView) d.find("foldernametext")).getText().toString());
        d.type("foldernametext", "Holidays");
        d.tap("utext");
        assertEquals(Arrays.asList("Holidays", trips.get(1)), albums().get(1));
        assertTrue(d.texts().contains("Holidays\n0"));

        // a picture hidden in it goes to the recycle bin with the album
        File photo = picture(d, "beach.jpg");
        // Item 1 is the renamed album, and hideAll moves every picture of the phone's album into
        // it (here only beach.jpg).
        VaultPhone.tapItem(d, 1);
        VaultPhone.hideAll(d);
        // Column 1 of the hide row is the hidden copy's path, kept to check the recycle bin later.
        String hiddenPath = hidden(trips.get(1)).get(0).get(1);
        d.back();
        assertTrue(d.texts().contains("Holidays\n1"));
        pressItem(d, 1);
        d.tap("deletelayout");
        d.tap("utext");
        assertEquals(1, albums().size());
        assertFalse(d.texts().toString().contains("Holidays"));
        assertEquals(0, hidden(trips.get(1)).size());
        // Deleting the album moves its row to the recycle bin as (hidden path, type, original
        // path) and keeps the hidden file on disk.
        assertEquals(Arrays.asList(Arrays.asList(hiddenPath, "image", photo.getPath())), recycled());
        assertTrue(new File(hiddenPath).exists());
        // the last album can be neither deleted nor emptied into another
        pressItem(d, 0);
        // With one album left, its menu hides delete and move. Both views are looked up from the
        // menu's root view, found through renamelayout.
        assertEquals(View.GONE, d.find("renamelayout").getRootView().findViewById(R.id.deletelayout).getVisibility());
        assertEquals(View.GONE, d.find("renamelayout").getRootView().findViewById(R.id.movelayout).getVisibility());
    }

    @Test
    public void albumNamesMustBeNewAndNotEmpty() {
        Device d = VaultPhone.vault();
        // An empty name is refused with a toast, and no album is created.
        createAlbum(d, "");
        assertEquals(d.app.getString(R.string.EnterFolderNametoCreate_Toast_V), toast());
        createAlbum(d, "My Image");
        assertEquals(d.app.getString(R.string.Folder_name_already_exists_Toast_V), toast());
        assertEquals(1, albums().size());
        // Slash and colon become underscores, so "a/b:c" is stored as "a_b_c".
        createAlbum(d, "a/b:c");
        assertEquals("a_b_c", albums().get(1).get(0));
        // "a|b*c" is refused as a duplicate, so | and * also map to underscores and give "a_b_c"
        // again.
        createAlbum(d, "a|b*c");
        assertEquals(d.app.getString(R.string.Folder_name_already_exists_Toast_V), toast());

        pressItem(d, 1);
        d.tap("renamelayout");
        // Renaming follows the same rules: empty and existing names are refused and the album
        // keeps "a_b_c".
        d.type("foldernametext", "");
        d.tap("utext");
        assertEquals(d.app.getString(R.string.Folder_rename_cant_empty_Toast_V), toast());
        pressItem(d, 1);
        d.tap("renamelayout");
        d.type("foldernametext", "My Image");
        d.tap("utext");
        assertEquals(d.app.getString(R.string.Folder_name_already_exists_Toast_V), toast());
        assertEquals("a_b_c", albums().get(1).get(0));
        assertEquals(2, albums().size());
    }

    @Test
    public void moveAnAlbumsPicturesToAnother() {
        Device d = VaultPhone.vault();
        createAlbum(d, "Trips");
        String trips = albums().get(1).get(1);
        picture(d, "a.jpg");
        picture(d, "b.jpg");
        VaultPhone.tapItem(d, 0);
        VaultPhone.hideAll(d);
        List<List<String>> mine = hidden("My Image");
        assertEquals(2, mine.size());
        d.back();

        pressItem(d, 0);
        d.tap("movelayout");
        // Confirming before a target is picked only asks for a folder.
        d.tap("utext");
        assertEquals(d.app.getString(R.string.Select_folder_to_move_V), toast());
        ListView list = (ListView) d.find("listView1");
        assertEquals("Trips", ((TextView) list.getChildAt(0).findViewById(R.id.fanem)).getText().toString());
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.ripple)).getChildAt(0).performClick();
        d.settle();
        d.tap("utext");
        assertEquals(0, hidden("My Image").size());
        List<List<String>> moved = hidden(trips);
        assertEquals(2, moved.size());
        for (int i = 0; i < 2; i++) {
            // Original path, hidden path and type carry over unchanged; only column 3, the album
            // key, becomes the target's key.
            assertEquals(mine.get(i).subList(0, 3), moved.get(i).subList(0, 3));
        }
        assertTrue(d.texts().contains("Trips\n2"));
    }

    @Test
    public void aLockedAlbumOpensWithItsPasswordOnly() {
        Device d = VaultPhone.vault();
        pressItem(d, 0);
        d.tap("albumsettings");
        // In the album settings, "ripple" asks for a new password, oktext saves it, and the switch
        // shows the lock is on.
        d.tap("ripple");
        d.type("editText1", "Sesame");
        d.tap("oktext");
        assertTrue(((android.widget.CompoundButton) d.find("onoffbutto")).isChecked());
        d.back();

        VaultPhone.tapItem(d, 0);
        // Confirming an empty password only shows a toast, and the album stays closed.
        d.tap("oktext");
        assertEquals(d.app.getString(R.string.enterpassword), toast());
        VaultPhone.tapItem(d, 0);
        // A near miss of the password is refused, and the album list stays on top.
        d.type("editText1", "sesam");
        d.tap("oktext");
        assertEquals(d.app.getString(R.string.Wrongpassword_lockscreen), toast());
        assertTrue(d.top() instanceof GalleryVaultActivityMain);
        VaultPhone.tapItem(d, 0);
        d.type("editText1", "Sesame");
        d.tap("oktext");
        assertTrue(d.top() instanceof Show_Hide_image_Gridview);
        assertTrue(d.texts().contains("My Image"));
        // given once, it is not asked again until the app starts anew
        d.back();
        VaultPhone.tapItem(d, 0);
        assertTrue(d.top() instanceof Show_Hide_image_Gridview);
    }

    /**
     * The toast is cleared after reading, so a later step that shows no toast cannot pass on an
     * earlier one's text.
     */
    private static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return t;
    }
}
