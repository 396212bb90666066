package app.listeners;

import ads.AdLoadError;
import com.as.tictactoe.TicTaToeM;
import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

/**
 * Interstitial load handler for TicTaToeM. The ad is stored in interstitialAd, which stays null
 * after a failed load.
 */
public final class TicTaToeMAdLoader extends AdLoadCallback {

    public final TicTaToeM activity;

    public TicTaToeMAdLoader(TicTaToeM ticTaToeM) {
        this.activity = ticTaToeM;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        TicTaToeM ticTaToeM = this.activity;
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        ticTaToeM.interstitialAd = interstitialAd;
        // The callback clears that field and starts the next load.
        interstitialAd.setCallback(new TicTaToeMInterstitialCallback(this));
    }
}
