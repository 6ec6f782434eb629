/*
 * Checks where the app's ad settings come from and what an ad-driven action leaves behind. When
 * the firebase.database.file property points at a JSON file with an "Ads" array, the launch stores
 * the first entry under ADJSON and records the call time under SERVERCALL, and JsonParsing's
 * getters then return that entry's values. With the property cleared, the getters return bundled
 * values and nothing is stored. The second test follows a Settings action that starts a
 * full-screen ad load whose failure must leave no dialog or ad screen. Both tests change a
 * JVM-wide property, so restoreDbFile puts back the value captured when the test object was built.
 */
package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.facebook.ads.AudienceNetworkAds;
import com.jalrera.com.FulladdDisplay;
import com.jalrera.com.JsonParsing;
import com.telterio.dilog.LodingAdsDilog;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.User;
import com.telterio.navation.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad settings: the Firebase "Ads" node stored at the start, else add.txt's; a full ad after an action. */
@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {
    private static final String DB_FILE = "firebase.database.file";
    /**
     * Read when the test instance is created, before any test body clears or sets the property.
     * This lets restoreDbFile hand the next test the same JVM-wide state; null means the property
     * was unset.
     */
    private final String savedDbFile = System.getProperty(DB_FILE);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void restoreDbFile() {
        // System.setProperty rejects a null value, so a property that was unset beforehand is
        // cleared instead of set.
        if (savedDbFile == null) {
            System.clearProperty(DB_FILE);
        } else {
            System.setProperty(DB_FILE, savedDbFile);
        }
    }

    @Test
    public void firebaseAdsNodeIsStoredOnceTheDatabaseAnswersAndThenRulesTheApp() throws Exception {
        // The first launch runs with no database file, and the two assertions below show that it
        // writes neither the ad JSON nor a call time.
        System.clearProperty(DB_FILE);
        Device first = new Device();
        first.launch();
        // These preference objects come from the first device and are read again after the second
        // launch, so the later assertions see what that launch wrote.
        SharedPreferences flags = User.prefs(first, "PROJECT_NAME");
        SharedPreferences calls = User.prefs(first, "ChatFullAdd");
        assertFalse(flags.contains("ADJSON"));
        assertFalse(calls.contains("SERVERCALL"));

        File db = tmp.newFile("db.json");
        // The first "Ads" entry has exactly six keys. The length check below (6) therefore shows
        // that only this entry is stored, not the whole array or the "ST" entry.
        Files.write(db.toPath(), ("{\"Ads\":[{\"F\":\"AB\",\"N\":\"NAB\",\"U\":\"99/F\",\"E\":\"FB\","
                + "\"LockScreenAd\":\"1\",\"UnderApAd\":\"1\"},{\"F\":\"ST\"}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(DB_FILE, db.getPath());
        // Taken before the second launch, so a SERVERCALL at or after it proves the call time was
        // written by this launch.
        long before = System.currentTimeMillis();
        Device d = User.mainMenu();
        JSONObject stored = new JSONObject(flags.getString("ADJSON", "{}"));
        assertEquals("AB", stored.getString("F"));
        assertEquals("99/F", stored.getString("U"));
        assertEquals(6, stored.length());
        assertTrue(calls.getLong("SERVERCALL", 0) >= before);
        // Once stored, the getters return the entry's own values ("AB", "1") instead of the
        // bundled ones the next test expects ("FB", "0").
        assertEquals("AB", JsonParsing.getFullAddType());
        assertEquals("1", JsonParsing.getIsShowUnderAppAd());
        assertTrue(d.texts().toString(), d.texts().contains("Gallery Vault needs an update"));
    }

    @Test
    public void bundledSettingsSendAnActionsFullAdToFacebookWhichFailsQuietly() {
        // With no database file these assertions pin the bundled values, and ADJSON stays absent
        // because nothing was fetched.
        System.clearProperty(DB_FILE);
        Device d = User.mainMenu();
        // the app's start started the Facebook SDK
        assertTrue(AudienceNetworkAds.isInitialized(d.app));
        assertFalse(User.prefs(d, "PROJECT_NAME").contains("ADJSON"));
        assertEquals("FB", JsonParsing.getFullAddType());
        assertEquals("NFB", JsonParsing.getNativeAddType());
        assertEquals("32/N", JsonParsing.getUpdateApp());
        assertEquals("AB", JsonParsing.getErrorAdType());
        assertEquals("0", JsonParsing.getIsShowUnderAppAd());
        assertFalse(d.texts().contains("Gallery Vault needs an update"));

        d.tapText("Settings");
        d.tapText("Lock Type");
        // the "Password" option, clicked without letting the looper run, to see the load in flight
        ((ViewGroup) d.find("two")).getChildAt(0).performClick();
        // The click sets the static interstitialAd reference synchronously. After settle runs the
        // failed load's callbacks, the reference is null again.
        assertNotNull(MainActivity.interstitialAd);
        d.settle();
        assertNull(MainActivity.interstitialAd);
        assertNull(LodingAdsDilog.lodingAdsDilog);
        // The whole back stack is scanned, not just the top, so a loading dialog or ad screen left
        // under Settings would also fail the test.
        for (ActivityController<? extends Activity> c : d.stack) {
            assertFalse(c.get() instanceof LodingAdsDilog || c.get() instanceof FulladdDisplay);
        }
        assertTrue(d.top() instanceof Settings);
    }
}
