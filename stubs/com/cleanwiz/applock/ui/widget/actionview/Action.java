// Stand-in for com.cleanwiz.applock.ui.widget.actionview.Action (an action-icon widget copied from
// another app's source, served by no registry here): an icon that ActionView draws.
package com.cleanwiz.applock.ui.widget.actionview;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Action {

    /** Draws the icon centred on (cx, cy), within a square of the given size. */
    abstract void draw(Canvas canvas, Paint paint, float cx, float cy, float size);
}
