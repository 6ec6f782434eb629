// Stand-in for com.cleanwiz.applock.ui.widget.actionview.PopListener (action-icon widget): shows
// or hides the pop-up menu that a scale animation opens or closes. With View.VISIBLE the view is
// shown as the animation starts; with any other value it is hidden (INVISIBLE) when it ends.
package com.cleanwiz.applock.ui.widget.actionview;

import android.view.View;
import android.view.animation.Animation;

public class PopListener implements Animation.AnimationListener {

    private final View view;
    private final int visibility;

    public PopListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (visibility != View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
