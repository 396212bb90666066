/*
 * Clears the activity's interstitialAd as soon as the ad is shown. When the ad is dismissed, it
 * requests a new interstitial through a fresh PuzzleInterstitialLoader, which fills the field
 * again once the load succeeds.
 */
package app.listeners;

import ads.AdRequest;
import com.as.tictactoe.PuzzleActivity;
import interstitial.InterstitialAd;

/**
 * Attached to each InterstitialAd that PuzzleInterstitialLoader loads; keeps the activity's
 * interstitialAd field in step with that ad.
 */
public final class PuzzleInterstitialAdCallback extends ads.FullScreenCallback {

    public final PuzzleInterstitialLoader adLoader;

    public PuzzleInterstitialAdCallback(PuzzleInterstitialLoader puzzleInterstitialLoader) {
        this.adLoader = puzzleInterstitialLoader;
    }

    @Override
    public final void f() {
    }

    @Override
    public final void onAdShown() {
        // The field is cleared on show rather than on dismiss, so it is null while the ad is on
        // screen.
        this.adLoader.activity.interstitialAd = null;
    }

    @Override
    public final void j() {
    }

    @Override
    public final void l() {
    }

    // Loads a fresh interstitial ad.
    @Override
    public final void onAdDismissed() {
        // Only the activity is taken from the old loader; the new loader attaches a new instance
        // of this callback when its load succeeds.
        PuzzleActivity puzzleActivity = this.adLoader.activity;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        PuzzleInterstitialLoader puzzleInterstitialLoader = new PuzzleInterstitialLoader(puzzleActivity);
        InterstitialAd.load(puzzleActivity, "ca-app-pub-0000000000000000/1111111111", adRequest, puzzleInterstitialLoader);
    }
}
