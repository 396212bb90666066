/*
 * Handles three buttons, picked by mode. Mode 0 shows an AlertDialog with the coin icon and the
 * coins FAQ text. Mode 1 plays a RockPaper choice: it animates the rock, paper and scissors
 * buttons away, hides and disables them, then starts a ResultCountdownTimerAlt. Any other mode
 * finishes the owner of a RockPaper.FirstScoreWatcher. The activity field's type must match the
 * mode, because each branch casts it without a check.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;
import com.as.tictactoe.RockPaper;
import com.as.tictactoe.ResultCountdownTimerAlt;


public final class MenuActionListener
        implements View.OnClickListener {
    public final Object activity;

    public final int mode;


    @Override

    public final void onClick(View p1) {
        switch (this.mode) {
            case 0:
                var puzzleActivity = (PuzzleActivity) this.activity;
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(puzzleActivity);
                    builder.setIcon(R.drawable.coin);
                    builder.setTitle("Coins");
                    builder.setMessage(R.string.faq);
                    builder.create().show();
                } catch (Exception e) {
                    // Failures while building the dialog are only printed.
                    e.printStackTrace();
                }
                return;
            case 1:
                var rockPaper = (RockPaper) this.activity;
                // Each button gets its own animation: side_right for rock, fade for paper and
                // right_right for scissors.
                Animation loadAnimation = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.side_right);
                Animation loadAnimation2 = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.right_right);
                Animation loadAnimation3 = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.fade);
                rockPaper.rockButton.startAnimation(loadAnimation);
                rockPaper.rockButton.setVisibility(View.INVISIBLE);
                rockPaper.paperButton.startAnimation(loadAnimation3);
                rockPaper.paperButton.setVisibility(View.INVISIBLE);
                rockPaper.scissorsButton.startAnimation(loadAnimation2);
                rockPaper.scissorsButton.setVisibility(View.INVISIBLE);
                // Disabled as well as hidden, so no second choice can be made while the timer
                // runs.
                rockPaper.rockButton.setEnabled(false);
                rockPaper.paperButton.setEnabled(false);
                rockPaper.scissorsButton.setEnabled(false);
                final long j = 3000;
                // 3000 is passed as both timer arguments, the same value RockPaperAnimListener
                // uses.
                new ResultCountdownTimerAlt(rockPaper, j, j).start();
                return;
            default:
                ((RockPaper.FirstScoreWatcher) this.activity).owner.finish();
                return;
        }
    }

    public MenuActionListener(Object name, int mode) {
        this.mode = mode;
        this.activity = name;
    }
}
