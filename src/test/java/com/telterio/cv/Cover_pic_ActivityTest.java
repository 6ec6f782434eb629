/*
 * Checks how an album's cover is chosen and stored. Two pictures are hidden into My Image through
 * VaultPhone, then Cover_pic_Activity is opened from the album's setascover action after a press
 * on the album. The MALLOW_VALUT_COVERPIC table is compared against one expected row of album
 * name, picture path, type image and position. While the checkbox is ticked, taps on other
 * pictures leave that row unchanged.
 */
package com.telterio.cv;

import static com.telterio.showhideimage.VaultPhone.hidden;
import static com.telterio.showhideimage.VaultPhone.picture;
import static com.telterio.showhideimage.VaultPhone.pressItem;
import static com.telterio.showhideimage.VaultPhone.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.showhideimage.VaultPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** An album's cover: its first picture until another is chosen. */
@RunWith(RobolectricTestRunner.class)
public class Cover_pic_ActivityTest {

    @Test
    public void chooseAnAlbumsCover() {
        Device d = VaultPhone.vault();
        picture(d, "a.jpg");
        picture(d, "b.jpg");
        tapItem(d, 0);
        VaultPhone.hideAll(d);
        // Column 1 of each hidden row holds the path that the cover row is compared with.
        List<List<String>> rows = hidden("My Image");
        d.back();

        pressItem(d, 0);
        d.tap("setascover");
        assertTrue(d.top() instanceof Cover_pic_Activity);
        // Before any choice, the cover is picture 0 at position 0 and the checkbox is ticked.
        assertEquals(cover(rows.get(0).get(1), "0"), covers(d));
        assertTrue(((CompoundButton) d.find("checkbox")).isChecked());
        // the default cover is kept until it is switched off
        tapItem(d, 1);
        assertEquals(cover(rows.get(0).get(1), "0"), covers(d));
        // Tapping ripple unticks the checkbox; only then does a tap on picture 1 rewrite the row
        // to its path and position 1.
        d.tap("ripple");
        assertFalse(((CompoundButton) d.find("checkbox")).isChecked());
        tapItem(d, 1);
        assertEquals(cover(rows.get(1).get(1), "1"), covers(d));

        d.back();
        pressItem(d, 0);
        d.tap("setascover");
        // Reopened, the screen shows the box unticked for the chosen cover; ticking it again
        // restores picture 0 as the cover.
        assertFalse(((CompoundButton) d.find("checkbox")).isChecked());
        d.tap("ripple");
        assertEquals(cover(rows.get(0).get(1), "0"), covers(d));
    }

    /**
     * The one expected row, its columns in the order the query in covers selects them.
     */
    private static List<List<String>> cover(String path, String position) {
        return Arrays.asList(Arrays.asList("My Image", path, "image", position));
    }

    /**
     * Reads the cover table straight from the app's database file, so the check sees what was
     * stored rather than what the screen shows.
     */
    private static List<List<String>> covers(Device d) {
        return VaultPhone.rows(d.app.getDatabasePath("VAULT_HIDE_COVERNAME"),
                "SELECT o_i_p, nochange, foldertype, possition FROM MALLOW_VALUT_COVERPIC");
    }
}
