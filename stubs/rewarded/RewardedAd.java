/*
 * Stand-in for the ad SDK's rewarded ad (the ad service is not served here). No network: a load
 * hands a new ad to the callback on the main thread; show earns the reward between the ad being
 * shown and dismissed.
 */
package rewarded;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import ads.RewardListener;
import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

public final class RewardedAd extends InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        deliver(loadCallback, new RewardedAd());
    }

    public void show(Activity activity, RewardListener rewardListener) {
        if (callback != null) {
            callback.onAdShown();
        }
        rewardListener.onRewardEarned();
        if (callback != null) {
            callback.onAdDismissed();
        }
    }
}
