// Stand-in for com.facebook.ads.Ad (Facebook Audience Network SDK, served by no registry here):
// the type that every ad of the stand-in SDK has and that the listeners receive.
package com.facebook.ads;

public interface Ad {
}
