package com.as.tictactoe;

import ads.FullScreenCallback;

/**
 * Reloads the interstitial ad in onAdDismissed and clears it in onAdShown. The other callbacks do nothing.
 */
public final class RockPaperLifecycleCallbacks extends FullScreenCallback {
    public final RockPaperHost host;

    public RockPaperLifecycleCallbacks(RockPaperHost host) {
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
