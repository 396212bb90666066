/*
 * Handles two RockPaper buttons, picked by mode. Mode 0 makes a choice: the rock, paper and
 * scissors buttons animate away with side_right, fade and right_right, are hidden and disabled,
 * and a RockPaperTimer is started with 3000 for both arguments. Any other mode finishes the
 * activity. Mode 0 matches mode 1 of MenuActionListener except for the timer class.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.as.tictactoe.R;
import com.as.tictactoe.RockPaper;
import com.as.tictactoe.RockPaperTimer;

public final class RockPaperAnimListener
        implements View.OnClickListener {
    /**
     * The activity whose buttons are animated in mode 0, or which is finished in other modes.
     */
    public final RockPaper paper;

    public final int mode;


    @Override

    public final void onClick(View p1) {
        switch (this.mode) {
            default:
                var rockPaper = this.paper;
                int coins = RockPaper.computerScore;
                rockPaper.finish();
                return;
            case 0:
            rockPaper = this.paper;
            coins = RockPaper.computerScore;
            Animation loadAnimation = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.side_right);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.right_right);
            Animation loadAnimation3 = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.fade);
            rockPaper.rockButton.startAnimation(loadAnimation);
            rockPaper.rockButton.setVisibility(View.INVISIBLE);
            rockPaper.paperButton.startAnimation(loadAnimation3);
            rockPaper.paperButton.setVisibility(View.INVISIBLE);
            rockPaper.scissorsButton.startAnimation(loadAnimation2);
            rockPaper.scissorsButton.setVisibility(View.INVISIBLE);
            // Disabling stops further taps on the choice buttons from starting a second timer
            // while this one runs.
            rockPaper.rockButton.setEnabled(false);
            rockPaper.paperButton.setEnabled(false);
            rockPaper.scissorsButton.setEnabled(false);
            final long j2 = 3000;
            new RockPaperTimer(rockPaper, j2, j2).start();
            return;
        }
    }

    public RockPaperAnimListener(RockPaper activity, int mode) {
        this.mode = mode;
        this.paper = activity;
    }
}
