package com.renbeza.scane;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Flips a card about its horizontal axis: the view turns away until it stands edge-on, the view
 * given to setFlipToView turns in from the other side, and the listener then hears the end. The
 * two views should sit in the same place, as the cards and their success views of the scan
 * results do.
 */
public class FlipVerticalToAnimation extends Animation {

    View view, flipToView;
    TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    long duration = 500;
    AnimationListener listener;

    public FlipVerticalToAnimation(View view) {
        this.view = view;
    }

    public FlipVerticalToAnimation setFlipToView(View flipToView) {
        this.flipToView = flipToView;
        return this;
    }

    public FlipVerticalToAnimation setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public FlipVerticalToAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void animate() {
        ObjectAnimator flipOut = ObjectAnimator.ofFloat(view, View.ROTATION_X, 0f, 90f);
        flipOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                view.setRotationX(0f);
                flipToView.setVisibility(View.VISIBLE);
            }
        });
        ObjectAnimator flipIn = ObjectAnimator.ofFloat(flipToView, View.ROTATION_X, -90f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(flipOut, flipIn);
        animatorSet.setInterpolator(interpolator);
        animatorSet.setDuration(duration / 2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(FlipVerticalToAnimation.this);
                }
            }
        });
        animatorSet.start();
    }
}
