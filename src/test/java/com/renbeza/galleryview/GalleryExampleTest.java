/*
 * Tests the full-screen viewer of hidden pictures, using VaultPhone helpers that add pictures,
 * hide them all into the first album and read the hidden and recycled database rows back. Each
 * hidden row holds the original path at index 0 and the hidden copy at index 1. The first test
 * unhides one picture to its original place, deletes the next into the recycle bin and unhides the
 * last into the Gallery Vault folder, checking the counter after each step. The second test checks
 * the details dialog and that the slideshow advances on its own.
 */
package com.renbeza.galleryview;

import static com.telterio.showhideimage.VaultPhone.hidden;
import static com.telterio.showhideimage.VaultPhone.picture;
import static com.telterio.showhideimage.VaultPhone.recycled;
import static com.telterio.showhideimage.VaultPhone.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.VaultPhone;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** The full-screen viewer of an album's hidden pictures. */
@RunWith(RobolectricTestRunner.class)
public class GalleryExampleTest {

    /** The phone's pictures hidden in "My Image", its first one in the viewer. */
    private static void view(Device d) {
        // Opens the first album, hides every picture in it, then opens the first hidden one.
        tapItem(d, 0);
        VaultPhone.hideAll(d);
        tapItem(d, 0);
    }

    @Test
    public void unhideAndDeleteOneAtATime() throws IOException {
        Device d = VaultPhone.vault();
        picture(d, "a.jpg");
        picture(d, "b.jpg");
        picture(d, "c.jpg");
        view(d);
        List<List<String>> rows = hidden("My Image");
        File first = new File(rows.get(0).get(0));
        File third = new File(rows.get(2).get(0));
        assertTrue(d.top() instanceof GalleryExample);
        assertTrue(d.texts().contains("1/3"));

        d.tap("unhiderapple");
        assertTrue(d.texts().contains(first.getPath()));
        d.tap("utext");
        // Each picture's content is "picture " plus its name, so the restored file must contain
        // exactly that.
        assertEquals("picture " + first.getName(), FileUtils.readFileToString(first, "UTF-8"));
        assertFalse(new File(rows.get(0).get(1)).exists());
        assertEquals(rows.subList(1, 3), hidden("My Image"));
        assertTrue(d.texts().contains("2/3"));

        d.tap("deleteripple");
        d.tap("utext");
        assertEquals(Arrays.asList(rows.get(2)), hidden("My Image"));
        // The deleted picture becomes a recycled row of hidden path, kind "image" and original
        // path, and its hidden file stays on disk.
        assertEquals(Arrays.asList(Arrays.asList(rows.get(1).get(1), "image", rows.get(1).get(0))), recycled());
        assertTrue(new File(rows.get(1).get(1)).exists());
        assertTrue(d.texts().contains("3/3"));

        // the other choice: the "Gallery Vault" folder; the last picture closes the viewer
        d.tap("unhiderapple");
        d.tap("secondop");
        d.tap("utext");
        assertEquals("picture " + third.getName(),
                FileUtils.readFileToString(new File(Environment.getExternalStorageDirectory(), "Gallery Vault/" + third.getName()), "UTF-8"));
        // When unhidden into the folder, the picture is not written back to its original path.
        assertFalse(third.exists());
        assertEquals(0, hidden("My Image").size());
        assertFalse(d.top() instanceof GalleryExample);
    }

    @Test
    public void detailsAndSlideshow() {
        Device d = VaultPhone.vault();
        picture(d, "a.jpg");
        picture(d, "b.jpg");
        view(d);
        File a = new File(hidden("My Image").get(0).get(0));
        d.tap("moreoption");
        d.tap("rately");
        List<String> shown = d.texts();
        assertTrue(shown.contains(d.app.getString(R.string.Name_V) + " : " + a.getName()));
        // 13 B is the length of "picture a.jpg".
        assertTrue(shown.contains(d.app.getString(R.string.Size_V) + " : 13 B"));
        assertTrue(shown.contains(d.app.getString(R.string.Orignal_Path_V) + " : " + a.getPath()));
        d.tap("utext");

        d.tap("moreoption");
        // Starts the slideshow, which must move from 1/2 to 2/2 without any tap.
        d.tap("sharely");
        d.tap("utext");
        d.waitFor("2/2");
        assertTrue(d.texts().contains("2/2"));
    }
}
