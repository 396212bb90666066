/*
 * Handles two dialog buttons, picked by mode. Mode 0 is the next button of the level-complete
 * dialog: it loads PuzzleActivity.level, which AnswerCheckListener has already raised, dismisses
 * the dialog and clears the answer field. Any other mode is a play-again button for RockPaper,
 * reached through a RockPaper.SecondScoreWatcher. It cancels the dialog, zeroes both score texts
 * and static scores, and requests a new interstitial.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.RockPaper;
import com.facebook.ads.InterstitialAd;


public final class LevelDialogListener
        implements View.OnClickListener {
    public final int mode;

    /**
     * A PuzzleActivity in mode 0, and a RockPaper.SecondScoreWatcher otherwise.
     */
    public final Object view;

    public final Dialog activity;


    @Override

    public final void onClick(View p1) {
        switch (this.mode) {
            case 0:
                var puzzleActivity = (PuzzleActivity) this.view;
                Dialog dialog = this.activity;
                try {
                    puzzleActivity.loadLevel(PuzzleActivity.level);
                    dialog.dismiss();
                    // Clearing comes after loading, so the solved answer does not stay typed into
                    // the new level.
                    puzzleActivity.answerInput.getText().clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                // Play again: reset both scores and reload the interstitial
                var resetListener2 = (RockPaper.SecondScoreWatcher) this.view;
                var dlgAlert = this.activity;
                dlgAlert.cancel();
                resetListener2.owner.computerScoreView.setText("0");
                resetListener2.owner.playerScoreView.setText("0");
                RockPaper.computerScore = 0;
                RockPaper.playerScore = 0;
                RockPaper paper = resetListener2.owner;
                InterstitialAd ad = paper.interstitialAd;
                ad.loadAd(ad.buildLoadAdConfig().withAdListener(paper.adListener).build());
                return;
        }
    }

    public LevelDialogListener(Object sp, Dialog activity, int mode) {
        this.mode = mode;
        this.view = sp;
        this.activity = activity;
    }
}
