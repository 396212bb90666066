/*
 * Closes something picked by mode: mode 0 finishes a PuzzleActivity, mode 1 dismisses a Dialog,
 * mode 2 finishes the owner of a RockPaper.SecondScoreWatcher, and any other mode finishes a
 * TicTaToeS.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.RockPaper;
import com.as.tictactoe.TicTaToeS;

public final class DismissClickListener
        implements View.OnClickListener {
    /**
     * Its runtime type must match the mode, since onClick casts it without a check and a mismatch
     * throws ClassCastException.
     */
    public final Object activity;

    public final int mode;


    @Override

    public final void onClick(View p1) {
        switch (this.mode) {
            case 0:
                var puzzleActivity = (PuzzleActivity) this.activity;
                puzzleActivity.finish();
                return;
            case 1:
                var altAlertDialog = (Dialog) this.activity;
                int coins2 = PuzzleActivity.coins;
                altAlertDialog.dismiss();
                return;
            case 2:
                ((RockPaper.SecondScoreWatcher) this.activity).owner.finish();
                return;
            default:
                var singleGame = (TicTaToeS) this.activity;
                coins2 = TicTaToeS.score;
                singleGame.finish();
                return;
        }
    }

    public DismissClickListener(Object activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
