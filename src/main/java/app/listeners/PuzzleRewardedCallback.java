/*
 * Full-screen callback attached to each rewarded ad that PuzzleAdLoader loads. It clears
 * PuzzleActivity.rewardedAd when the ad is shown. On dismissal it starts a new rewarded load
 * through a new PuzzleAdLoader. The remaining overrides do nothing.
 */
package app.listeners;

import ads.AdRequest;
import com.as.tictactoe.PuzzleActivity;
import rewarded.RewardedAd;

public final class PuzzleRewardedCallback extends ads.FullScreenCallback {

    public final PuzzleAdLoader adLoader;

    public PuzzleRewardedCallback(PuzzleAdLoader puzzleAdLoader) {
        this.adLoader = puzzleAdLoader;
    }

    @Override
    public final void f() {
    }

    @Override
    public final void onAdShown() {
        // From show until the reload completes, AdShowListener finds null here and shows its
        // Snackbar.
        this.adLoader.activity.rewardedAd = null;
    }

    @Override
    public final void j() {
    }

    @Override
    public final void l() {
    }

    // Loads a fresh rewarded ad.
    @Override
    public final void onAdDismissed() {
        PuzzleActivity puzzleActivity = this.adLoader.activity;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        PuzzleAdLoader puzzleAdLoader = new PuzzleAdLoader(puzzleActivity);
        RewardedAd.load(puzzleActivity, "ca-app-pub-0000000000000000/0000000000", adRequest, puzzleAdLoader);
    }
}
