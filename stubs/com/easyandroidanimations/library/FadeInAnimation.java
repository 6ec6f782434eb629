// Stand-in for com.easyandroidanimations.library.FadeInAnimation (Easy Android Animations
// library): shows the view and fades it in from transparent.
package com.easyandroidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

public class FadeInAnimation extends Animation {

    public FadeInAnimation(View view) {
        super(view);
    }

    public FadeInAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void animate() {
        view.setVisibility(View.VISIBLE);
        play(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
    }
}
