// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads SDK): video options of
// a native ad request.
package com.google.android.gms.ads;

public class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
