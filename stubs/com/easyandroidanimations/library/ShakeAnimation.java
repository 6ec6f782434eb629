// Stand-in for com.easyandroidanimations.library.ShakeAnimation (Easy Android Animations
// library): shakes the view sideways the given number of times within the duration.
package com.easyandroidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

public class ShakeAnimation extends Animation {

    private int numOfShakes = 2;

    public ShakeAnimation(View view) {
        super(view);
    }

    public ShakeAnimation setNumOfShakes(int numOfShakes) {
        this.numOfShakes = numOfShakes;
        return this;
    }

    public ShakeAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ShakeAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void animate() {
        float distance = view.getResources().getDisplayMetrics().density * 10;
        // 0, then left and right once a shake, then back to 0.
        float[] offsets = new float[numOfShakes * 2 + 2];
        for (int i = 0; i < numOfShakes; i++) {
            offsets[2 * i + 1] = -distance;
            offsets[2 * i + 2] = distance;
        }
        play(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, offsets));
    }
}
