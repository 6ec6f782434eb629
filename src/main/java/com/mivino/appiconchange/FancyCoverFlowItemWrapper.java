/*
 * Wraps a single child view. Measure and layout pass through to the first child, adding space
 * below it when reflection is on. dispatchDraw draws the child through a colour-matrix layer when
 * saturation is below 1, then draws it again flipped and faded into that space. The reflection
 * setters request a new layout because they change the measured height.
 */
package com.mivino.appiconchange;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one cover-flow item. It draws the item with the saturation FancyCoverFlow sets and, when
 * enabled, a faded mirror image below it.
 */
public class FancyCoverFlowItemWrapper extends ViewGroup {
    private boolean reflectionEnabled = false;
    private int reflectionGap;
    private float reflectionRatio;
    private float saturation = 1;
    private final Paint paint = new Paint();

    public FancyCoverFlowItemWrapper(Context context) {
        super(context);
        // Clears the flag a ViewGroup sets by default that lets it skip drawing itself.
        setWillNotDraw(false);
    }

    public void setReflectionEnabled(boolean reflectionEnabled) {
        this.reflectionEnabled = reflectionEnabled;
        requestLayout();
    }

    public void setReflectionGap(int reflectionGap) {
        this.reflectionGap = reflectionGap;
        requestLayout();
    }

    public void setReflectionRatio(float reflectionRatio) {
        this.reflectionRatio = reflectionRatio;
        requestLayout();
    }

    void setSaturation(float saturation) {
        // FancyCoverFlow calls this on every draw of every child, so an unchanged value returns at
        // once without building a new filter or redrawing.
        if (this.saturation != saturation) {
            this.saturation = saturation;
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(saturation);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        // With no child, the wrapper measures 0 by 0.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            child.measure(widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
            if (reflectionEnabled) {
                // Example: a child 200 high with a gap of 20 and a ratio of 0.4 gives 200 + 20 +
                // 80 = 300.
                height += reflectionGap + (int) (height * reflectionRatio);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // The child sits at the top-left at its measured size, leaving the reflection band
            // below it empty.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getChildCount() == 0) {
            return;
        }
        // saveLayer with the filtered paint desaturates everything drawn until restore, including
        // the reflection. At full saturation a plain save avoids the off-screen buffer. The
        // returned count lets restoreToCount undo this and any nested saves.
        int layer = saturation < 1 ? canvas.saveLayer(0, 0, getWidth(), getHeight(), paint) : canvas.save();
        super.dispatchDraw(canvas);
        if (reflectionEnabled) {
            View child = getChildAt(0);
            int childHeight = child.getHeight();
            canvas.save();
            // Clips to the band below the gap so the mirrored copy cannot draw over the child.
            canvas.clipRect(0, childHeight + reflectionGap, getWidth(), getHeight());
            // After this translate and the flip below, a child y maps to 2h + gap - y. The child's
            // bottom (y = h) lands just under the gap, and its top lands at the bottom of the
            // band.
            canvas.translate(0, 2 * childHeight + reflectionGap);
            canvas.scale(1, -1);
            // An alpha of 80 out of 255 draws the mirror at about a third of full opacity.
            canvas.saveLayerAlpha(0, 0, getWidth(), childHeight, 80);
            child.draw(canvas);
            // The two restores pair with saveLayerAlpha and the save above, in that order.
            canvas.restore();
            canvas.restore();
        }
        canvas.restoreToCount(layer);
    }
}
