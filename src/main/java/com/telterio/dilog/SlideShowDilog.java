/*
 * Lets the user pick a slide interval from five options, then auto-advances a ViewPager that
 * belongs to the caller. The option rows and the radio buttons both go through slideshowtime, and
 * the result is kept in selectpo. The start button hands selectpo to a Timer, which posts a
 * page-advance Runnable to a Handler. Timer, Handler and Runnable are static, so the static
 * stop_slideshow can halt a running show after the dialog is gone. The Runnable also calls
 * stop_slideshow itself when the pager reaches the last image.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.hidepicturesgalleryvault.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SlideShowDilog extends Dialog implements View.OnClickListener {


    public Activity activity;

    public TextView canceltext, unhidetext;

    /**
     * Only its size is read, and it sets how far the show may advance.
     */
    ArrayList<HidendataStore> image_hide_path;

    RadioButton radioBrrrutton1, radioBrrrutton2, radioBrrrutton3, radioBrrrutton4, radioBrrrutton5;

    public Dialog d;

    /**
     * Pager supplied by the caller; the show keeps driving it after the dialog is dismissed.
     */
    ViewPager viewPager;

    MaterialRippleLayout one, two, three, four, five;

    /**
     * Interval in milliseconds handed to the timer. Its start value of 1000 equals option 0's
     * interval, and onCreate pre-checks option 0, so starting without touching any option turns
     * one page per second.
     */
    int selectpo = 1000;

    /**
     * Static so the static stop_slideshow can reach the running show; each call to slideshow_start
     * replaces these references.
     */
    static Timer swipeTimer;
    static Handler handler;
    static Runnable Update;

    public SlideShowDilog(Activity activity, ViewPager viewPager, ArrayList<HidendataStore> image_hide_path) {
        super(activity);
        this.activity = activity;
        this.image_hide_path = image_hide_path;
        this.viewPager = viewPager;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slideshowimagedilog);


        one = (MaterialRippleLayout) findViewById(R.id.one);
        two = (MaterialRippleLayout) findViewById(R.id.two);
        three = (MaterialRippleLayout) findViewById(R.id.three);
        four = (MaterialRippleLayout) findViewById(R.id.four);
        five = (MaterialRippleLayout) findViewById(R.id.five);

        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);

        radioBrrrutton1 = (RadioButton) findViewById(R.id.radioBrrrutton1);
        radioBrrrutton2 = (RadioButton) findViewById(R.id.radioBrrrutton2);
        radioBrrrutton3 = (RadioButton) findViewById(R.id.radioBrrrutton3);
        radioBrrrutton4 = (RadioButton) findViewById(R.id.radioBrrrutton4);
        radioBrrrutton5 = (RadioButton) findViewById(R.id.radioBrrrutton5);

        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        radioBrrrutton1.setOnClickListener(this);
        radioBrrrutton2.setOnClickListener(this);
        radioBrrrutton3.setOnClickListener(this);
        radioBrrrutton4.setOnClickListener(this);
        radioBrrrutton5.setOnClickListener(this);


        // Pre-selects the first option without calling slideshowtime, because selectpo already
        // holds that option's interval.
        radioBrrrutton1.setChecked(true);


        // Each row checks its own radio button, explicitly clears the other four and stores the
        // matching interval.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBrrrutton1.setChecked(true);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo=slideshowtime(0);
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(true);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo=slideshowtime(1);
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(true);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo=slideshowtime(2);
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(true);
                radioBrrrutton5.setChecked(false);
                selectpo=slideshowtime(3);
            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(true);
                selectpo=slideshowtime(4);
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Tapping a radio button directly repeats what its row does, so both targets leave the
        // same check state and interval.
        switch (v.getId()) {
            case R.id.ctext:
                SlideShowDilog.this.dismiss();
                break;
            case R.id.utext:
                // The show is started before dismissing. It works on the pager rather than on the
                // dialog's views, so it goes on after the dialog closes.
                slideshow_start(viewPager);
                SlideShowDilog.this.dismiss();
                break;
            case R.id.radioBrrrutton1:
                radioBrrrutton1.setChecked(true);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo=slideshowtime(0);
                break;
            case R.id.radioBrrrutton2:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(true);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo=slideshowtime(1);
                break;
            case R.id.radioBrrrutton3:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(true);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo=slideshowtime(2);
                break;
            case R.id.radioBrrrutton4:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(true);
                radioBrrrutton5.setChecked(false);
                selectpo=slideshowtime(3);
                break;
            case R.id.radioBrrrutton5:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(true);
                selectpo=slideshowtime(4);
                break;
            default:
                break;
        }
    }


    public void slideshow_start(final ViewPager pager) {
        // A Handler made with no arguments binds to the calling thread's Looper. Here that is the
        // UI thread handling the click, so Update runs where the pager may be touched.
        handler = new Handler();
        Update = new Runnable() {
            @Override
            public void run() {
                // Stops when the next index would fall outside the list. For example, with 5
                // images and the pager on item 4, 5 <= 4 + 1 holds, so the show ends instead of
                // moving.
                if (image_hide_path.size() <= pager.getCurrentItem() + 1) {
                    stop_slideshow();
                } else {
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
            }
        };

        swipeTimer = new Timer();
        // The TimerTask runs on the Timer's own thread, so it only posts Update and never touches
        // the pager. The first tick comes after one second and then every selectpo milliseconds;
        // option 2, for example, turns a page every 5000 ms.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1000, selectpo);

    }

    public static void stop_slideshow() {

        // The null check makes repeated calls harmless. Any Update already posted but not yet run
        // is dropped, so no extra page turn follows the stop. slideshow_start sets handler before
        // swipeTimer, so handler is non-null inside this branch.
        if (swipeTimer != null) {
            swipeTimer.purge();
            swipeTimer.cancel();
            swipeTimer = null;
            handler.removeCallbacks(Update);
        }

    }


    // Maps the selected option to a slide interval in milliseconds.
    private int slideshowtime(int option) {
        // Stays 0 for an option outside 0 to 4; every caller in this class passes 0 through 4.
        int interval = 0;
        if (option == 0) {
            interval = 1000;
        } else if (option == 1) {
            interval = 3000;
        } else if (option == 2) {
            interval = 5000;
        } else if (option == 3 || option == 3) {
            interval = 10000;
        } else if (option == 4) {
            interval = 15000;
        }
        return interval;
    }

}
