package app.listeners;

import com.as.tictactoe.TicTaToeS;

public final class InterstitialLoadCallback extends p2.b_2 {
    public final TicTaToeS game;

    public InterstitialLoadCallback(TicTaToeS game) {
        this.game = game;
    }

    @Override
    public void h(f2.j_2 loadAdError) {
        game.interstitialAd = null;
    }

    @Override
    public void k(Object interstitialAd1) {
        p2.a_2 interstitialAd = (p2.a_2)interstitialAd1;
        // Each load result overwrites game.interstitialAd: h() sets it to null, and k() sets it to
        // the new ad.
        game.interstitialAd = interstitialAd;
        interstitialAd.c(new AdLoadCallback(this));
    }
}
