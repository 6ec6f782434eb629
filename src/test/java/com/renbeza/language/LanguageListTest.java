/*
 * Opens the language list from the fifth main-menu option, picks position 8 and confirms. It then
 * checks the stored index, name and code, and that the app restarts at the PIN screen in
 * Indonesian. The default Locale is global to the JVM, so it is saved first and restored in the
 * finally block for later tests.
 */
package com.renbeza.language;

import static com.telterio.hidepicturesgalleryvault.User.mainMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import com.telterio.applock.Changepincode;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageListTest {

    @Test
    public void choosingIndonesianStoresItsCodeAndRestartsInIt() {
        Locale before = Locale.getDefault();
        try {
            Device d = mainMenu();
            RecyclerView options = (RecyclerView) d.find("moreoptionrecyleview");
            d.tap(options.getChildAt(4).findViewById(R.id.drawableopen));
            assertTrue(d.top() instanceof LanguageList);
            RecyclerView languages = (RecyclerView) d.find("recycler_view");
            // Row 8 may be off screen; scrolling and settling creates its view holder before the
            // tap.
            languages.scrollToPosition(8);
            d.settle();
            d.tap(languages.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.languagetipple));
            d.tap("utext");
            SharedPreferences p = d.app.getSharedPreferences("PROJECT_NAME", 0);
            assertEquals(8, p.getInt("lanpo", 0));
            assertEquals(d.app.getString(R.string.indonesian), p.getString("LNAME", ""));
            assertEquals("in", p.getString("LANGUAGE_CODE", ""));
            assertTrue(d.top() instanceof Changepincode);
            // Compares through new Locale("in") because Java may normalise the Indonesian code
            // between in and id.
            assertEquals(new Locale("in").getLanguage(), d.top().getResources().getConfiguration().locale.getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }
}
