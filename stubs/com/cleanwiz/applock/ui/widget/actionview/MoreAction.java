// Stand-in for com.cleanwiz.applock.ui.widget.actionview.MoreAction (action-icon widget): the
// "more" icon, three dots one above the other.
package com.cleanwiz.applock.ui.widget.actionview;

import android.graphics.Canvas;
import android.graphics.Paint;

public class MoreAction extends Action {

    @Override
    void draw(Canvas canvas, Paint paint, float cx, float cy, float size) {
        for (int i = -1; i <= 1; i++) {
            canvas.drawCircle(cx, cy + i * size / 3, size / 10, paint);
        }
    }
}
