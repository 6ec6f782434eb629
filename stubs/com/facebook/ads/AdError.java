// Stand-in for com.facebook.ads.AdError (Facebook Audience Network SDK): the error handed to
// AdListener.onError. The stand-in SDK loads no ad, so every load ends with one of these.
package com.facebook.ads;

public class AdError {
    AdError() {
    }
}
