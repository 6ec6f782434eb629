package com.telterio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseUnlockappTest {

    @Test
    public void appIsLockedWithStatusTwoAndUnlockedAgain() {
        Context context = RuntimeEnvironment.getApplication();
        DataBaseUnlockapp db = new DataBaseUnlockapp(context);
        db.Unlockapp_insertApp(new Applications(null, "Camera", "com.example.camera", 1));
        assertFalse(db.is_applocked("com.example.camera"));

        db.update_lock_unlock_app("Camera", "com.example.camera", 2);
        assertTrue(db.is_applocked("com.example.camera"));
        assertEquals(1, db.is_Totallockedapp());

        db.update_lock_unlock_app("Camera", "com.example.camera", 1);
        assertFalse(db.is_applocked("com.example.camera"));
        assertEquals(0, db.is_Totallockedapp());
    }

    @Test
    public void ownPackageAndDuplicatesGetNoRow() {
        Context context = RuntimeEnvironment.getApplication();
        DataBaseUnlockapp db = new DataBaseUnlockapp(context);
        db.Unlockapp_insertApp(new Applications(null, "Vault", context.getPackageName(), 2));
        db.Unlockapp_insertApp(new Applications(null, "Mail", "com.example.mail", 1));
        db.Unlockapp_insertApp(new Applications(null, "Mail", "com.example.mail", 1));
        assertEquals(1, db.getAllapps_lock_unlock().size());
        assertFalse(db.is_applocked(context.getPackageName()));
    }
}
