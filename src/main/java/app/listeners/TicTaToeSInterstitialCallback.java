package app.listeners;

import com.as.tictactoe.TicTaToeS;

public final class TicTaToeSInterstitialCallback extends ads.FullScreenCallback {
    public final InterstitialLoadCallback loadCallback;

    public TicTaToeSInterstitialCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    // Loads a fresh interstitial for the game
    @Override
    public final void onAdDismissed() {
        TicTaToeS game = loadCallback.game;
        ads.AdRequest.Builder requestBuilder = new ads.AdRequest.Builder();
        // Each call starts a new load with a new callback. Its onAdLoaded stores the ad and
        // attaches another TicTaToeSInterstitialCallback, so the cycle repeats.
        interstitial.InterstitialAd.load(game, "ca-app-pub-0000000000000000/0000000000", new ads.AdRequest(requestBuilder), new InterstitialLoadCallback(game));
    }

    @Override
    public final void f() {}

    @Override
    public final void onAdShown() {
        // Drops the game's reference to the current ad.
        loadCallback.game.interstitialAd = null;
    }

    @Override
    public final void j() {}

    @Override
    public final void l() {}
}
