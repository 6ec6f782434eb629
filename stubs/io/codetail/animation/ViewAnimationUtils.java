// Stand-in for io.codetail.animation.ViewAnimationUtils (CircularReveal library): makes the
// circular reveal animators (see SupportAnimator).
package io.codetail.animation;

import android.view.View;

public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new SupportAnimator(view, centerX, centerY, startRadius, endRadius);
    }
}
