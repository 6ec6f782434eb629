// Stand-in for com.facebook.ads.AdChoicesView (Facebook Audience Network SDK): the "ad choices"
// mark added inside a loaded native ad's media view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
    }
}
