package app.listeners;

import com.as.tictactoe.TicTaToeS;

public final class InterstitialLoadCallback extends interstitial.AdLoadCallback {
    public final TicTaToeS game;

    public InterstitialLoadCallback(TicTaToeS game) {
        this.game = game;
    }

    @Override
    public void onAdFailedToLoad(ads.AdLoadError loadAdError) {
        game.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object ad) {
        interstitial.InterstitialAd interstitialAd = (interstitial.InterstitialAd) ad;
        // Each load result overwrites game.interstitialAd: onAdFailedToLoad sets it to null, and
        // onAdLoaded sets it to the new ad.
        game.interstitialAd = interstitialAd;
        interstitialAd.setCallback(new TicTaToeSInterstitialCallback(this));
    }
}
