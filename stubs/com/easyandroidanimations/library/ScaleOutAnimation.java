// Stand-in for com.easyandroidanimations.library.ScaleOutAnimation (Easy Android Animations
// library): shrinks the view to nothing, then hides it and gives it back its size.
package com.easyandroidanimations.library;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class ScaleOutAnimation extends Animation {

    public ScaleOutAnimation(View view) {
        super(view);
    }

    public ScaleOutAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void animate() {
        play(ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)));
    }

    @Override
    void end() {
        view.setVisibility(View.INVISIBLE);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
