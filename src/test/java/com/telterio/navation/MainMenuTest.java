/*
 * Robolectric tests of the main menu that a returning PIN user reaches through User.mainMenu. Each
 * test taps views or presses Back on the Device, then checks what came of it: the app screen or
 * outside intent that started, the toast shown, or the preferences the app wrote. started() is the
 * common probe. Because it reads the started intent without letting the Device bring that screen
 * forward, one menu can be tapped many times in a row and the results compared as one list.
 */
package com.telterio.navation;

import static com.telterio.hidepicturesgalleryvault.User.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Taps a view and names what the tap started, before the device brings it up: the app's screen
     * by its class, else the action of the intent that left the app, else the toast shown.
     */
    private static String started(Device d, View v) {
        ((v instanceof MaterialRippleLayout) ? ((ViewGroup) v).getChildAt(0) : v).performClick();
        // Robolectric hands back the oldest start not yet read. Calling this once after each click
        // therefore pairs every tap with the intent that tap sent.
        Intent i = shadowOf(d.app).getNextStartedActivity();
        // No activity started means the tap only showed a toast, as with "toast: Kindly Install
        // Gmail" in the drawer test.
        if (i == null) {
            return "toast: " + ShadowToast.getTextOfLatestToast();
        }
        // An explicit intent names an app class. The regex strips everything up to the last dot,
        // so both ".Settings" and a full class name give "Settings".
        if (i.getComponent() != null) {
            return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
        }
        // An implicit intent that leaves the app is named by its action plus its data scheme, e.g.
        // "android.intent.action.VIEW market". A chooser has no data, so only its action is given.
        return i.getAction() + (i.getData() != null ? " " + i.getData().getScheme() : "");
    }

    @Test
    public void dashboardCardsAndOptionsOpenTheirScreens() {
        Device d = mainMenu();
        List<String> opened = new ArrayList<>();
        for (int k = 1; k <= 6; k++) {
            opened.add(started(d, d.find("op" + k, "drawableopen")));
        }
        RecyclerView options = (RecyclerView) d.find("moreoptionrecyleview");
        // Only the first six children of the options list are clicked, so a seventh option would
        // not be checked.
        for (int k = 0; k < 6; k++) {
            opened.add(started(d, options.getChildAt(k).findViewById(R.id.drawableopen)));
        }
        opened.add(started(d, d.find("scanim3")));
        // The order follows the taps: six dashboard cards (op1 to op6), then six options, then the
        // scan button.
        assertEquals(Arrays.asList("GalleryVaultActivityMain", "Installapplication", "Menu_CleanSpace", "BostActivity",
                "PhotoListActivity", "AppIconChange", "MustReadActivity", "Theamemain", "TabbarActivityMain",
                "LauncherHide", "LanguageList", "Settings", "ScaneActivity"), opened);
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        Device d = mainMenu();
        d.tap("drawableopen");
        // The drawer slides in as the screen is drawn, which Robolectric doesn't do.
        ListView rows = (ListView) d.top().findViewById(R.id.lv_drawer);
        // The drawer is checked by its adapter's count, so adding or removing an entry breaks this
        // line and the expected list below.
        assertEquals(15, rows.getAdapter().getCount());
        List<String> opened = new ArrayList<>();
        for (int k = 0; k < 15; k++) {
            // Passing null as the recycled view makes the adapter build each row afresh, which
            // works even though the list has no laid-out children to click.
            opened.add(started(d, rows.getAdapter().getView(k, null, rows).findViewById(R.id.deripple)));
        }
        assertEquals(Arrays.asList("Settings", "Installapplication", "GalleryVaultActivityMain", "BostActivity",
                "PhotoListActivity", "Theamemain", "AppIconChange", "LauncherHide", "TabbarActivityMain",
                "FaceDownSettings", "android.intent.action.VIEW market", "MustReadActivity",
                "toast: Kindly Install Gmail", "android.intent.action.VIEW https", "android.intent.action.CHOOSER"), opened);
    }

    @Test
    public void ratePromptOnTheTenthLaunch() {
        Device d = returning(null);
        // RC starts at 9: the next launch raises it to 10 with no prompt, and the launch after
        // that shows the prompt and puts RC back to 0.
        prefs(d, "PROJECT_NAME").edit().putInt("RC", 9).commit();
        d.launch();
        pin(d, PIN);
        waitFor(d, "MainActivity");
        assertFalse(d.texts().contains(d.app.getString(R.string.misc_rate_title)));
        assertEquals(10, prefs(d, "PROJECT_NAME").getInt("RC", 0));

        d.launch();
        pin(d, PIN);
        waitFor(d, "MainActivity");
        assertTrue(d.texts().contains(d.app.getString(R.string.misc_rate_title)));
        assertEquals(0, prefs(d, "PROJECT_NAME").getInt("RC", -1));
        // The current count of intents that left the app is kept, so the one sent by the rate
        // button is read at exactly that index.
        int left = d.leftApp.size();
        d.tap("ratebutton");
        assertFalse(d.texts().contains(d.app.getString(R.string.misc_rate_title)));
        // The read defaults to true, so the test passes only if the app stored false.
        assertFalse(prefs(d, "PROJECT_NAME").getBoolean("RATE_DILOG", true));
        assertEquals("market://details?id=" + d.app.getPackageName(), d.leftApp.get(left).getDataString());
    }

    @Test
    public void backTwiceQuicklyLeavesTheApp() {
        Device d = mainMenu();
        MainActivity menu = (MainActivity) d.top();
        d.back();
        assertEquals(d.app.getString(R.string.Press_again_to_exit), ShadowToast.getTextOfLatestToast());
        // More than 1.5 s later the first press no longer counts; two quick presses leave.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        // Settling lets the finish run through to destruction before the check.
        d.settle();
        assertTrue(menu.isDestroyed());
        assertTrue(d.leftApp.get(d.leftApp.size() - 1).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void forcedUpdateFromTheServerBlocksTheMenu() throws Exception {
        File db = File.createTempFile("firebase", ".json");
        // The JSON becomes the app's server data through the firebase.database.file property,
        // which is set before mainMenu launches the app.
        FileUtils.writeStringToFile(db, "{\"Ads\":[{\"F\":\"FB\",\"N\":\"NFB\",\"U\":\"99/F\",\"E\":\"AB\",\"LockScreenAd\":\"0\",\"UnderApAd\":\"1\"}]}", "UTF-8");
        System.setProperty("firebase.database.file", db.getPath());
        try {
            Device d = mainMenu();
            assertTrue(d.texts().contains(d.app.getString(R.string.EXIT)));
            int left = d.leftApp.size();
            d.tap("skipbtn");
            // Skipping sends the user to the home screen, yet the EXIT dialog stays, so the menu
            // remains blocked.
            assertTrue(d.leftApp.get(left).hasCategory(Intent.CATEGORY_HOME));
            assertTrue(d.texts().contains(d.app.getString(R.string.EXIT)));
        } finally {
            // Clearing the property and the file in finally keeps the forced update from reaching
            // other tests.
            System.clearProperty("firebase.database.file");
            db.delete();
        }
    }
}
