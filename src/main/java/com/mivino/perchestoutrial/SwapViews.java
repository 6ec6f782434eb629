/*
 * Finishes a two-view flip: hides one image, shows the other and rotates the shown one from
 * edge-on (90 or -90 degrees) back to flat over 500 ms, decelerating.
 */
package com.mivino.perchestoutrial;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * Runnable that swaps views with a 3D effect.
 */
public final class SwapViews implements Runnable
{
    private boolean mIsFirstView;
    ImageView image1,image2;
    public SwapViews(boolean isFirstView, ImageView imageview1,ImageView imageview2)
    {
        mIsFirstView = isFirstView;
        image1=imageview1;
        image2=imageview2;
    }

    public void run()
    {
        // The pivot always comes from image1's size, even when image2 is the view being animated.
        final float centerX = image1.getWidth() / 2.0f;
        final float centerY = image1.getHeight() / 2.0f;
        final Flip3dAnimation rotation;

        if (mIsFirstView)
        {
           image1.setVisibility(View.GONE);
            image2.setVisibility(View.VISIBLE);
            image2.requestFocus();

            // Starts edge-on and turns to flat.
            rotation = new Flip3dAnimation(90, 0, centerX, centerY);
        }
        else
        {
            image2.setVisibility(View.GONE);
            image1.setVisibility(View.VISIBLE);
            image1.requestFocus();

            rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
        }

        rotation.setDuration(500);
        // Keeps the final flat transform after the animation ends.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());



        if (mIsFirstView)
        {
            image2.startAnimation(rotation);
        }
        else
        {
            image1.startAnimation(rotation);
        }
    }
}
