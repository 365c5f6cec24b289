package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** Keeps the rewarded ad once it loads; a failed load leaves none. */
class RewardedLoadCallback : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        ad = rewardedAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        ad = null
    }

    companion object {
        var ad: RewardedAd? = null
    }
}
