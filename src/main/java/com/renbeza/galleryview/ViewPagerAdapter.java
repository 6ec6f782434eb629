/*
 * Pager adapter that builds one zoomable page per hidden image in the shared list, loading each
 * file with Glide and keeping the gallery's counter and bars in step. The page count follows the
 * list's size. Pages are the inflated views themselves, added in instantiateItem and removed in
 * destroyItem. It reaches GalleryExample only through that class's static fields and
 * hideimagelayout.
 */
package com.renbeza.galleryview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.androidtutorialpoint.imageview.PhotoView;
import com.androidtutorialpoint.imageview.PhotoViewAttacher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.hidepicturesgalleryvault.R;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<HidendataStore> imageshow;
    ViewPager viewPager;
    /**
     * Holds the PhotoView of the page built most recently; ViewPager builds neighbouring pages
     * ahead of time, so this is not always the page on screen.
     */
    public static PhotoView imgflag;
    int angel = 0;
    ArrayList<Bitmap> bitmap;


    public ViewPagerAdapter(Context context, ArrayList<HidendataStore> image_path, ViewPager viewPager, int position_i) {
        this.context = context;
        this.imageshow = image_path;
        this.viewPager = viewPager;
        bitmap = new ArrayList<Bitmap>();
        this.viewPager.setPageTransformer(true, new PageTransformer());
    }

    @Override
    public int getCount() {
        // Read from the list each time, so whenever the list changes, notifyDataSetChanged must be
        // called on this adapter to keep the pager in step.
        return imageshow.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so the match is by
        // identity; the cast requires the root of viewpager_item to be a RelativeLayout, which
        // destroyItem also assumes.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_item, container, false);

        imgflag = (PhotoView) itemView.findViewById(R.id.flag);
        final HidendataStore path = imageshow.get(position);
        GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(imgflag);
        // The hidden path is turned into a file Uri string so that Glide reads it from disk; the
        // placeholder shows until the image is decoded.
        String mPath = Uri.fromFile(new File(path.getHiden_folder_path())).toString();
        Glide.with(context)
                .load(mPath)
                .placeholder(R.drawable.limage)
                .into(target);
        new ScaleInAnimation(imgflag).animate();

        // A tap on the picture shows or hides the gallery's top and bottom bars.
        imgflag.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
               GalleryExample.hideimagelayout();
            }
        });
        // Set again for every page built; the setter keeps only the last listener and all of them
        // are alike, so the counter updates once per selected page, for example index 2 of 5 shows
        // 3/5.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setimage_number(position+1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Add viewpager_item.xml to ViewPager
        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove viewpager_item.xml from ViewPager
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    private void setimage_number(int position) {
        GalleryExample.totalnumberofimage.setText(position+"/"+imageshow.size());
    }


    /**
     * Receives each page's offset from the centre: -1 is one page left, 0 is centred and 1 is one
     * page right; no branch changes the view.
     */
    public class PageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                System.out.println();
            } else if (position <= 1) { // [-1,1]
                System.out.println();
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                System.out.println();
            }
        }
    }


}
