/*
 * Adapts two parallel arrays for FancyCoverFlow, icon resources and names, taking the count from
 * images. Each view is an ImageView that shows the icon and uses the name as its content
 * description.
 */
package com.mivino.appiconchange;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The icons of the launcher disguises, one square image each, a third of the screen wide.
 */
public class FancyCoverFlowSampleAdapter extends FancyCoverFlowAdapter {
    String[] iconname;
    int[] images;
    Activity activity;
    int width;

    public FancyCoverFlowSampleAdapter(String[] iconname, int[] images, Activity activity, int width) {
        this.iconname = iconname;
        this.images = images;
        this.activity = activity;
        this.width = width;
    }

    @Override
    public int getCount() {
        // iconname must be at least as long as images, or getItem and getCoverFlowItem index past
        // its end.
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return iconname[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getCoverFlowItem(int position, View reuseableView, ViewGroup parent) {
        ImageView imageView = (ImageView) reuseableView;
        // A new ImageView is built only when there is none to reuse. Its size is set once because
        // it never changes: a width of 1080 gives 360-pixel squares.
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new Gallery.LayoutParams(width / 3, width / 3));
        }
        imageView.setImageResource(images[position]);
        imageView.setContentDescription(iconname[position]);
        return imageView;
    }
}
