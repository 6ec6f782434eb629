/*
 * Runs the intro wizard: a ViewPager of intro pages with a page indicator, plus next and done
 * buttons. The page count depends on whether SavePasswordand_emailid.getPassword returns an empty
 * string. If it does, there are 5 pages, and LoginScreen sits at position 4. If not, there are 4
 * intro pages and both buttons stay hidden. The next button moves forward one page. The done
 * button calls LoginScreen's static ispasswordmatched and finishes only on success. The adapter,
 * the page listener and onCreate all change the same two buttons. The static fields expose the
 * pager and the latest instance.
 */
package com.evvalin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Account_Permation_Dialog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.SavePasswordand_emailid;

public class HelpMainActivity extends FragmentActivity {
    /**
     * Static references point at the most recently created instance; a later onCreate overwrites
     * them.
     */
    public static ViewPager viewPager;
    public static HelpMainActivity helpMainActivity;
    Button donebutton;
    Button nextpageimageview;
    /**
     * Assigned in onCreate before the adapter is attached, because getCount returns it and the
     * pager asks for the count as soon as setAdapter runs.
     */
    private int WIZARD_PAGES_COUNT = 0;

    /**
     * The indicator to show the position of the wizard pages
     */
    private ExtensiblePageIndicator extensiblePageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intromain);
        helpMainActivity = this;
        KillAllActivity.kill_activity(helpMainActivity);

        // setStatusBarColor exists only from API 21. It takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent status flag cleared.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        extensiblePageIndicator = (ExtensiblePageIndicator) findViewById(R.id.flexibleIndicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // An empty stored password gives 5 pages (indices 0 to 4, the last being LoginScreen). Any
        // other value gives 4 pages (0 to 3), so the login page is never built.
        if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")) {
            WIZARD_PAGES_COUNT = 5;
        } else {
            WIZARD_PAGES_COUNT = 4;
        }
        nextpageimageview = (Button) findViewById(R.id.nextpage);
        donebutton = (Button) findViewById(R.id.donebutton);
        // Done starts hidden; only onPageSelected at position 4 shows it.
        donebutton.setVisibility(View.INVISIBLE);
        // With a password already stored, both buttons stay hidden for the whole wizard.
        // onPageSelected re-shows next only when the password is empty, and position 4 does not
        // exist here, so the user moves by swiping.
        if (!SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")) {
            donebutton.setVisibility(View.INVISIBLE);
            nextpageimageview.setVisibility(View.INVISIBLE);

        }
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new WizardPageChangeListener());

        /**
         * FlexibleIndicator should be called after setting the ViewPager
         * */
        extensiblePageIndicator.initViewPager(viewPager);

        nextpageimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // ViewPager clamps an index past the last page, so pressing next on the final page
                // leaves it in place.
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1);

            }
        });

        donebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On any validation failure LoginScreen shows a toast and returns false, so the
                // wizard stays open for correction.
                if (LoginScreen.ispasswordmatched()) {
                    finish();
                }



            }
        });
    }

    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        // Only request code 12 is handled; results for any other code are ignored.
        switch (requestCode) {

            case 12: {
                // An empty grantResults array is treated the same as a denial.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {


                    // After a denial, a false rationale result means the system will not prompt
                    // again. The saved flag stops LoginScreen's focus listener from reopening the
                    // dialog, and the dialog is shown here once instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(helpMainActivity, Manifest.permission.GET_ACCOUNTS)) {
                        Saveboolean.savebooleandata(helpMainActivity, "DONT_ASK_AGAIN_ACCOUNT_PERMATION", true);
                        Permation__dialog();
                    }

                }
                break;
            }
        }
    }


    /**
     * requestFeature must come before show(), because the dialog's content is installed while it
     * is shown and adding a feature after that throws. The transparent background lets only the
     * dialog layout itself be drawn, and tapping outside does not dismiss it.
     */
    private void Permation__dialog() {
        Account_Permation_Dialog account_Permation_Dialog = new Account_Permation_Dialog(helpMainActivity);
        account_Permation_Dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        account_Permation_Dialog.show();
        account_Permation_Dialog.setCanceledOnTouchOutside(false);
        account_Permation_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }
    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment does not exist yet, which can
     * happen while a neighbouring page is on screen.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 4 exists only in the 5-page case. Building it resets next to visible and
            // done to hidden, and onPageSelected flips them again once that page is actually
            // selected.
            if (position == 4) {

                nextpageimageview.setVisibility(View.VISIBLE);
                donebutton.setVisibility(View.INVISIBLE);
                fragment = new LoginScreen();
            } else
                fragment = new WizardFragment(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return WIZARD_PAGES_COUNT;
        }
    }

    private class WizardPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            System.out.println();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            System.out.println();
            System.out.println();


        }

        @Override
        public void onPageSelected(int position) {
            // Reaching the login page swaps next for done, since there is no page after it.
            if (position == 4) {
                donebutton.setVisibility(View.VISIBLE);
                nextpageimageview.setVisibility(View.INVISIBLE);

            } else {
                // Restores next on earlier pages only while no password is stored, keeping both
                // buttons hidden in the 4-page case.
                if(SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")) {
                    nextpageimageview.setVisibility(View.VISIBLE);
                    donebutton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
