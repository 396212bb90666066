/*
 * Load callback for the puzzle's interstitial ad. On success it stores the ad in
 * PuzzleActivity.interstitialAd and attaches a PuzzleInterstitialAdCallback built on this loader.
 * On failure it sets the field to null, so readers of the field must check for null.
 */
package app.listeners;

import ads.AdLoadError;
import com.as.tictactoe.PuzzleActivity;
import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

public final class PuzzleInterstitialLoader extends AdLoadCallback {

    public final PuzzleActivity activity;

    public PuzzleInterstitialLoader(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        PuzzleActivity puzzleActivity = this.activity;
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        puzzleActivity.interstitialAd = interstitialAd;
        interstitialAd.setCallback(new PuzzleInterstitialAdCallback(this));
    }
}
