// Stand-in for com.facebook.ads.NativeAdLayout (Facebook Audience Network SDK): the container
// that layouts inflate and that the screens add the ad view to.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
