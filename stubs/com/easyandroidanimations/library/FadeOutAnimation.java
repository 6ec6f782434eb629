// Stand-in for com.easyandroidanimations.library.FadeOutAnimation (Easy Android Animations
// library): fades the view out, then hides it and makes it opaque again.
package com.easyandroidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

public class FadeOutAnimation extends Animation {

    public FadeOutAnimation(View view) {
        super(view);
    }

    public FadeOutAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public FadeOutAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void animate() {
        play(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f));
    }

    @Override
    void end() {
        view.setVisibility(View.INVISIBLE);
        view.setAlpha(1f);
    }
}
