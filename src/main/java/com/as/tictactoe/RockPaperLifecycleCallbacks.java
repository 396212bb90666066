package com.as.tictactoe;

import androidx.fragment.app.s_2;

/**
 * Reloads the interstitial ad in g() and clears it in i(). The other callbacks do nothing.
 */
public final class RockPaperLifecycleCallbacks extends s_2 {
    public final RockPaperHost host;

    public RockPaperLifecycleCallbacks(RockPaperHost host) {
        super();
        this.host = host;
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g() {
        host.rockPaper.loadInterstitialAd();
    }

    @Override
    public final void i() {
        host.rockPaper.interstitialAd = null;
    }

    @Override
    public final void j() {
    }

    @Override
    public final void l() {
    }
}
