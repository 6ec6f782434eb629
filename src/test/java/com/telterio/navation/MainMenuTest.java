package com.telterio.navation;

import static com.telterio.navation.ReturningUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.telterio.dilog.RatePoup;
import com.telterio.dilog.UdateDialog;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /** What a tap started: the app's screen by its class, else the action of the intent that left the app. */
    private static String started(Device d) {
        Intent i = shadowOf(d.app).getNextStartedActivity();
        if (i == null) {
            return "toast: " + ShadowToast.getTextOfLatestToast();
        }
        if (i.getComponent() != null) {
            return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
        }
        return i.getAction() + (i.getData() != null ? " " + i.getData().getScheme() : "");
    }

    @Test
    public void dashboardCardsAndOptionsOpenTheirScreens() {
        Device d = menu();
        List<String> opened = new ArrayList<>();
        for (int k = 1; k <= 6; k++) {
            click(d.find("op" + k).findViewById(R.id.drawableopen));
            opened.add(started(d));
        }
        RecyclerView options = (RecyclerView) d.find("moreoptionrecyleview");
        for (int k = 0; k < 6; k++) {
            click(options.getChildAt(k).findViewById(R.id.drawableopen));
            opened.add(started(d));
        }
        click(d.find("scanim3"));
        opened.add(started(d));
        assertEquals(Arrays.asList("GalleryVaultActivityMain", "Installapplication", "Menu_CleanSpace", "BostActivity",
                "PhotoListActivity", "AppIconChange", "MustReadActivity", "Theamemain", "TabbarActivityMain",
                "LauncherHide", "LanguageList", "Settings", "ScaneActivity"), opened);
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        Device d = menu();
        click(d.find("drawableopen"));
        // The drawer slides in as the screen is drawn, which Robolectric doesn't do.
        ListView rows = (ListView) d.top().findViewById(R.id.lv_drawer);
        assertEquals(15, rows.getAdapter().getCount());
        List<String> opened = new ArrayList<>();
        for (int k = 0; k < 15; k++) {
            click(rows.getAdapter().getView(k, null, rows).findViewById(R.id.deripple));
            opened.add(started(d));
        }
        assertEquals(Arrays.asList("Settings", "Installapplication", "GalleryVaultActivityMain", "BostActivity",
                "PhotoListActivity", "Theamemain", "AppIconChange", "LauncherHide", "TabbarActivityMain",
                "FaceDownSettings", "android.intent.action.VIEW market", "MustReadActivity",
                "toast: Kindly Install Gmail", "android.intent.action.VIEW https", "android.intent.action.CHOOSER"), opened);
    }

    @Test
    public void ratePromptOnTheTenthLaunch() {
        Device d = seed(new Device());
        d.app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit().putInt("RC", 9).commit();
        lockScreenOf(d);
        pin(d, PIN);
        waitFor(d, MainActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatePoup);
        assertEquals(10, d.app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).getInt("RC", 0));

        d.launch();
        pin(d, PIN);
        waitFor(d, MainActivity.class);
        // Shown while the menu is created, so Device.windows() lists it behind the menu.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RatePoup && rate.isShowing());
        assertEquals(0, d.app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).getInt("RC", -1));
        int left = d.leftApp.size();
        click(rate.findViewById(R.id.ratebutton));
        d.settle();
        assertFalse(rate.isShowing());
        assertFalse(d.app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).getBoolean("RATE_DILOG", true));
        assertEquals("market://details?id=" + d.app.getPackageName(), d.leftApp.get(left).getDataString());
    }

    @Test
    public void backTwiceQuicklyLeavesTheApp() {
        Device d = menu();
        MainActivity menu = (MainActivity) d.top();
        menu.onBackPressed();
        assertEquals(d.app.getString(R.string.Press_again_to_exit), ShadowToast.getTextOfLatestToast());
        d.settle();
        // More than 1.5 s later the first press no longer counts.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        Intent home = shadowOf(d.app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void forcedUpdateFromTheServerBlocksTheMenu() throws Exception {
        File db = File.createTempFile("firebase", ".json");
        FileUtils.writeStringToFile(db, "{\"Ads\":[{\"F\":\"FB\",\"N\":\"NFB\",\"U\":\"99/F\",\"E\":\"AB\",\"LockScreenAd\":\"0\",\"UnderApAd\":\"1\"}]}", "UTF-8");
        System.setProperty("firebase.database.file", db.getPath());
        try {
            Device d = menu();
            assertTrue(d.texts().contains(d.app.getString(R.string.EXIT)));
            assertTrue(ShadowDialog.getLatestDialog() instanceof UdateDialog);
            int left = d.leftApp.size();
            d.tap("skipbtn");
            assertTrue(d.leftApp.get(left).hasCategory(Intent.CATEGORY_HOME));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.clearProperty("firebase.database.file");
            db.delete();
        }
    }
}
