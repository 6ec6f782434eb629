// Stand-in for com.cleanwiz.applock.ui.widget.actionview.ActionView (action-icon widget): a button
// that draws its current Action's icon in white, "more" at first. setAction swaps the icon; with a
// non-zero rotation the new icon turns in by half a turn.
package com.cleanwiz.applock.ui.widget.actionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ActionView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Action action = new MoreAction();

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
    }

    public void setAction(Action action, int rotation) {
        this.action = action;
        invalidate();
        if (rotation != 0) {
            setRotation(-180f);
            animate().rotation(0f).setDuration(200).start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        action.draw(canvas, paint, getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, Math.min(width, height) / 2f);
    }
}
