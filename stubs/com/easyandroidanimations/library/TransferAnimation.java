// Stand-in for com.easyandroidanimations.library.TransferAnimation (Easy Android Animations
// library): moves and scales the view onto the destination view, then puts it back in its own
// place (the listener, called right after, decides what shows).
package com.easyandroidanimations.library;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class TransferAnimation extends Animation {

    private View destinationView;

    public TransferAnimation(View view) {
        super(view);
    }

    public TransferAnimation setDestinationView(View destinationView) {
        this.destinationView = destinationView;
        return this;
    }

    public TransferAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TransferAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void animate() {
        int[] from = new int[2];
        int[] to = new int[2];
        view.getLocationOnScreen(from);
        destinationView.getLocationOnScreen(to);
        float scaleX = view.getWidth() == 0 ? 1f : (float) destinationView.getWidth() / view.getWidth();
        float scaleY = view.getHeight() == 0 ? 1f : (float) destinationView.getHeight() / view.getHeight();
        // Scaling works about the view's centre, so the move is centre to centre.
        float dx = to[0] + destinationView.getWidth() / 2f - (from[0] + view.getWidth() / 2f);
        float dy = to[1] + destinationView.getHeight() / 2f - (from[1] + view.getHeight() / 2f);
        play(ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, dx),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, dy),
                PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY)));
    }

    @Override
    void end() {
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
