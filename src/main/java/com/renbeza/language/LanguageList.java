/*
 * Screen that lists the app's languages with a custom toolbar title. onCreate first builds the
 * title array from string resources, then sets up the toolbar. It reads the system language into
 * the static systamlanguage, and it wraps the titles in FeddProperties for CardViewDataAdapter.
 * The RecyclerView is then sized to a percentage of the screen width and placed below the app bar.
 */
package com.renbeza.language;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.allarrylist.ScreenDimension;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;

public class LanguageList extends AppCompatActivity {
    /**
     * Set at the start of onCreate and passed as the Activity to the adapter and to the title
     * lookup, so it must be assigned before actiobar and initContrls run.
     */
    public static LanguageList languageList;
    /**
     * Filled by getDevicelanguage with the system locale's language code; stays empty if that
     * lookup fails.
     */
    public static String systamlanguage = "";
    private CardViewDataAdapter mAdapter;
    private ArrayList<FeddProperties> os_versions;
    private RecyclerView recyclerView;
    String[] versions;


    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        languageList = this;
        setContentView(R.layout.language_recyleview);

        RelativeLayout toplayout = (RelativeLayout) findViewById(R.id.toplayout);
        toplayout.setLayoutParams(toplayout.getLayoutParams());


        // Array order defines the row indices the adapter compares with the saved language
        // position, so index 0 is the system-language entry and inserting or reordering entries
        // shifts every saved choice.
        this.versions = new String[]{getResources().getString(R.string.SyatamLanguage), getResources().getString(R.string.English), getResources().getString(R.string.german), getResources().getString(R.string.Espanlo), getResources().getString(R.string.French), getResources().getString(R.string.Portugese), getResources().getString(R.string.Russian), getResources().getString(R.string.Italian), getResources().getString(R.string.indonesian), getResources().getString(R.string.Hindi), getResources().getString(R.string.Arabic), getResources().getString(R.string.korean), getResources().getString(R.string.chinese), getResources().getString(R.string.Japanese)};

        actiobar();


        getDevicelanguage();
        // Must follow the versions assignment, since it builds one FeddProperties per array entry.
        initContrls();


        // Width is the screen width minus recyleviewMarzine percent of it; e.g. a width of 1000
        // and a margin of 10 give 1000 - 10 * 10 = 900 pixels.
        double sx = ScreenDimension.getWeight(this) - ((ScreenDimension.getWeight(this) / 100) * ScanlayoutSize.recyleviewMarzine);
        // Height -1 is MATCH_PARENT.
        RelativeLayout.LayoutParams relativelayoutparems = new RelativeLayout.LayoutParams((int) sx, -1);
        relativelayoutparems.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Rule 3 is RelativeLayout.BELOW, placing the list under the app bar.
        relativelayoutparems.addRule(3, R.id.appbar);
        relativelayoutparems.setMargins(0, 20, 0, 0);
        recyclerView.setLayoutParams(relativelayoutparems);
    }


    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the toolbar's up button; every item returns true as
        // handled.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return true;
    }

    private void initContrls() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.os_versions = new ArrayList();
        for (int i = 0; i < this.versions.length; i++) {
            FeddProperties feddProperties = new FeddProperties();
            feddProperties.setTitle(this.versions[i]);
            this.os_versions.add(feddProperties);
        }
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter = new CardViewDataAdapter(this.os_versions, languageList);
        this.recyclerView.setAdapter(this.mAdapter);
    }

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar();


        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View inflate = layoutInflater.inflate(R.layout.actionbar_layout_for_all, null);


        TextView title = (TextView) inflate.findViewById(R.id.screen_title);
        ImageView logo = (ImageView) inflate.findViewById(R.id.imageView2);

        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 14-character
        // title becomes 12 characters; titles of 12 or fewer are shown whole.
        if (Launcheractivity.getallstring(languageList, R.string.Lnaguage).length() > 12) {
            title.setText(Launcheractivity.getallstring(languageList, R.string.Lnaguage).substring(0, 9) + "...");
        } else {
            title.setText(Launcheractivity.getallstring(languageList, R.string.Lnaguage));
        }
        logo.setImageResource(R.drawable.languageicon);


         // Only DISPLAY_SHOW_CUSTOM is set, so the default title and home views are hidden in
         // favour of the inflated layout.
         getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(inflate);


        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Clears FLAG_TRANSLUCENT_STATUS and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // (Integer.MIN_VALUE); both are needed for setStatusBarColor to take effect.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

        ((ImageView) inflate.findViewById(R.id.backbutton)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LanguageList.this.onBackPressed();
            }
        });
    }

    private void getDevicelanguage() {
        PackageManager packageManager = getPackageManager();
        try {
            // Resources of the "android" package carry the system configuration, so this yields
            // the device language rather than one set for this app.
            String language = packageManager.getResourcesForApplication("android").getConfiguration().locale.getLanguage();
            systamlanguage = language;
            System.out.println();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
