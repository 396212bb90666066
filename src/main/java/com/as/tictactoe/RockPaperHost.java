package com.as.tictactoe;

import interstitial.AdLoadCallback;

/**
 * RockPaper's interstitial load callback; RockPaperLifecycleCallbacks reaches the activity
 * through it.
 */
public abstract class RockPaperHost extends AdLoadCallback {
    public final RockPaper rockPaper;

    public RockPaperHost(RockPaper rockPaper) {
        this.rockPaper = rockPaper;
    }
}
