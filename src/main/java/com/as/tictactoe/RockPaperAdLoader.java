package com.as.tictactoe;

import interstitial.AdLoadCallback;

/**
 * RockPaper's interstitial load callback; RockPaperInterstitialCallback reaches the activity
 * through it.
 */
public abstract class RockPaperAdLoader extends AdLoadCallback {
    public final RockPaper rockPaper;

    public RockPaperAdLoader(RockPaper rockPaper) {
        this.rockPaper = rockPaper;
    }
}
