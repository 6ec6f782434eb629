/*
 * Runs a timed "boost" screen. On creation it picks a random set of launcher apps and builds a
 * pair of icon views for each one. It then steps through the apps one at a time: each icon moves
 * from its start view to a centre view, explodes, and its package is passed to RamInfo.cleaneram.
 * A Timer drives the chain by calling bottom_image_animation again on the UI thread. The back and
 * stop buttons end the chain through the shared fields Isanimation and backgroundappsizw. After
 * the last app it reads RAM info again and opens BostDetailsActivity with the freed amount, while
 * two circle views pulse in an endless alternating zoom.
 */
package com.renbeza.boost;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.FadeInAnimation;
import com.easyandroidanimations.library.TransferAnimation;
import com.telterio.allarrylist.FontUtility;
import com.telterio.applock.ApplockUtility;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import tyrantgit.explosionfield.ExplosionField;

public class BostActivity extends AppCompatActivity {

    ExplosionField mExplosionField;
    RelativeLayout mainlayout;
    ImageView backbutton, centarimage, c1, c2;
    float ICONsize;
    MaterialRippleLayout stopbutton;
    RelativeLayout toplayout;
    Animation ZomeAnimation_one, ZomeAnimation_two, fade_out_one, fade_out_two;

    int backgroundappsizw = 0;
    TextView appnameText, scanTextview;
    /**
     * Gate checked at every step of the icon chain; once false, any pending timer step does
     * nothing and the details screen is not opened.
     */
    boolean Isanimation = true;
    ApplockUtility applockUtility;
    ArrayList<String> appList;
    /**
     * Shared between the setup of a step and that step's animation-end callback, which reads it to
     * load the centre icon and clean the app.
     */
    String packageName = "";
    public static  BostActivity bostActivity;
    /**
     * Parallel arrays, one pair of views per entry of appList, indexed by the same step number.
     */
    ImageView[] centerimage, bottomimage;
    RamInfo ramInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bostactivity);
        bostActivity = this;

        // Icon edge is 15 percent of the screen width; with a width of 1000 this gives 1000 / 100
        // * 15 = 150 pixels.
        ICONsize = MainActivity.width / 100;
        ICONsize = ICONsize * 15;

        mExplosionField = ExplosionField.attach2Window(this);
        // uperlayoutSize must run first, because it assigns c1 in Animation_Roatate_Zome before
        // passing it to BostImageSize.
        uperlayoutSize();
        KillAllActivity.kill_activity(bostActivity);
        Isanimation = true;
        backgroundappsizw = 0;
        applockUtility = new ApplockUtility(bostActivity);
        appList = new ArrayList<>();
        // The order matters: RunningApps fills appList before Buttonclick sizes the view arrays
        // from it, and get_all_ids finds mainlayout and the text views that Buttonclick and the
        // animation chain use.
        RunningApps();
        actiobar();
        get_all_ids();
        Buttonclick();
        ramInfo = new RamInfo(bostActivity, true);
        ramInfo.getRaminfo();
    }

    public void get_all_ids() {
        backbutton = (ImageView) findViewById(R.id.backbutton);
        centarimage = (ImageView) findViewById(R.id.centarimage);
        mainlayout = (RelativeLayout) findViewById(R.id.iconlayout);
        stopbutton = (MaterialRippleLayout) findViewById(R.id.stopbutton);
        appnameText = (TextView) findViewById(R.id.appanme);
        toplayout = (RelativeLayout) findViewById(R.id.action_layout);
        scanTextview = (TextView) findViewById(R.id.appname);

        appnameText.setTypeface(FontUtility.getfont());
        scanTextview.setTypeface(FontUtility.getfont());
    }

    public void Buttonclick() {

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag and the count makes the next scheduled step fall through both
                // branches of bottom_image_animation.
                Isanimation = false;
                backgroundappsizw = 0;

                onBackPressed();
                finish();
            }
        });
        stopbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Isanimation = false;
                backgroundappsizw = 0;

                onBackPressed();
                finish();
            }
        });


        // Captures the app count once; from here on this value bounds the chain unless back or
        // stop resets it to 0.
        backgroundappsizw = appList.size();
        centerimage = new ImageView[backgroundappsizw];
        bottomimage = new ImageView[backgroundappsizw];
        for (int i = 0; i < backgroundappsizw; i++) {

            bottomimage[i] = new ImageView(getApplicationContext());
            centerimage[i] = new ImageView(getApplicationContext());

            // Start views sit at the right edge, one icon height down from the top; each app gets
            // its own views with fresh LayoutParams.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) ICONsize, (int) ICONsize);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.setMargins(0, (int) ICONsize, 0, 0);
            bottomimage[i].setLayoutParams(layoutParams);
            mainlayout.addView(bottomimage[i]);

            RelativeLayout.LayoutParams layoutParams_center = new RelativeLayout.LayoutParams((int) ICONsize, (int) ICONsize);
            layoutParams_center.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // Centre views sit below the scan text, so each transfer animation ends there.
            layoutParams_center.addRule(RelativeLayout.BELOW, R.id.appname);
            layoutParams_center.setMargins(0, (int) ICONsize, 0, 0);
            centerimage[i].setLayoutParams(layoutParams_center);
            mainlayout.addView(centerimage[i]);
        }
        // Index 0 starts the chain with a 10 ms step and no icon or cleaning; later steps use 400
        // ms.
        bottom_image_animation(0, 10);

    }


    private void actiobar() {

        // setStatusBarColor only exists from API 21, and it only takes effect with translucent
        // status cleared and system bar backgrounds drawn.
        if (Build.VERSION.SDK_INT >= 21) {
            // Do something for lollipop and above versions
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }


    }

    /**
     * Runs one step of the scan and schedules the next, so calls happen one after another rather
     * than in a loop. The chain stops when imagenumber reaches backgroundappsizw or Isanimation is
     * false.
     */
    private void bottom_image_animation(final int imagenumber, final int duration) {
        if (imagenumber < backgroundappsizw && Isanimation) {

            // For step 0 the start view stays empty and the labels keep their layout text.
            if (imagenumber != 0) {
                packageName = appList.get(imagenumber);
                bottomimage[imagenumber].setImageDrawable(applockUtility.geticonfrompakagename(packageName));

                // Shows progress as a one-based count, e.g. imagenumber 2 with 12 apps gives
                // "3/12".
                appnameText.setText((imagenumber + 1) + "/" + appList.size());
                scanTextview.setText("Scan " + applockUtility.getappnamefrompakagename(packageName));

                new FadeInAnimation(bottomimage[imagenumber]).setDuration(500).animate();

            }
            TransferAnimation animation = new TransferAnimation(bottomimage[imagenumber])

                    .setDestinationView(centerimage[imagenumber])

                    .setDuration(duration)

                    .setListener(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(com.easyandroidanimations.library.Animation animation) {


                            // Swaps which view is visible so that the centre copy is the one that
                            // explodes, then frees that app through RamInfo.
                            if (imagenumber != 0) {

                                centerimage[imagenumber].setVisibility(View.VISIBLE);
                                bottomimage[imagenumber].setVisibility(View.INVISIBLE);
                                centerimage[imagenumber].setImageDrawable(applockUtility.geticonfrompakagename(packageName));
                                mExplosionField.explode(centerimage[imagenumber]);
                                ramInfo.cleaneram(packageName);
                            }

                            // Waits another duration after the animation before the next step;
                            // TimerTask runs on a background thread, so view work is posted back
                            // with runOnUiThread.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Cancelling inside the task ends this one-shot timer's
                                    // thread; a new Timer is made for every step.
                                    timer.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            bottomimage[imagenumber].clearAnimation();
                                            // Resets scale, which ExplosionField may have changed
                                            // on the exploded view.
                                            centerimage[imagenumber].setScaleX(1f);
                                            centerimage[imagenumber].setScaleY(1f);
                                            bottom_image_animation(imagenumber + 1, 400);
                                        }
                                    });
                                }
                            }, duration);
                        }
                    });
            animation.animate();


        } else if (Isanimation) {

            ramInfo.getRaminfo();
            Intent intent = new Intent(BostActivity.this, BostDetailsActivity.class);
            // The freed amount is the difference between the two static free-RAM readings held by
            // RamInfo, formatted by format_long.
            intent.putExtra("CLEANDRAM", "" + ramInfo.format_long((RamInfo.FreeramCurrent - RamInfo.FreeramPrivaous)));
            startActivity(intent);
            finish();
        }


    }


    /**
     * Builds appList from launcher activities: it shuffles their indices and takes the first
     * RandomAPPNO of them. Duplicate packages and this app's own package are skipped, so the list
     * can end shorter than RandomAPPNO.
     */
    public void RunningApps() {
        try {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            @SuppressWarnings("UnusedDeclaration") List<ResolveInfo> appList2 = getPackageManager().queryIntentActivities(mainIntent, 0);
            // randam(10, 20) gives a count from 10 to 19.
            int RandomAPPNO = randam(10, 20);

            int[] array = new int[appList2.size()];
            for (int i = 0; i < appList2.size(); i++) {
                array[i] = i;
            }
            int Indexarray[] = Randomize(array);
            // If there are fewer launcher activities than RandomAPPNO, Indexarray[i] overflows and
            // control jumps to the catch block. Entries already added stay in appList.
            for (int i = 0; i < RandomAPPNO; i++) {
                String packageName = appList2.get(Indexarray[i]).activityInfo.packageName;

                if (!appList.contains(packageName) && !packageName.equalsIgnoreCase(getPackageName())) {
                    appList.add(packageName);
                }
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            // Fewer launcher apps than the random count: fall back to the first five
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            @SuppressWarnings("UnusedDeclaration") List<ResolveInfo> appList2 = getPackageManager().queryIntentActivities(mainIntent, 0);
            // The contains check keeps packages added before the exception from being listed
            // twice; with fewer than five activities, Math.min limits the loop.
            for (int i = 0; i < Math.min(5, appList2.size()); i++) {
                String packageName = appList2.get(i).activityInfo.packageName;
                if (!appList.contains(packageName) && !packageName.equalsIgnoreCase(getPackageName())) {
                    appList.add(packageName);
                }
            }

        }
    }


    /**
     * Returns a shuffled copy, so the input array is left unchanged. Each position is swapped with
     * a position chosen at random from the whole array.
     */
    public static int[] Randomize(int[] array) {
        int n = array.length;
        int[] rand = new int[n];

        System.arraycopy(array, 0, rand, 0, array.length);

        // Create a Random object, but don't create it new every time you want to pick a random element.
        Random rgen = new Random();
        for (int i = 0; i < rand.length; i++) {
            int randomPosition = rgen.nextInt(rand.length);
            int temp = rand[i];
            rand[i] = rand[randomPosition];
            rand[randomPosition] = temp;
        }
        return rand;
    }

    private boolean isSystemPackage(PackageInfo pkgInfo) {
        // True when the FLAG_SYSTEM bit is set in the application's flags.
        return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) ? true : false;
    }

    public static int randam(int a, int b) {
        Random r = new Random();
        // Masking with Integer.MAX_VALUE clears the sign bit, so the modulo is never negative; the
        // result is in [a, b), e.g. a = 10, b = 20 gives 10 plus 0 to 9. It needs b greater than
        // a, or the modulo divides by zero.
        return a + (r.nextInt() & Integer.MAX_VALUE) % (b - a);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back navigation also stops the icon chain, in the same way as the back and stop buttons.
        Isanimation = false;
        backgroundappsizw = 0;
        finish();
    }

    private void uperlayoutSize()

    {
        ImageView wavelayout = (ImageView) findViewById(R.id.wavelayout);
        ImageView bg = (ImageView) findViewById(R.id.bg);
        ImageView scan1 = (ImageView) findViewById(R.id.scan1);
        ImageView scan2 = (ImageView) findViewById(R.id.scan2);

        Animation_Roatate_Zome();
        BostImageSize.setScanlayoutHeight(this, bg, wavelayout, scan1, scan2, c1);

        // Starts the rotating scan image.
        Animation roatate = AnimationUtils.loadAnimation(BostActivity.this, R.anim.roate_scane_image);
        scan2.startAnimation(roatate);
    }

    /**
     * c2 starts hidden so that only c1 shows during the first zoom. Each circle has its own zoom
     * and fade instances, so each listener knows which view to switch.
     */
    private void Animation_Roatate_Zome() {

        c1 = (ImageView) findViewById(R.id.c1);
        c2 = (ImageView) findViewById(R.id.c2);
        c2.setVisibility(View.GONE);
        ZomeAnimation_one = AnimationUtils.loadAnimation(BostActivity.this, R.anim.zome_in);
        ZomeAnimation_two = AnimationUtils.loadAnimation(BostActivity.this, R.anim.zome_in);

        fade_out_one = AnimationUtils.loadAnimation(BostActivity.this, R.anim.fade_out_scaning);
        fade_out_two = AnimationUtils.loadAnimation(BostActivity.this, R.anim.fade_out_scaning);
        c1.startAnimation(ZomeAnimation_one);

        ZomeAnimation_one.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When c1 finishes zooming it fades out and c2 zooms in; c2's end listener does
                // the reverse, so the two keep alternating until the activity ends.
                c1.clearAnimation();
                c1.startAnimation(fade_out_one);
                c2.setVisibility(View.VISIBLE);
                c2.startAnimation(ZomeAnimation_two);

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

                c2.clearAnimation();
                c2.startAnimation(fade_out_two);
                c1.setVisibility(View.VISIBLE);
                c1.startAnimation(ZomeAnimation_one);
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
                // Hides c1 after its fade so it stays invisible until its next zoom, when the
                // other listener makes it visible again.
                c1.setVisibility(View.INVISIBLE);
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
                // Same as for c1: c2 stays hidden until its next zoom starts.
                c2.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

}
