package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/**
 * The splash screen's native ad: its loader and the ad it shows, if any.
 */
public final class NativeAdHolder {
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
}
