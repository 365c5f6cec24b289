/*
 * Records each loaded native ad in the shared holder and puts the ad's view into the frame as its
 * only child.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Puts a loaded native ad into its frame, in place of what the frame showed before.
 */
public final class NativeAdListener extends MaxNativeAdListener {
    public final NativeAdHolder holder;
    public final FrameLayout frame;
    public final Activity activity;

    public NativeAdListener(NativeAdHolder holder, FrameLayout frame, Activity activity) {
        this.holder = holder;
        this.frame = frame;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Stored before the view swap, so the holder names the ad whose view the frame is about to
        // show.
        holder.nativeAd = ad;
        // Clearing first keeps a single ad view in the frame when loads repeat, instead of
        // stacking one view per load.
        frame.removeAllViews();
        frame.addView(nativeAdView);
    }
}
