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
        tapItem(d, 0);
        VaultPhone.hideAll(d);
        tapItem(d, 0);
    }

    @Test
    public void unhideAndDeleteOneAtATime() throws IOException {
        Device d = VaultPhone.vault();
        File a = picture("a.jpg");
        File b = picture("b.jpg");
        File c = picture("c.jpg");
        view(d);
        List<List<String>> rows = hidden("My Image");
        assertTrue(d.top() instanceof GalleryExample);
        assertTrue(d.texts().contains("1/3"));

        d.tap("unhiderapple");
        assertTrue(d.texts().contains(a.getPath()));
        d.tap("utext");
        assertEquals("picture a.jpg", FileUtils.readFileToString(a, "UTF-8"));
        assertFalse(new File(rows.get(0).get(1)).exists());
        assertEquals(rows.subList(1, 3), hidden("My Image"));
        assertTrue(d.texts().contains("2/3"));

        d.tap("deleteripple");
        d.tap("utext");
        assertEquals(Arrays.asList(rows.get(2)), hidden("My Image"));
        assertEquals(Arrays.asList(Arrays.asList(rows.get(1).get(1), "image", b.getPath())), recycled());
        assertTrue(new File(rows.get(1).get(1)).exists());
        assertTrue(d.texts().contains("3/3"));

        // the other choice: the "Gallery Vault" folder; the last picture closes the viewer
        d.tap("unhiderapple");
        d.tap("secondop");
        d.tap("utext");
        assertEquals("picture c.jpg", FileUtils.readFileToString(new File(Environment.getExternalStorageDirectory(), "Gallery Vault/c.jpg"), "UTF-8"));
        assertFalse(c.exists());
        assertEquals(0, hidden("My Image").size());
        assertFalse(d.top() instanceof GalleryExample);
    }

    @Test
    public void detailsAndSlideshow() {
        Device d = VaultPhone.vault();
        File a = picture("a.jpg");
        picture("b.jpg");
        view(d);
        d.tap("moreoption");
        d.tap("rately");
        List<String> shown = d.texts();
        assertTrue(shown.contains(d.app.getString(R.string.Name_V) + " : a.jpg"));
        assertTrue(shown.contains(d.app.getString(R.string.Size_V) + " : 13 B"));
        assertTrue(shown.contains(d.app.getString(R.string.Orignal_Path_V) + " : " + a.getPath()));
        d.tap("utext");

        d.tap("moreoption");
        d.tap("sharely");
        d.tap("utext");
        VaultPhone.waitFor(d, "2/2");
        assertTrue(d.texts().contains("2/2"));
    }
}
