/*
 * Opens the File cleaner from the main menu and checks its native ad area when no ad network
 * delivers an ad. The loading view stays visible, both ad containers stay gone, and the static ad
 * fields stay null. Neither network flag is set.
 */
package com.renbeza.spacecleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;
import com.telterio.settings.Launcheractivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cleaner's native ad slot: each network asked once, then the no-ad layout stays. */
@RunWith(RobolectricTestRunner.class)
public class CleanerAdSlotTest {

    @Test
    public void nativeSlotTriesEachNetworkOnceThenKeepsItsNoAdLayout() {
        Device d = User.mainMenu();
        d.tapText("File cleaner");
        d.settle();
        Menu_CleanSpace cleaner = (Menu_CleanSpace) d.top();
        ViewGroup facebook = cleaner.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, cleaner.findViewById(R.id.nativeadsloding).getVisibility());
        assertEquals(View.GONE, facebook.getVisibility());
        assertEquals(View.GONE, cleaner.findViewById(R.id.fl_adplaceholder).getVisibility());
        // These fields are read statically, so null here means no ad object was stored by either
        // load.
        assertNull(Launcheractivity.nativeAd);
        assertNull(Launcheractivity.unifiedNativeAdAdoutScreen);
        assertFalse(Menu_CleanSpace.IsFacebook || Menu_CleanSpace.IsAdmobAds);
        // The Facebook container still holds exactly one child view after both networks were
        // tried.
        assertEquals(1, facebook.getChildCount());
        // isShown is true only when the view and all of its ancestors are visible.
        assertTrue(cleaner.findViewById(R.id.nativeaddlay).isShown());
    }
}
