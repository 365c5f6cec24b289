/* Plain stand-in for the AppLovin MAX ad SDK, which no registry here serves: no ad ever fills. */
package com.applovin.mediation.nativeAds;

import android.content.Context;

/** Loads nothing: no native ad ever fills and loadAd() calls no listener back. */
public final class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }
}
