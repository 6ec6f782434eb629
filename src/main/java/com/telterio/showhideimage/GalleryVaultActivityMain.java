/*
 * Builds the vault screen: a custom action bar whose back button acts like the system back key,
 * then a ViewPager of three album fragments for images, videos and other files, with a TabLayout
 * bound to it for the titles. From onCreate, the static tabbarActivityMain points at the live
 * instance so other code can reach it. onDestroy clears it only while it still points at this
 * instance. The activity is also passed to KillAllActivity.kill_activity when it is created.
 */
package com.telterio.showhideimage;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;

/**
 * The vault: three tabs with the image, video and other-file albums.
 */
public class GalleryVaultActivityMain extends AppCompatActivity {

    /**
     * Static handle to the current instance. It is reset in onDestroy only when it is still this
     * object, so destroying an older instance never wipes a newer one.
     */
    public static GalleryVaultActivityMain tabbarActivityMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galleryvaultactivitymain);
        tabbarActivityMain = this;
        KillAllActivity.kill_activity(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        ((TextView) v.findViewById(R.id.screen_title)).setText(getResources().getString(R.string.Vault_Actionbar));
        ((ImageView) v.findViewById(R.id.imageView2)).setImageResource(R.drawable.hidepictureicon);
        v.findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM switches off the default title and home
        // views, leaving the inflated view as the whole bar.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);

        // The fragments and the titles are both looked up by pager position, so the two arrays
        // must stay in the same order: 0 images, 1 videos, 2 other files.
        final Fragment[] tabs = {new Hide_ImageAlbumActivity(), new Hide_video_AlbumActivity(), new OthersFiles_AlbumActivity()};
        final String[] titles = {getResources().getString(R.string.image_V), getResources().getString(R.string.video_V),
                getResources().getString(R.string.Files_V)};
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                // The count comes from tabs, so positions 0 to 2 are always in range of both
                // arrays.
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        if (tabbarActivityMain == this) {
            tabbarActivityMain = null;
        }
        super.onDestroy();
    }
}
