package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.as.tictactoe.RockPaper;

/**
 * Same reset as ResetScoresListener, reached through a RockPaper.ComputerScoreWatcher; both views,
 * both static scores and the view model go to zero.
 */
public final class ResetBoardListener implements View.OnClickListener {
    public final Dialog dialog;
    public final RockPaper.ComputerScoreWatcher holder;

    public ResetBoardListener(RockPaper.ComputerScoreWatcher watcher, Dialog dialog) {
        this.holder = watcher;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RockPaper.ComputerScoreWatcher watcher = this.holder;
        // Closed first so the dialog is gone even if a later step throws.
        this.dialog.cancel();
        RockPaper rockPaper = watcher.rockPaper;
        rockPaper.computerScoreView.setText("0");
        rockPaper.playerScoreView.setText("0");
        RockPaper.computerScore = 0;
        RockPaper.playerScore = 0;
        rockPaper.viewModel.computerScore = rockPaper.viewModel.playerScore = 0;
        rockPaper.loadInterstitialAd();
    }
}
