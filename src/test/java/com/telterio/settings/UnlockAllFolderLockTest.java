/*
 * Checks the settings screen that clears every folder password. A code is mailed to a local
 * GreenMail server; a wrong entry leaves the passwords as they were. The right entry clears them,
 * resets the stored code and returns to Settings.
 */
package com.telterio.settings;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.util.GreenMail;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings, "Unlock all folders": a code mailed to the recovery address clears every folder password. */
@RunWith(RobolectricTestRunner.class)
public class UnlockAllFolderLockTest {
    /**
     * Each test instance gets its own mail server, which stopMail shuts down after the test.
     */
    private final GreenMail mail = LockSteps.mailServer();

    @After
    public void stopMail() {
        LockSteps.stop(mail);
    }

    @Test
    public void mailedCodeUnlocksAllFolders() throws Exception {
        Device d = LockSteps.settings();
        FolderPasswordDatabase folders = new FolderPasswordDatabase(d.app);
        folders.insertApp_Data("My Image", "Sesame");
        // Row index 14 of the settings list is expected to open UnlockAllFolderLock.
        LockSteps.tapRow(d, 14);
        assertEquals("UnlockAllFolderLock", d.top().getClass().getSimpleName());
        d.tap("sendcodebutton");
        String code = LockSteps.mailedCode(d, mail);
        // The mailed code is also stored in the PROJECT_NAME preferences under "CODE", and the
        // entered text is compared with it.
        assertEquals(code, User.prefs(d, "PROJECT_NAME").getString("CODE", ""));

        // Appending a digit makes a near miss that must be rejected without touching any password.
        d.type("inputresetcode", code + "1");
        d.tap("enterbutton");
        assertEquals(d.app.getString(R.string.Enter_code_do_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("Sesame", folders.ispassword("My Image"));

        d.type("inputresetcode", code);
        d.tap("enterbutton");
        assertEquals(d.app.getString(R.string.All_folder_unlock_successfully), ShadowToast.getTextOfLatestToast());
        // A cleared folder password reads back as the string "null", and the stored code becomes
        // "0".
        assertEquals("null", folders.ispassword("My Image"));
        assertEquals("0", User.prefs(d, "PROJECT_NAME").getString("CODE", ""));
        assertEquals("Settings", d.top().getClass().getSimpleName());
    }
}
