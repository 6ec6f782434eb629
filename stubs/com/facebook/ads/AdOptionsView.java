// Stand-in for com.facebook.ads.AdOptionsView (Facebook Audience Network SDK): the "ad options"
// mark that the screens put beside a loaded native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }

    public void setIconColor(int color) {
    }
}
