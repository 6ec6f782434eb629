// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads SDK): the video of a
// loaded native ad. The stand-in SDK loads none, so nothing implements it.
package com.google.android.gms.ads;

public abstract class VideoController {

    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
