/*
 * Long-presses the first album in the Vault list and opens its "Album settings" screen. It then
 * drives the password toggle through three steps: an empty entry that is refused, a password that
 * is set, and its removal. FolderPasswordDatabase is checked after each step; its ispassword
 * returns the text "null" when no password is stored for the album name.
 */
package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An album's settings (album, long press, "Album settings"): its password set and removed. */
@RunWith(RobolectricTestRunner.class)
public class FolderPasswordSettingTest {

    @Test
    public void albumPasswordIsSetAndRemoved() {
        Device d = User.mainMenu();
        d.waitFor("Vault");
        d.tapText("Vault");
        ((RecyclerView) d.find("recyclerView")).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        d.settle();
        d.tap("albumsettings");
        assertEquals("FolderPasswordSetting", d.top().getClass().getSimpleName());
        assertTrue(d.texts().contains("My Image"));
        FolderPasswordDatabase passwords = new FolderPasswordDatabase(d.app);

        // The first toggle is confirmed with an empty field: the enter-password toast appears and
        // nothing is stored.
        d.tap("ripple");
        d.tap("oktext");
        assertEquals(d.app.getString(R.string.enterpassword), ShadowToast.getTextOfLatestToast());
        assertEquals("null", passwords.ispassword("My Image"));

        d.tap("ripple");
        d.type("editText1", "Sesame");
        d.tap("oktext");
        assertEquals("Sesame", passwords.ispassword("My Image"));
        assertTrue(((CompoundButton) d.find("onoffbutto")).isChecked());

        // With a password set, tapping the toggle alone removes it and unchecks the switch; no OK
        // step is needed.
        d.tap("ripple");
        assertEquals("null", passwords.ispassword("My Image"));
        assertFalse(((CompoundButton) d.find("onoffbutto")).isChecked());
    }
}
