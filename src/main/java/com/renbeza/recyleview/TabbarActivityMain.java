/*
 * Shows three Show_RecyleView_Image pages, built with "image", "video" and "otherfiles", in a
 * ViewPager tied to a tab strip. The pages sit under a toolbar with a custom title view and a back
 * button. onCreate stores the instance in a static field and passes it to KillAllActivity before
 * it builds the pages.
 */
package com.renbeza.recyleview;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;

/**
 * The recycle bin: one tab each for deleted images, videos and other files.
 */
public class TabbarActivityMain extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and never cleared in this class, so it points at the last
     * created instance.
     */
    public static TabbarActivityMain tabbarActivityMain;
    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabbaractivitymain);
        tabbarActivityMain = this;
        KillAllActivity.kill_activity(this);
        actiobar();
        // The fragments are created once and handed out by getItem, so positions 0, 1 and 2 map to
        // image, video and other files.
        final Fragment[] tabs = {new Show_RecyleView_Image("image"), new Show_RecyleView_Image("video"),
                new Show_RecyleView_Image("otherfiles")};
        // Must keep the same order and length as tabs, since getPageTitle indexes it with the same
        // position.
        final String[] titles = {getString(R.string.image_V), getString(R.string.video_V), getString(R.string.Files_V)};
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Has to follow setAdapter, because the tabs are built from the adapter's count and page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void actiobar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Inflated with a null parent, so layout params on the root of the layout file are not
        // applied.
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        ((TextView) v.findViewById(R.id.screen_title)).setText(getString(R.string.Recycle_Bin));
        ((ImageView) v.findViewById(R.id.imageView2)).setImageResource(R.drawable.recyleviewv);
        // Passing DISPLAY_SHOW_CUSTOM alone hides the default title and home icon and leaves only
        // the custom view.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        // setStatusBarColor exists from API 21. Translucent status must be cleared and system-bar
        // backgrounds drawn for the colour to show.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        // The custom back button acts like the system back key.
        v.findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
