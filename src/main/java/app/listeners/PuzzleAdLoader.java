/*
 * Load callback for the puzzle's rewarded ad. A successful load stores the ad in
 * PuzzleActivity.rewardedAd and attaches a PuzzleRewardedCallback. A failed load sets the field to
 * null, so AdShowListener falls back to its Snackbar.
 */
package app.listeners;

import ads.AdLoadError;
import com.as.tictactoe.PuzzleActivity;
import interstitial.AdLoadCallback;
import rewarded.RewardedAd;

public final class PuzzleAdLoader extends AdLoadCallback {

    public final PuzzleActivity activity;

    public PuzzleAdLoader(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        PuzzleActivity puzzleActivity = this.activity;
        RewardedAd rewardedAd = (RewardedAd) ad;
        puzzleActivity.rewardedAd = rewardedAd;
        rewardedAd.setCallback(new PuzzleRewardedCallback(this));
    }
}
