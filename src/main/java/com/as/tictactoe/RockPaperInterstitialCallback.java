package com.as.tictactoe;

import ads.FullScreenCallback;

/**
 * Reloads the interstitial ad in onAdDismissed and clears it in onAdShown. The other callbacks do nothing.
 */
public final class RockPaperInterstitialCallback extends FullScreenCallback {
    public final RockPaperAdLoader host;

    public RockPaperInterstitialCallback(RockPaperAdLoader host) {
        super();
        this.host = host;
    }

    @Override
    public final void f() {
    }

    @Override
    public final void onAdDismissed() {
        host.rockPaper.loadInterstitialAd();
    }

    @Override
    public final void onAdShown() {
        host.rockPaper.interstitialAd = null;
    }

    @Override
    public final void j() {
    }

    @Override
    public final void l() {
    }
}
