/* Plain stand-in for the AppLovin MAX ad SDK, which no registry here serves: no ad ever fills. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
