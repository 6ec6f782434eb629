/*
 * Draws a row of rounded dots centred in the view, one for each page of the attached pager's
 * adapter. initViewPager stores the pager and hooks a page-change listener that asks for a redraw.
 * onDraw reads the page count and the current item fresh on every pass, so it needs no state of
 * its own beyond the pager.
 */
package com.evvalin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager; the current page's dot is drawn wider and brighter.
 */
public class ExtensiblePageIndicator extends View {
    private ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call after the pager has its adapter. The listener is added, so the pager's own listener
     * stays in place.
     */
    public void initViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until a pager with an adapter is attached, nothing is drawn, so the view can be laid out
        // before initViewPager runs.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Dots are sized from the view's height, so a taller view gives bigger dots and wider
        // gaps.
        float radius = getHeight() / 4f;
        float gap = radius * 2;
        // Row width: each dot is 2r wide, with a 2r gap between dots, plus an extra 2r because the
        // current dot is 4r wide. With a height of 40 (r = 10) and 3 pages, the row is 60 + 40 +
        // 20 = 120, so in a view 200 wide it starts at x = 40. With 0 pages the total is 0 and the
        // loop draws nothing.
        float total = count * 2 * radius + (count - 1) * gap + 2 * radius;
        float x = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean current = i == viewPager.getCurrentItem();
            float w = current ? 4 * radius : 2 * radius;
            paint.setColor(current ? 0xFFFFFFFF : 0x80FFFFFF);
            rect.set(x, cy - radius, x + w, cy + radius);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += w + gap;
        }
    }
}
