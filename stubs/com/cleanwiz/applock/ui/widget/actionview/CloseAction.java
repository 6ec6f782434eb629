// Stand-in for com.cleanwiz.applock.ui.widget.actionview.CloseAction (action-icon widget): the
// "close" icon, an X.
package com.cleanwiz.applock.ui.widget.actionview;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CloseAction extends Action {

    @Override
    void draw(Canvas canvas, Paint paint, float cx, float cy, float size) {
        float half = size / 3;
        canvas.drawLine(cx - half, cy - half, cx + half, cy + half, paint);
        canvas.drawLine(cx - half, cy + half, cx + half, cy - half, paint);
    }
}
