/*
 * Runs an animated scan screen that works out one status per row from saved flags, installed but
 * unlocked apps and image and video counts, then reveals five list rows one by one while a
 * percentage counter climbs to 100. A java.util.Timer ticking every 500 ms starts, on even ticks,
 * a worker thread that raises the counter text on the UI thread up to the next cumulative
 * threshold taken from a shuffled split of 100. Reaching a threshold fills in the finished row's
 * status and inserts the next row. The fifth threshold opens ScanDetailsActivity with the image
 * and video counts and closes this screen. The isstop flag is read by the timer, the counting
 * threads and every UI runnable, and clearing it halts them all.
 */
package com.renbeza.scane;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.FontUtility;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ScaneActivity extends AppCompatActivity {
    /**
     * Each onCreate resets these to false; nothing else in this class reads or sets them.
     */
    public static boolean ISAPPLOCK, ISBREAKINALERT, ISIMAGEHIDE, ISIMAGESKIP, ISVIDEOHIDE, ISVIDEOSKIP;
    /**
     * Each row is a {title, status} pair whose status is "0" (spinner), "1" or "2". The adapter is
     * given this same list instance, so list indices are adapter positions, and rows are inserted
     * in order 0 to 4.
     */
    private List<String[]> movieList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ScaningAdapter mAdapter;
    /**
     * The five steps sum to 100, so the cumulative sums of any shuffled order end exactly at 100.
     */
    int[] percantage = {18, 21, 20, 22, 19};
    String[] scanelist;
    ImageView backbutton;
    TextView actionbartitleTextview, percantage_Text, upertitle_Text;
    boolean isbreakinalert, is_uninstalling_protection;
    TextView scantextview, pTextview;
    MaterialRippleLayout stopbutton;
    Animation roatateAnimation, ZomeAnimation_one,ZomeAnimation_two,Circel_roatate,Corcel_spin,fade_out_one,fade_out_two;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scane_layout);
        ISVIDEOHIDE = false;
        ISIMAGEHIDE = false;
        ISAPPLOCK = false;
        ISBREAKINALERT = false;
        ISIMAGESKIP = false;
        ISVIDEOSKIP = false;
        // This must be set before Animation_Roatate_Zome, which loads its animations with this
        // static reference as the context, and before the timer builds the adapter with it.
        scaneActivity = this;
        KillAllActivity.kill_activity(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        percantage_Text = (TextView) findViewById(R.id.percantage);
        upertitle_Text = (TextView) findViewById(R.id.applockbutton);
        stopbutton = (MaterialRippleLayout) findViewById(R.id.stopbutton);
        scantextview = (TextView) findViewById(R.id.scantext);
        percantage_Text = (TextView) findViewById(R.id.percantage);
        pTextview = (TextView) findViewById(R.id.textView10);
        actionbartitleTextview = (TextView) findViewById(R.id.titlename);
        backbutton = (ImageView) findViewById(R.id.backbutton);
        scantextview.setTypeface(FontUtility.getfont());
        upertitle_Text.setTypeface(FontUtility.getfont());
        percantage_Text.setTypeface(FontUtility.getfont());
        pTextview.setTypeface(FontUtility.getfont());

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(500);
        itemAnimator.setRemoveDuration(500);
        recyclerView.setItemAnimator(itemAnimator);
        // For example {20,18,22,19,21} gives row thresholds of 20, 38, 60, 79 and 100.
        sufflingnumber = Randomize(percantage);
        // The counting steps parse this text as the current value, so it must start as a number.
        percantage_Text.setText("0");
        // This runs synchronously before the timer starts, so every status is ready before any
        // threshold applies it.
        scane_image_vide_brek_etc();
        actiobar();
        Animation_Roatate_Zome();
        set_recyleview();
        // This must follow Animation_Roatate_Zome, which assigns circel_roatate; uperlayoutSize
        // passes that view on.
        uperlayoutSize();
        stopbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isstop before finishing makes the timer cancel itself on its next tick
                // and ends the counting loop, so no row update or ScanDetailsActivity launch
                // follows.
                isstop = false;
                finish();
            }
        });
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isstop = false;
                finish();
            }
        });
    }
    ImageView circel_roatate,circel_zome_one,circel_zome_two;
    /**
     * The ring rotates while the two zoom images take turns. When one zoom ends, that image fades
     * out and the other zooms in, and this repeats indefinitely. Each zoom and fade has its own
     * Animation instance so that each listener acts on the right image.
     */
    private void Animation_Roatate_Zome() {
        circel_roatate=(ImageView)findViewById(R.id.scanecircel);
        circel_zome_one=(ImageView)findViewById(R.id.circelzome_one);
        circel_zome_two=(ImageView)findViewById(R.id.circelzome_Two);
        // The second image stays hidden until the first zoom ends, so only one zoom circle shows
        // at the start.
        circel_zome_two.setVisibility(View.GONE);
        roatateAnimation = AnimationUtils.loadAnimation(scaneActivity, R.anim.roate_scane_image);
        ZomeAnimation_one = AnimationUtils.loadAnimation(scaneActivity, R.anim.zome_in);
        ZomeAnimation_two = AnimationUtils.loadAnimation(scaneActivity, R.anim.zome_in);
        fade_out_one=AnimationUtils.loadAnimation(scaneActivity,R.anim.fade_out_scaning);
        fade_out_two=AnimationUtils.loadAnimation(scaneActivity,R.anim.fade_out_scaning);
        circel_roatate.startAnimation(roatateAnimation);
        circel_zome_one.startAnimation(ZomeAnimation_one);

        ZomeAnimation_one.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                circel_zome_one.clearAnimation();
                circel_zome_one.startAnimation(fade_out_one);
                // The second image must be made visible again because it starts GONE and its fade
                // listener later sets it INVISIBLE.
                circel_zome_two.setVisibility(View.VISIBLE);
                circel_zome_two.startAnimation(ZomeAnimation_two);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ZomeAnimation_two.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                circel_zome_two.clearAnimation();
                circel_zome_two.startAnimation(fade_out_two);
                circel_zome_one.setVisibility(View.VISIBLE);
                circel_zome_one.startAnimation(ZomeAnimation_one);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fade_out_one.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The faded image stays hidden until the other zoom's end listener makes it
                // visible and zooms it again.
                circel_zome_one.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fade_out_two.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                circel_zome_two.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void actiobar() {
        // Window.setStatusBarColor exists only from API 21, so older versions keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }

    /**
     * These are the current row arrays. update_adpter swaps them for new arrays that carry the
     * status, and because arrays compare by reference, movieList.contains matches only the exact
     * instance.
     */
    String[] accessRowData, appRiskRowData, imageRiskRowData, videoRiskRowData, breakInAlertRowData;

    /**
     * Every row starts with status "0", which the adapter shows as a spinner. Nothing enters
     * movieList here: row 0 is added on the first timer tick and rows 1 to 4 by add_data_Timer.
     */
    public void set_recyleview() {
        accessRowData = new String[]{getResources().getString(R.string.Scanning_accesses_required), "0"};
        appRiskRowData = new String[]{getResources().getString(R.string.Scanning_apps_risk), "0"};
        imageRiskRowData = new String[]{getResources().getString(R.string.Scanning_image_risk), "0"};
        videoRiskRowData = new String[]{getResources().getString(R.string.Scanning_video_risk), "0"};
        breakInAlertRowData = new String[]{getResources().getString(R.string.Break_in_alert_risk), "0"};
        upertitle_Text.setText(accessRowData[0]);
        timer();
    }

    int Uninstalling_on_off;
    int breakinalertonoff;

    /**
     * This shows the row's title above the list and inserts the row at index position. That index
     * is valid only because rows 0 to position-1 are already present. The contains check stops a
     * repeated threshold hit from inserting the row twice.
     */
    public void add_data_Timer(int position) {
        if (position == 1) {
            upertitle_Text.setText(appRiskRowData[0]);
            if (!movieList.contains(appRiskRowData)) {
                movieList.add(position, appRiskRowData);
                mAdapter.notifyItemInserted(position);
                recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
            }

        } else if (position == 2) {
            upertitle_Text.setText(imageRiskRowData[0]);
            if (!movieList.contains(imageRiskRowData)) {
                movieList.add(position, imageRiskRowData);
                mAdapter.notifyItemInserted(position);
                recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
            }

        } else if (position == 3) {
            upertitle_Text.setText(videoRiskRowData[0]);
            if (!movieList.contains(videoRiskRowData)) {
                movieList.add(position, videoRiskRowData);
                mAdapter.notifyItemInserted(position);
                recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
            }

        } else if (position == 4) {
            upertitle_Text.setText(breakInAlertRowData[0]);
            if (!movieList.contains(breakInAlertRowData)) {
                movieList.add(position, breakInAlertRowData);
                mAdapter.notifyItemInserted(position);
                recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
            }
        }

    }

    /**
     * per holds the counter value last shown; the UI thread writes it and the worker loop reads
     * it. per_ counts timer ticks.
     */
    int per = 0, per_ = 0;
    int[] sufflingnumber;

    /**
     * The worker thread posts one UI step roughly every 30 ms while per is below amount and isstop
     * holds. Each step reads the value from the text rather than from per, so a new run resumes
     * where the previous one stopped. The per < amount check inside the step stops steps posted
     * before per caught up from passing amount.
     */
    public void scanningpercantage(final int amount) {
        try {
            new Thread() {
                public void run() {
                    while (per < amount && isstop) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isstop) {
                                        if (per < amount) {
                                            String valu = percantage_Text.getText().toString();
                                            per = Integer.parseInt(valu);
                                            per++;
                                            percantage_Text.setText(per + "");
                                        }
                                        // The thresholds are checked on every step, even one that
                                        // did not increment.
                                        String p = percantage_Text.getText().toString();
                                        int ppp = Integer.parseInt(p);
                                        // At each cumulative threshold the finished row gets its
                                        // status and the next row is inserted. update_adpter posts
                                        // its own runnable, so the insertion made in this step
                                        // always lands before that update, whichever call comes
                                        // first. With thresholds 20, 38 and so on, reaching 20
                                        // fills in row 0 and shows row 1.
                                        if (ppp == sufflingnumber[0]) {
                                            update_adpter(0);
                                            add_data_Timer(1);
                                        } else if (ppp == sufflingnumber[0] + sufflingnumber[1]) {
                                            add_data_Timer(2);
                                            update_adpter(1);
                                        } else if (ppp == sufflingnumber[0] + sufflingnumber[1] + sufflingnumber[2]) {
                                            add_data_Timer(3);
                                            update_adpter(2);
                                        } else if (ppp == sufflingnumber[0] + sufflingnumber[1] + sufflingnumber[2] + sufflingnumber[3]) {
                                            update_adpter(3);
                                            add_data_Timer(4);
                                        } else if (ppp == sufflingnumber[0] + sufflingnumber[1] + sufflingnumber[2] + sufflingnumber[3] + sufflingnumber[4]) {
                                            // Reaching 100 completes row 4, and update_adpter's
                                            // last branch then opens the details screen.
                                            update_adpter(4);
                                        }
                                    }
                                }
                            });
                            // A run of 18 to 22 steps lasts at least 0.5 s. The timer starts the
                            // next run 1 s after this one.
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        } catch (Exception e) {
        }
    }

    /**
     * The timer ticks every 500 ms on its own thread. Tick 1 builds the adapter with row 0. Ticks
     * 2, 4, 6, 8 and 10 each start counting to the next cumulative threshold, and tick 10 targets
     * 100 and cancels the timer. Odd ticks after the first do nothing. Once isstop is cleared, the
     * next tick cancels the timer.
     */
    private void timer() {
        try {
            final Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (isstop) {
                        per_++;
                        if (per_ == 1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The adapter is created here rather than in onCreate, so
                                    // mAdapter is null until tick 1; counting starts only at tick
                                    // 2. Row 0 must come first because later rows are inserted at
                                    // fixed indices.
                                    movieList.add(accessRowData);
                                    mAdapter = new ScaningAdapter(movieList, scaneActivity);
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setAdapter(mAdapter);
                                }
                            });
                        } else if (per_ == 2) {
                            scanningpercantage(sufflingnumber[0]);
                        } else if (per_ == 4) {
                            scanningpercantage(sufflingnumber[0] +
                                    sufflingnumber[1]);
                        } else if (per_ == 6) {
                            scanningpercantage(sufflingnumber[0] +
                                    sufflingnumber[1] + sufflingnumber[2]);

                        } else if (per_ == 8) {
                            scanningpercantage(sufflingnumber[0] +
                                    sufflingnumber[1] + sufflingnumber[2] + sufflingnumber[3]);

                        } else if (per_ == 10) {
                            scanningpercantage(sufflingnumber[0] +
                                    sufflingnumber[1] + sufflingnumber[2] + sufflingnumber[3] + sufflingnumber[4]);
                            timer.cancel();
                        }
                    } else {
                        timer.cancel();
                    }
                }
            };
            // The first tick runs immediately and later ticks follow every 500 ms.
            timer.schedule(timerTask, 0, 500);
        } catch (IndexOutOfBoundsException e) {
        }

    }

    /**
     * True while the scan may proceed. The stop button, back button, back press and the final
     * row's completion clear it.
     */
    boolean isstop = true;

    /**
     * On the UI thread, this replaces row po with a new array carrying its status and notifies the
     * adapter with a payload. It rechecks isstop because the runnable may run after the scan was
     * stopped.
     */
    private void update_adpter(final int po) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isstop) {
                        if (po == 0) {
                            accessRowData = new String[]{getResources().getString(R.string.Scanning_accesses_required),
                                    "" + Uninstalling_on_off};
                            movieList.set(0, accessRowData);
                            mAdapter.notifyItemChanged(po, movieList);
                        } else if (po == 1) {
                            appRiskRowData = new String[]{getResources().getString(R.string.Scanning_apps_risk),
                                    "" + applocklocksize};
                            movieList.set(1, appRiskRowData);
                            mAdapter.notifyItemChanged(po, movieList);
                        } else if (po == 2) {
                            imageRiskRowData = new String[]{getResources().getString(R.string.Scanning_image_risk),
                                    "" + imagesize};
                            movieList.set(2, imageRiskRowData);
                            mAdapter.notifyItemChanged(po, movieList);
                        } else if (po == 3) {
                            videoRiskRowData = new String[]{getResources().getString(R.string.Scanning_video_risk),
                                    "" + videosize};
                            movieList.set(3, videoRiskRowData);
                            mAdapter.notifyItemChanged(po, movieList);
                        } else {
                            breakInAlertRowData = new String[]{getResources().getString(R.string.Break_in_alert_risk),
                                    "" + breakinalertonoff};
                            movieList.set(4, breakInAlertRowData);
                            mAdapter.notifyItemChanged(po, movieList);
                            // isstop is cleared before the next screen opens, so the timer, the
                            // counting loop and any pending steps do nothing further.
                            isstop = false;
                            Intent i = new Intent(ScaneActivity.this, ScanDetailsActivity.class);
                            // These extras carry the raw counts recorded by
                            // scane_image_vide_brek_etc and are 0 when nothing was found.
                            i.putExtra("IMAGEPATHSIZE", imagepath_size);
                            i.putExtra("VIDEOPATHSIZE", videopathsize);
                            startActivity(i);
                            finish();

                        }
                    }
                }
            });
        } catch (IndexOutOfBoundsException e) {
        }
    }

    public static ScaneActivity scaneActivity;

    /**
     * This returns a shuffled copy and leaves the input untouched. Because only swaps are made,
     * the elements and their sum stay the same, and an empty array gives an empty result.
     */
    public static int[] Randomize(int[] ar) {
        int[] array = new int[ar.length];
        System.arraycopy(ar, 0, array, 0, ar.length);
        Random rnd = new Random();
        for (int i = 0; i < array.length; i++) {
            // Swap each position with a randomly chosen one
            int index = rnd.nextInt(array.length);
            int a = array[i];
            array[i] = array[index];
            array[index] = a;
        }
        return array;
    }

    int imagesize = 0, videosize = 0;
    int imagepath_size = 0;
    int videopathsize = 0;

    // Status values shown by the adapter: 1 = nothing at risk, 2 = risk found
    private void scane_image_vide_brek_etc() {
        // A count of 0 maps to status 1. Otherwise the count is kept in imagepath_size and the
        // status becomes 2; for example, 35 images gives imagepath_size 35 and imagesize 2.
        List<AllPhotoData> strings = Get_image_video.getAllShownImagesPath(ScaneActivity.this);
        imagesize = strings.size();
        if (imagesize == 0) {
            imagesize = 1;
        } else {
            imagepath_size = imagesize;
            imagesize = 2;
        }
        // Videos follow the same rule, with the raw count kept in videopathsize.
        List<AllPhotoData> pathh = Get_image_video.getAllShownVideosPath(ScaneActivity.this);
        videosize = pathh.size();
        if (videosize == 0) {
            videosize = 1;
        } else {
            videopathsize = videosize;
            videosize = 2;
        }
        DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        // The status becomes 2 at the first listed app that is installed and not locked, and 1
        // otherwise. If Utility.recommended is empty, the loop never runs and the status keeps its
        // default of 0, which the adapter shows as a spinner.
        for (int i = 0; i < Utility.recommended.length; i++) {
            if (Utility.appInstalledOrNot(Utility.recommended[i], ScaneActivity.this) && (!dataBaseUnlockapp.is_applocked(Utility.recommended[i]))) {
                applocklocksize = 2;
                break;
            } else {
                applocklocksize = 1;
            }
        }
        // An enabled flag maps to 1 and a disabled flag to 2; the uninstall flag below maps the
        // same way.
        isbreakinalert = Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE");
        if (isbreakinalert) {
            breakinalertonoff = 1;
        } else {
            breakinalertonoff = 2;
        }
        is_uninstalling_protection = Saveboolean.getbooleandata(getApplicationContext(), "PREVENTINSTALLER");
        if (is_uninstalling_protection) {
            Uninstalling_on_off = 1;
        } else {
            Uninstalling_on_off = 2;
        }
    }

    /**
     * This is the status for row 1 and is set only in scane_image_vide_brek_etc.
     */
    int applocklocksize;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing isstop here stops the timer and counting thread, as the stop and back buttons
        // do.
        isstop = false;
        finish();
    }

    /**
     * This hands the loaded views to ScanlayoutSize.ScanActivityLayoutSize, so circel_roatate and
     * recyclerView must already be assigned.
     */
    private void uperlayoutSize() {
        ScanlayoutSize scanlayoutSize = new ScanlayoutSize();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.scanmanlayout);
        ImageView faceshow = (ImageView) findViewById(R.id.bg);
        ImageView imageViewwave = (ImageView) findViewById(R.id.wavelayout);
        scanlayoutSize.ScanActivityLayoutSize(this, faceshow, imageViewwave, circel_roatate, recyclerView);

    }
}
