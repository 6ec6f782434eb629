// Stand-in for com.easyandroidanimations.library.Animation (Easy Android Animations library,
// served by no registry here): base of the view animations below. Each one plays on its view
// with Android's own property animators when animate() is called, and at the end hands itself
// to its AnimationListener.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public abstract class Animation {

    final View view;
    TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    long duration = 500;
    AnimationListener listener;

    Animation(View view) {
        this.view = view;
    }

    public abstract void animate();

    /** Plays the animator with this animation's duration and interpolator, then calls end(). */
    void play(Animator animator) {
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end();
                if (listener != null) {
                    listener.onAnimationEnd(Animation.this);
                }
            }
        });
        animator.start();
    }

    /** What a subclass leaves on its view once it has played, before the listener hears it. */
    void end() {
    }
}
