/*
 * Lays out a scripted on-screen demo in absolute pixel coordinates and then plays it as a timed
 * sequence. The constructor measures the screen and picks size percentages for wide or narrow
 * screens. set_circel_mobile positions every view and keeps the ones the animation needs. It then
 * starts a background thread that, every 800 ms, posts one step to the UI thread: the step moves a
 * tap image onto a keypad key, moves the hand image and pops in a dot. The sixth step tints and
 * fades the dots and starts the camera and small-image timers. The step counter and the stored
 * view references are shared by the thread, the posted runnables and the timers.
 */
package com.mivino.perchestoutrial;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.FadeOutAnimation;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.easyandroidanimations.library.ScaleOutAnimation;
import com.telterio.hidepicturesgalleryvault.R;

public class Imageview_Brak_in_Alert {
    /**
     * Screen width and usable height in pixels, plus the percentages of the width that the
     * constructor picks for each element; ResizeImageView turns one of these percentages into
     * pixels.
     */
    public float width, height,_per_cicel_mobile,_per_fbScreeen,
            _per_fbIcon,_per_thifbodody,_perthifhand,_pertabimage,_per_dot,_percameraimage,_persmallthis;

    Activity activity;
    float texviewSize;
    /**
     * Pixel sizes read by the layout and animation code; nothing in this class assigns them, so
     * each stays 0 unless other code sets it before set_circel_mobile runs.
     */
    float thifbody_W,fb_icon_W,circle_image_W,thifhamd_w,fb_screen_W,tabimage_w,smallthif_w ,
    dot_im_w,camera_im_w;
    /**
     * Step counter of the tap sequence, incremented only inside the runnables posted to the UI
     * thread; the worker loop reads it to decide when to stop.
     */
    int tabcount=0;

    /**
     * Views stored by set_circel_mobile so that dot_visible, handmove and the timers can reach
     * them later.
     */
    ImageView thifboody,handimageview,p1,p2,p3,p4,p5,cameraimage,smallthis_im;


    public Imageview_Brak_in_Alert(Activity activity) {
        super();
        this.activity =activity;

        int statusBarHeight;
        Display display = activity.getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        // Above SDK 21 the larger of the two heights is subtracted. getStatusBarHeight already
        // includes the action bar when the status dimen exists, so the max only changes the result
        // when that method returns 0. Example: action bar 168 and status bar 63 give 231 px
        // removed from the display height.
        if(Build.VERSION.SDK_INT>21){
            statusBarHeight=Math.max(getStatusBarHeight(),getactionBarHeight());
            height = display.getHeight()-statusBarHeight;
        }else{
            statusBarHeight=getStatusBarHeight();
            height = display.getHeight()-statusBarHeight;
        }
        // Screens wider than 1300 px get smaller percentages and larger text. Example: a 1440 px
        // width at 60.81 gives an 875.7 px circle, while a 1080 px width at 75.81 gives 818.7 px.
        if (width>1300){
            _per_cicel_mobile=60.81f;
           _per_fbScreeen=39.81f;
            texviewSize=25f;
            _per_fbIcon=6f;
            _per_thifbodody=55f;
            _perthifhand=28f;
            _pertabimage=6f;
            _per_dot=1.5f;
            _percameraimage=12f;
            _persmallthis=22f;
        }else{
            _per_cicel_mobile=75.81f;
            _per_fbScreeen=49.81f;
            texviewSize=15f;
            _per_fbIcon=8f;
            _per_thifbodody=70f;
            _perthifhand=35f;
            _pertabimage=8f;
            _per_dot=2f;
            _percameraimage=15f;
            _persmallthis=27f;
        }

    }

    /**
     * Converts a percentage of the screen width to pixels and adds that amount to the current
     * layout width and height, so a second call grows the view again. The compound int assignment
     * truncates the value: width 1080 at 8 percent gives 86.4, which adds 86. A null view only
     * returns the size.
     */
    public float ResizeImageView(float per,ImageView imageView){
        float pw=width/100*per;
        if (imageView != null) {
            imageView.getLayoutParams().height += pw;
            imageView.getLayoutParams().width += pw;
        }
        return pw;
    }
    /**
     * Looks up the platform status_bar_height dimen by name. If it is found, returns that size
     * plus the action bar height; otherwise returns 0.
     */
    public int  getStatusBarHeight(){
        int height;
        int resourceIdnew = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceIdnew > 0) {
            height = getactionBarHeight()+activity.getResources().getDimensionPixelSize(resourceIdnew);
        }else{
            height=0;
        }
        return height;
    }
    /**
     * Resolves actionBarSize from the activity theme and converts the complex dimension to pixels
     * for the current display metrics; returns 0 if the theme has no such attribute.
     */
    public int getactionBarHeight(){
        int actionBarHeight;
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)){
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,activity.getResources().getDisplayMetrics());
        }else{
            actionBarHeight=0;
        }

        return actionBarHeight;
    }

    /**
     * Each position is derived from getX/getY of views placed earlier in this method, so the order
     * of the setX/setY calls matters. The method stores the views needed later, then starts the
     * tap sequence, and returns before the first tap appears.
     */
    public void set_circel_mobile(ImageView circal_im, ImageView fb_icon,
                                  ImageView tabbutton, TextView top_left, TextView top_center, TextView top_rght
            , TextView middel_left, TextView middel_cent, TextView middel_rght, TextView bottom_left, TextView bottom_cent, TextView boottom_right, TextView bottom_cent_,
                                  MaterialRippleLayout tabbutin,
                                  ImageView t_body,ImageView t_hnd,
                                  ImageView s_tab,ImageView dot1,ImageView dot2,
                                  ImageView dot3,ImageView dot4,ImageView dot5,
                                  ImageView camera,ImageView small_thifimage){
        p1=dot1;
        p2=dot2;
        p3=dot3;
        p4=dot4;
        p5=dot5;
        cameraimage=camera;
        smallthis_im=small_thifimage;
        handimageview=t_hnd;
        thifboody=t_body;

        // The circle's right edge sits width/20 in from the screen's right edge. Example: width
        // 1080 gives side 818.75, a margin of 54 and x = 207.25. The top is height/8.46.
        float circal_side= width /100f*_per_cicel_mobile;
        circal_im.setX(width -(circal_side+(width /20)));
        float fullpage=(float) (height /8.46);
        circal_im.setY(fullpage);


        fb_icon.setX(circal_im.getX()+(circal_side/6));
        fb_icon.setY(circal_im.getY()+(circal_side/6));


        // column spacing of the keypad digits
        float col=circle_image_W/7;
        // Vertical gap between the tab icon and the first keypad row.
        double g=col/2.5;

        tabbutton.setImageResource(R.drawable.wtsappicon);
        tabbutton.setX(fb_icon.getX() + (fb_screen_W/2-fb_icon_W/2));
        tabbutton.setY((float) (fb_icon.getY() + (fb_icon_W/1.5)));

        // Centers the middle column using the tight glyph width of "2". It is measured with the
        // view's paint before setTextSize below, so it uses the text size the view already had.
        top_center.setX(tabbutton.getX()+(fb_icon_W/2-gettextview_w_h(top_center,"2")[0]));
        top_center.setY((float) (tabbutton.getY() + (fb_icon_W +g)));
        top_center.setTextSize(texviewSize);

        // Rows are fb_icon_W apart vertically; the left and right columns are col to either side
        // of the centre column.
        top_left.setX(top_center.getX() - col);
        top_left.setY((float) (tabbutton.getY() + (fb_icon_W + g)));
        top_left.setTextSize(texviewSize);

        top_rght.setX(top_center.getX() + col);
        top_rght.setY((float) (tabbutton.getY() + (fb_icon_W + g)));
        top_rght.setTextSize(texviewSize);

        middel_cent.setX(top_center.getX());
        middel_cent.setY(top_center.getY()+fb_icon_W);
        middel_cent.setTextSize(texviewSize);

        middel_left.setX(middel_cent.getX() - col);
        middel_left.setY(top_center.getY()+fb_icon_W);
        middel_left.setTextSize(texviewSize);

        middel_rght.setX(middel_cent.getX() + col);
        middel_rght.setY(top_center.getY() + fb_icon_W);
        middel_rght.setTextSize(texviewSize);

        bottom_cent.setX(middel_cent.getX());
        bottom_cent.setY(middel_cent.getY()+fb_icon_W);
        bottom_cent.setTextSize(texviewSize);

        bottom_left.setX(bottom_cent.getX() - col);
        bottom_left.setY(middel_cent.getY() + fb_icon_W);
        bottom_left.setTextSize(texviewSize);

        boottom_right.setX(bottom_cent.getX() + col);
        boottom_right.setY(middel_cent.getY() + fb_icon_W);
        boottom_right.setTextSize(texviewSize);

        // Fourth row holding only a centre key, one more fb_icon_W below the third row.
        bottom_cent_.setX(bottom_cent.getX());
        bottom_cent_.setY(bottom_cent.getY() + fb_icon_W);
        bottom_cent_.setTextSize(texviewSize);

        // The body is offset from the circle's corner by 2/5 of its own width. The hand starts at
        // the same fractions (1.58, 3.8) that handmove uses for step 5.
        t_body.setX(circal_im.getX() -(thifbody_W /2.5f));
        t_body.setY(circal_im.getY() +(thifbody_W /2.5f));
        t_hnd.setX(t_body.getX() + (thifbody_W /1.58f));
        t_hnd.setY(t_body.getY() + (thifbody_W /3.8f));
        // Passes the keys in tap order: middle-left, bottom-left, top-right, middle-centre, then
        // the bottom-right key's position as the fifth pair.
        settabbuttonpossition(middel_left.getX(),middel_left.getY(), s_tab, bottom_left.getX(), bottom_left.getY(),
                top_rght.getX(), top_rght.getY(),middel_cent.getX(),middel_cent.getY(),boottom_right.getX(),boottom_right.getY());

        // dot1 is centred under the tab icon; dot2 and dot3 step left by one dot width, and dot4
        // and dot5 step right, giving a row of five touching dots.
        dot1.setX(tabbutton.getX() +(fb_icon_W/2- dot_im_w /2));
        dot1.setY(tabbutton.getY()+fb_icon_W+ dot_im_w);
        dot2.setX(dot1.getX()- dot_im_w);
        dot2.setY(tabbutton.getY()+fb_icon_W+ dot_im_w);

        dot3.setX(dot2.getX()- dot_im_w);
        dot3.setY(tabbutton.getY()+fb_icon_W+ dot_im_w);

        dot4.setX(dot1.getX()+ dot_im_w);
        dot4.setY(tabbutton.getY()+fb_icon_W+ dot_im_w);

        dot5.setX(dot4.getX()+ dot_im_w);
        dot5.setY(tabbutton.getY()+fb_icon_W+ dot_im_w);

        // The camera sits side/1.8 in from the circle's left edge, with its top aligned to the
        // circle's top.
        camera.setX(circal_im.getX() +(circal_side/1.8f));
        camera.setY(circal_im.getY());

        small_thifimage.setX(camera.getX() -(smallthif_w /4));
        small_thifimage.setY(camera.getY() -(smallthif_w /7));

        // Only Y is set: the ripple button goes a third of the body width below the body's bottom
        // edge.
        tabbutin.setY(t_body.getY() +thifbody_W +(thifbody_W /3));
    }

    /**
     * Returns {width, height} of the tight pixel bounds of the glyphs in t, drawn with the view's
     * current paint; this is not the text's advance width.
     */
    private int[] gettextview_w_h(TextView tv,String t){
        Rect bounds = new Rect();
        Paint textPaint = tv.getPaint();
        textPaint.getTextBounds( t, 0,t.length(), bounds );
        int height = bounds.height();
        int[] size= new int[]{bounds.width(),height};
        return size;

    }

    /**
     * Adds 7.07% of the usable height and 74.07% of the width to the button's layout size, and
     * returns only the height increment. Example: height 1700 gives 120.19.
     */
    public float buttonresize(MaterialRippleLayout button) {
        float wd;
        float hd = (float) (height/100f*7.07);
        wd = (float) (width /100f*74.07);
        if (button != null) {
            button.getLayoutParams().height += hd;
            button.getLayoutParams().width += wd;
        }
        return hd;
    }


    private void settabbuttonpossition(final float middel_left_X, final float middel_left_Y, final ImageView t_image, final float bottom_left_X, final float bottom_left_Y
            , final float top_right_X, final float top_right_Y,final float middel_center_X
            ,final float middel_center_Y,final float bottom_center_X,final float bottom_center_Y ){

        // The worker thread only sleeps and posts; every view change runs through runOnUiThread,
        // because views must be touched on the UI thread.
        new Thread()
        {
            public void run() {
                try{

                    // Steps land at about 800, 1600, ... ms, with step 6 at about 4800 ms. The
                    // loop stops once a posted runnable has pushed tabcount to 7. Counts above 6
                    // match no branch, so any extra posts do nothing.
                    while (tabcount <= 6){
                        Thread.sleep(800);
                                activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tabcount++;

                                if(tabcount==1){
                                    t_image.setVisibility(View.VISIBLE);
                                    // Offsets the tap image left by a third and up by a ninth of
                                    // its width from the key's position; every step uses the same
                                    // offset.
                                    t_image.setX(middel_left_X-(tabimage_w/3));
                                    t_image.setY(middel_left_Y-(tabimage_w/9));
                                    dot_visible(tabcount);

                                } else if(tabcount==2){
                                    t_image.setVisibility(View.VISIBLE);
                                    t_image.setX(bottom_left_X-(tabimage_w/3));
                                    t_image.setY(bottom_left_Y-(tabimage_w/9));
                                    dot_visible(tabcount);

                                }else if(tabcount==3){
                                    t_image.setVisibility(View.VISIBLE);
                                    t_image.setX(top_right_X-(tabimage_w/3));
                                    t_image.setY(top_right_Y-(tabimage_w/9));
                                    dot_visible(tabcount);
                                }else if(tabcount==4){
                                    t_image.setVisibility(View.VISIBLE);
                                    t_image.setX(middel_center_X-(tabimage_w/3));
                                    t_image.setY(middel_center_Y-(tabimage_w/9));
                                    dot_visible(tabcount);

                                } else if(tabcount==5){
                                    t_image.setVisibility(View.VISIBLE);
                                    t_image.setX(bottom_center_X-(tabimage_w/3));
                                    t_image.setY(bottom_center_Y-(tabimage_w/9));
                                    dot_visible(tabcount);

                                }else if(tabcount==6){

                                    dot_visible(tabcount);
                                    // Step 6 hides the tap image after dot_visible has started the
                                    // dot finale.
                                    t_image.setVisibility(View.INVISIBLE);

                                }

                            }
                        });
                    }
                }
                catch  (InterruptedException localInterruptedException){
                }
            }


        }
                .start();
    }

    /**
     * Runs on the UI thread. For steps 1 to 5 it moves the hand and pops in dot N with a 200 ms
     * scale; step 6 starts the finale.
     */
    private void dot_visible(int count){

        if(count==1){
            handmove(count);
            p1.setVisibility(View.VISIBLE);
            new ScaleInAnimation(p1)
                    .setDuration(200).animate();

        }else if(count==2){
            handmove(count);
            p2.setVisibility(View.VISIBLE);
            new ScaleInAnimation(p2)
                    .setDuration(200).animate();
        }else if(count==3){
            handmove(count);
            p3.setVisibility(View.VISIBLE);
            new ScaleInAnimation(p3)
                    .setDuration(200).animate();
        }else if(count==4){
            handmove(count);
            p4.setVisibility(View.VISIBLE);
            new ScaleInAnimation(p4)
                    .setDuration(200).animate();
        } else if(count==5){
            handmove(count);
            p5.setVisibility(View.VISIBLE);
            new ScaleInAnimation(p5)
                    .setDuration(200).animate();
        }else if(count==6){
            // handmove has no case for 6, so the hand stays where step 5 left it.
            handmove(count);
            // SRC_ATOP keeps each dot's shape and alpha but replaces its colour with this single
            // tint; the filter stays after the dots are hidden.
            p1.setColorFilter(Color.parseColor("#FF3700"), PorterDuff.Mode.SRC_ATOP);
            p2.setColorFilter(Color.parseColor("#FF3700"), PorterDuff.Mode.SRC_ATOP);
            p3.setColorFilter(Color.parseColor("#FF3700"), PorterDuff.Mode.SRC_ATOP);
            p4.setColorFilter(Color.parseColor("#FF3700"), PorterDuff.Mode.SRC_ATOP);
            p5.setColorFilter(Color.parseColor("#FF3700"), PorterDuff.Mode.SRC_ATOP);




            // A one-shot Timer fires after 400 ms on its own thread. Cancelling inside run stops
            // that thread after this single task, and the view work is posted back to the UI
            // thread.
            final java.util.Timer fadeTimer = new java.util.Timer();
            fadeTimer.schedule(
                    new java.util.TimerTask() {
                        @Override
                        public void run() {
                            fadeTimer.cancel();
                                activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    new FadeOutAnimation(p1)
                                            .setDuration(200).animate();
                                    new FadeOutAnimation(p2)
                                            .setDuration(200).animate();
                                    new FadeOutAnimation(p3)
                                            .setDuration(200).animate();
                                    new FadeOutAnimation(p4)
                                            .setDuration(200).animate();
                                    // All five fades start together with the same 200 ms duration,
                                    // so only the last one carries the listener, and its end
                                    // stands for all of them.
                                    new FadeOutAnimation(p5)
                                            .setDuration(200).setListener(new AnimationListener() {
                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    p1.setVisibility(View.INVISIBLE);
                                                    p2.setVisibility(View.INVISIBLE);
                                                    p3.setVisibility(View.INVISIBLE);
                                                    p4.setVisibility(View.INVISIBLE);
                                                    p5.setVisibility(View.INVISIBLE);

                                                    // After the dots are hidden, the camera bounces in
                                                    // and the capture timers are scheduled.
                                                    new ScaleInAnimation(cameraimage)
                                                            .setInterpolator(new BounceInterpolator())
                                                            .setDuration(500).animate();
                                                    set_captere_image();

                                                }
                                            });
                                        }
                                    }).animate();

                                }
                            });

                        }
                    },
                    400
            );


        }


    }

    /**
     * Both timers are measured from this call and are not chained. At 1300 ms the camera scales
     * out and the small image scales in over 500 ms; at 3000 ms the small image scales out. Each
     * timer cancels itself after its single run.
     */
    private void set_captere_image(){
        final java.util.Timer cameraTimer = new java.util.Timer();
        cameraTimer.schedule(
                new java.util.TimerTask() {
                    @Override
                    public void run() {
                        cameraTimer.cancel();
                            activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new ScaleOutAnimation(cameraimage)
                                        .setDuration(300).animate();
                                new ScaleInAnimation(smallthis_im)
                                        .setDuration(500).animate();
                            }
                        });

                    }
                },
                1300
        );

        final java.util.Timer smallImageTimer = new java.util.Timer();
        smallImageTimer.schedule(
                new java.util.TimerTask() {
                    @Override
                    public void run() {
                        smallImageTimer.cancel();
                            activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new ScaleOutAnimation(smallthis_im)
                                        .setDuration(500).animate();
                            }
                        });

                    }
                },
                3000
        );

    }
    /**
     * Places the hand at fixed fractions of the body width for steps 1 to 5; any other count
     * leaves it unchanged. Example: body width 756 at step 1 gives x + 229.1 and y + 126.
     */
    private void handmove(int count){
        if(count==2){
            handimageview.setX(thifboody.getX()+(thifbody_W/3));
            handimageview.setY((float) (thifboody.getY() + (thifbody_W /3.8)));
        } else if(count==3){
            handimageview.setX((float) (thifboody.getX() + (thifbody_W /1.58)));
            handimageview.setY(thifboody.getY()+(thifbody_W/12));
        }else if(count==4){
            handimageview.setX((float) (thifboody.getX() + (thifbody_W /2.1)));
            handimageview.setY(thifboody.getY()+(thifbody_W/6));
        }else if(count==5){
            handimageview.setX((float) (thifboody.getX() + (thifbody_W /1.58)));
            handimageview.setY((float) (thifboody.getY() + (thifbody_W /3.8)));
        }else if(count==1){
            handimageview.setX((float) (thifboody.getX() + (thifbody_W /3.3)));
            handimageview.setY(thifboody.getY()+(thifbody_W/6));
        }

    }



}
