/*
 * Reaches the RockPaper through the PlayerScoreWatcher's rockPaper field and resets every score
 * copy, then asks that activity to load an interstitial ad. ResetBoardListener runs the same steps
 * through a ComputerScoreWatcher.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.as.tictactoe.RockPaper;

/**
 * Zeroes both RockPaper scores: the on-screen views, the static counters shared by every
 * RockPaper instance and the view model.
 */
public final class ResetScoresListener implements View.OnClickListener {
    public final Dialog dialog;
    public final RockPaper.PlayerScoreWatcher holder;

    public ResetScoresListener(RockPaper.PlayerScoreWatcher watcher, Dialog dialog) {
        this.holder = watcher;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RockPaper.PlayerScoreWatcher watcher = this.holder;
        // The dialog is cancelled first, so it closes even if a later step throws.
        this.dialog.cancel();
        RockPaper rockPaper = watcher.rockPaper;
        rockPaper.computerScoreView.setText("0");
        rockPaper.playerScoreView.setText("0");
        // The static counters and the view model both have to be zeroed; resetting only one leaves
        // the other holding the old score.
        RockPaper.computerScore = 0;
        RockPaper.playerScore = 0;
        rockPaper.viewModel.computerScore = rockPaper.viewModel.playerScore = 0;
        rockPaper.loadInterstitialAd();
    }
}
