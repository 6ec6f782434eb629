// Stand-in for com.startapp.android.publish.adsCommon.Ad (StartApp ad SDK, served by no registry
// here): the ad that AdEventListener receives.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
