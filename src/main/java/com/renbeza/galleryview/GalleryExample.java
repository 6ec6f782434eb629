/*
 * Full-screen viewer that pages through hidden images and offers share, delete, unhide, slideshow
 * and details for the one on screen. onCreate builds the image list either from the database for a
 * folder or, for the folder name other_files_image, from one hidden/original path pair passed in
 * the extras, then hands it to ViewPagerAdapter. The adapter reaches back through this class's
 * static fields to toggle the bars and update the page counter. The top "more" menu is a view that
 * is shown and hidden with scale animations, not a system menu.
 */
package com.renbeza.galleryview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.cleanwiz.applock.ui.widget.actionview.CloseAction;
import com.cleanwiz.applock.ui.widget.actionview.MoreAction;
import com.cleanwiz.applock.ui.widget.actionview.PopListener;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.DetailsImageDilog;
import com.telterio.dilog.ImageDeleteDilog;
import com.telterio.dilog.SlideShowDilog;
import com.telterio.dilog.UnhideDilog;
import com.telterio.hidepicturesgalleryvault.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import org.apache.commons.io.FileUtils;

public class GalleryExample extends Activity {
    PagerAdapter adapter;
    String[] rank;
    String[] country;
    String[] population;
    int[] flag;
    public static GalleryExample galleryExample;
    MaterialRippleLayout backbyttono;
    MaterialRippleLayout shareimagebtn;
    MaterialRippleLayout unhideimagebtn;
    MaterialRippleLayout deleteimagebtn;
    TextView deletetext,unhide_textview,sharetext;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    ArrayList<HidendataStore> image_hide_path;
    HackyViewPager viewPager;
    /**
     * Static so that ViewPagerAdapter can toggle and update them without a reference; each
     * onCreate overwrites them with the newest instance's views.
     */
    public static RelativeLayout uperlayout,bottomlayout,fulllayour;
    public static TextView totalnumberofimage;
    public static  boolean isrotate;
    String fname;
    Timer swipeTimer;
    int angel = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Set before the adapter and the dialogs are built, because they are all given this static
        // instance as their context.
        galleryExample = this;
        KillAllActivity.kill_activity(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Expects the extras IM_PO (the start page) and FOLDERNAME; for other_files_image it also
        // needs ImagePathHiden and ImagePathOrignal for the single image shown.
        Bundle bundle = getIntent().getExtras();
        int position_i = bundle.getInt("IM_PO");
        fname=bundle.getString("FOLDERNAME");
        if(!fname.equalsIgnoreCase("other_files_image")) {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
            image_hide_path = hide_and_Unhide_DB.getAllapps_lock_unlock("image", fname);
        }else
        {
            image_hide_path=new ArrayList<HidendataStore>();
            String palyer=bundle.getString("ImagePathHiden");
            String palyerorignal=bundle.getString("ImagePathOrignal");
            HidendataStore hidendataStore=new HidendataStore();
            hidendataStore.setHiden_folder_path(palyer);
            hidendataStore.setImage_orignal_path(palyerorignal);
            image_hide_path.add(hidendataStore);

        }
        viewPager = (HackyViewPager) findViewById(R.id.pager);
        uperlayout=(RelativeLayout) findViewById(R.id.uperlayout);
        bottomlayout=(RelativeLayout) findViewById(R.id.botomlayout);
        fulllayour=(RelativeLayout) findViewById(R.id.fulllayout);
        totalnumberofimage=(TextView) findViewById(R.id.totalnumberofimage);
        backbyttono=(MaterialRippleLayout)findViewById(R.id.bcb);
        unhideimagebtn=(MaterialRippleLayout)findViewById(R.id.unhiderapple);
        deleteimagebtn=(MaterialRippleLayout)findViewById(R.id.deleteripple);
        shareimagebtn=(MaterialRippleLayout)findViewById(R.id.shareripple);

        deletetext=(TextView)findViewById(R.id.deletetext);
        unhide_textview=(TextView)findViewById(R.id.unhidetext);
        sharetext=(TextView)findViewById(R.id.shareteext);

        adapter = new ViewPagerAdapter(galleryExample, image_hide_path,viewPager,position_i);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position_i);
        // Example: opening at IM_PO 2 in a list of 5 shows the third image and the counter 3/5;
        // later updates come from the adapter's page listener.
        totalnumberofimage.setText(position_i+1+"/"+image_hide_path.size());
        backbyttono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bottom_button_click();
        poupmenuslcick();
    }

    //------------------hide-show-------------------------------------------
    public static void hideimagelayout() {
        // Toggles both bars together, using the upper bar's visibility as the state; INVISIBLE
        // keeps their space, so the layout does not reflow.
        if(uperlayout.isShown())
        {
            uperlayout.setVisibility(View.INVISIBLE);
            bottomlayout.setVisibility(View.INVISIBLE);
        }else
        {
            uperlayout.setVisibility(View.VISIBLE);
            bottomlayout.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Popup-menu form of the slideshow and details choices: the fpass item is consumed with no
     * action, and unknown items return false.
     */
    private void showFilterPopup(View v) {
        PopupMenu popup = new PopupMenu(galleryExample, v);
        popup.getMenuInflater().inflate(R.menu.fpass, popup.getMenu());
        popup.setGravity(Gravity.CENTER);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {

                    case R.id.switchto: slideshow_dilog_Call();
                        break;

                    case R.id.dtails: imagedetails_dilog_Call();
                        break;

                    case R.id.fpass:
                        break;

                    default:
                        return false;
                }
                return true;
            }
        });
        popup.show();
    }

    private void bottom_button_click() {
        shareimagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = viewPager.getCurrentItem();
                System.out.println("dd" + i);
                // Shares the hidden file of the page on screen by copying it to a fixed name in a
                // share folder under Utility.pathdata, so each share replaces the previous copy,
                // and the copy is what gets sent.
                String path = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
                File file = new File(Utility.pathdata + File.separator + ".Imageshare/");
                file.mkdirs();
                String dirPath = file.getPath() + "/.shareamage.png";
                try {
                    // If the copy fails, the unable-to-share message is shown and nothing is sent.
                    FileUtils.copyFile(new File(path), new File(dirPath));
                    shareBitmap(new File(dirPath));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(GalleryExample.this, getResources().getString(R.string.Unable_to_share_file), Toast.LENGTH_SHORT).show();
                }
            }
        });
        deleteimagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteimage_dilog_Call();

            }
        });
        unhideimagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unhide_dilog_Call();
            }
        });
    }


    private void shareBitmap(File file) {
        try {
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getApplicationContext(), "com.telterio.hidepicturesgalleryvault.provider", file);
            }else
            {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The type is always image/png, whatever the original format was, matching the copy's
            // file name.
            intent.setType("image/png");
            // Request code 2 comes back to onActivityResult, which only passes it on to super.
            startActivityForResult(intent, 2);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(GalleryExample.this, getResources().getString(R.string.Unable_to_share_file), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println();
    }
    @Override
    protected void onPause()
    {
        super.onPause();
    }

    /**
     * Deletes depth first: files go directly, each subfolder is emptied by the recursive call, and
     * then the folder itself is removed; a path that is not a directory is left alone.
     */
    public static void deleteDirectory(File path) {
        if( path.isDirectory() )
        {
            for(String c : path.list())
            {
                File f = new File(path, c);
                if( f.isDirectory() )
                {
                    deleteDirectory(f);
                    f.delete();
                }
                else
                {
                    f.delete();
                }
            }
            path.delete();
        }
    }
    //-------------------------------------unhide-method-----//
    private void unhide_dilog_Call() {
        // Each dialog gets this screen's own list and pager objects, not copies.
        UnhideDilog dilog = new UnhideDilog(galleryExample, image_hide_path,viewPager);
        // requestFeature must come before show(), because show() creates the dialog's content and
        // a window feature cannot be requested after content is added.
        dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dilog.show();
        dilog.setCanceledOnTouchOutside(false);
        // A transparent window background keeps the default dialog frame from showing behind the
        // custom layout.
        dilog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
    }
    private void deleteimage_dilog_Call() {
        ImageDeleteDilog dilog = new ImageDeleteDilog(galleryExample, image_hide_path,viewPager);
        dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dilog.show();
        dilog.setCanceledOnTouchOutside(false);
        dilog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
    }

    private void slideshow_dilog_Call() {
        SlideShowDilog dilog = new SlideShowDilog(galleryExample, viewPager,image_hide_path);
        dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dilog.show();
        dilog.setCanceledOnTouchOutside(false);
        dilog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

    }
    private void imagedetails_dilog_Call() {
        DetailsImageDilog dilog = new DetailsImageDilog(galleryExample, viewPager,image_hide_path);
        dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dilog.show();
        dilog.setCanceledOnTouchOutside(false);
        dilog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

    }

    //-------------------option-file-managedar-play-----------------------------------
    long duration = 300;
    /**
     * Length in milliseconds of both popup scale animations.
     */
    long durationS = 160;
    float alpha = 0.3f;
    private View pop_background;
    private View popView;
    /**
     * pop_out and pop_in are built in set_uperoptionMenu, which must run before closePopView or
     * btnClickMore is used.
     */
    private ScaleAnimation pop_out;
    private ScaleAnimation pop_in;
    public ActionView actionView;


    /**
     * Acts only while the popup is visible: the icon goes back to the more action, the shrink
     * animation plays, and the background view is hidden, so it stops catching taps.
     */
    public void closePopView() {
        if (popView.getVisibility() == View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            // clearAnimation stops any half-finished grow or shrink, so a quick second tap starts
            // the new animation at once.
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);
        }
    }

    public void btnClickMore() {
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            // The icon becomes a close action while the popup is open, and the background is shown
            // so that a tap outside closes it.
            actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }
    }

    private void poupmenuslcick() {
        // Runs first, because it sets popView and the animations that the actionView click handler
        // relies on.
        set_uperoptionMenu();
        actionView = (ActionView) findViewById(R.id.moreoption);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClickMore();
            }
        });
    }

    public void set_uperoptionMenu() {
        View menuLayout = findViewById(R.id.poupmenulayout);
        popView = menuLayout.findViewById(R.id.layout_pop);
        Interpolator interpolator = new AccelerateInterpolator();
        // Both scales pivot on the view's top-right corner (x fraction 1.0, y fraction 0.0), so
        // the popup shrinks into and grows out of that corner over durationS milliseconds on an
        // accelerating curve.
        pop_out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        pop_out.setDuration(durationS);
        pop_out.setInterpolator(interpolator);
        pop_out.setAnimationListener(new PopListener(popView, 1));
        pop_in.setDuration(durationS);
        pop_in.setInterpolator(interpolator);
        pop_in.setAnimationListener(new PopListener(popView, View.VISIBLE));

        pop_background = menuLayout.findViewById(R.id.pop_background);
        pop_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopView();
            }
        });
        // Starts hidden, so it catches taps only while the popup is open.
        pop_background.setVisibility(View.INVISIBLE);
        RelativeLayout vRateus, seting, shery, aboutus;
        TextView share, rate;
        ImageView rateimage, shareimage;

        shery = (RelativeLayout) menuLayout.findViewById(R.id.sharely);
        vRateus = (RelativeLayout) menuLayout.findViewById(R.id.rately);
        seting = (RelativeLayout) menuLayout.findViewById(R.id.likelay);
        aboutus = (RelativeLayout) menuLayout.findViewById(R.id.contusly);

        share = (TextView) menuLayout.findViewById(R.id.textView1);
        rate = (TextView) menuLayout.findViewById(R.id.textView2);
        rateimage = (ImageView) menuLayout.findViewById(R.id.imageView1);
        shareimage = (ImageView) menuLayout.findViewById(R.id.imageView2);
        // The first two rows of the shared menu layout are reused: their texts and icons are
        // replaced with slideshow and details.
        share.setText(getResources().getString(R.string.Slideshow_V));
        rate.setText(getResources().getString(R.string.Details_V));

        MaterialRippleLayout r1, r2, r3,r4;
        r1 = (MaterialRippleLayout) menuLayout.findViewById(R.id.r1);
        r2 = (MaterialRippleLayout) menuLayout.findViewById(R.id.r2);
        r3 = (MaterialRippleLayout) menuLayout.findViewById(R.id.r3);
        r4 = (MaterialRippleLayout) menuLayout.findViewById(R.id.r4);


        shareimage.setImageResource(R.drawable.imagedetails);
        rateimage.setImageResource(R.drawable.slideicon);

        // The other two rows and their ripple wrappers are hidden, so only slideshow and details
        // remain.
        seting.setVisibility(View.GONE);
        aboutus.setVisibility(View.GONE);
        r3.setVisibility(View.GONE);
        r4.setVisibility(View.GONE);
        // Slideshow is offered only when there is more than one image; with a single image, as in
        // the other_files_image case, its row is removed.
        if(image_hide_path.size()>1)
        {
            r1.setVisibility(View.VISIBLE);
            shery.setVisibility(View.VISIBLE);
        }else
        {
            r1.setVisibility(View.GONE);
            shery.setVisibility(View.GONE);
        }
        // Each choice opens its dialog and then closes the popup.
        shery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideshow_dilog_Call();
                closePopView();
            }
        });
        vRateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagedetails_dilog_Call();
                closePopView();
            }
        });
    }

}
