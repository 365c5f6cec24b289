package ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Runs an action behind an interstitial: a ready ad is shown first and the action runs once it is
 * closed; without a ready ad the action runs at once.
 */
public final class ActionDispatcher {
    public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static MaxInterstitialAd interstitialAd;
    private static RequestCallback pending;

    public interface RequestCallback {
        void onAdClosed();
    }

    private ActionDispatcher() {
    }

    /**
     * Forgets any ad and pending action of an earlier process state; the first dispatch loads anew.
     */
    public static void initialize() {
        interstitialAd = null;
        pending = null;
    }

    /**
     * Shows the interstitial on the host when one is ready, then runs the callback.
     */
    public static void dispatch(Activity host, RequestCallback callback) {
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(INTERSTITIAL_AD_UNIT_ID, host);
            interstitialAd.setListener(new Listener());
            interstitialAd.loadAd();
        }
        request(host, callback);
    }

    /**
     * Runs the callback behind the interstitial already loaded, if any.
     */
    public static void request(Context context, RequestCallback callback) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            pending = callback;
            interstitialAd.showAd();
        } else {
            callback.onAdClosed();
        }
    }

    private static void release() {
        RequestCallback callback = pending;
        pending = null;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    private static final class Listener implements MaxAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            release();
            interstitialAd.loadAd();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            release();
        }
    }
}
