// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): the request that a
// load takes. Test devices matter only to the real ad service.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code that every load of the stand-in SDK answers with: no ad to fill. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
