/*
 * When the ad is shown, it clears TicTaToeM.interstitialAd. When the ad is dismissed, it builds a
 * new AdRequest and a new TicTaToeMAdLoader and starts another interstitial load, so each
 * dismissal triggers one reload. The other three overrides are empty.
 */
package app.listeners;

import ads.AdRequest;
import com.as.tictactoe.TicTaToeM;
import interstitial.InterstitialAd;

/**
 * Attached to each InterstitialAd that TicTaToeMAdLoader loads; keeps TicTaToeM.interstitialAd in step
 * with that ad.
 */
public final class TicTaToeMInterstitialCallback extends ads.FullScreenCallback {

    public final TicTaToeMAdLoader adLoader;

    public TicTaToeMInterstitialCallback(TicTaToeMAdLoader ticTaToeMAdLoader) {
        this.adLoader = ticTaToeMAdLoader;
    }

    @Override
    public final void f() {
    }

    @Override
    public final void onAdShown() {
        // From show until the reload completes the field is null, so any code that reads it must
        // check for null before showing.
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
        TicTaToeM ticTaToeM = this.adLoader.activity;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        TicTaToeMAdLoader ticTaToeMAdLoader = new TicTaToeMAdLoader(ticTaToeM);
        InterstitialAd.load(ticTaToeM, "ca-app-pub-0000000000000000/1111111111", adRequest, ticTaToeMAdLoader);
    }
}
