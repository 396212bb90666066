/*
 * Handles clicks according to an action code. Codes 0 and 1 finish the level list or the puzzle
 * activity, 2 dismisses a dialog, 3 hides the rock-paper choices with exit animations and starts a
 * timer, and any other code finishes a TicTaToeM activity. The target's runtime type must match
 * its code, or the cast in onClick throws.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.as.tictactoe.LevelCountDownTimer;
import com.as.tictactoe.LevelList;
import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;
import com.as.tictactoe.RockPaper;
import com.as.tictactoe.TicTaToeM;

public final class ActivityActionListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ActivityActionListener(Object target, int n) {
        this.action = n;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ((LevelList)this.target).finish();
                return;
            }
            case 1: {
                ((PuzzleActivity)this.target).finish();
                return;
            }
            case 2: {
                ((Dialog)this.target).dismiss();
                return;
            }
            case 3: {
                RockPaper rockPaper = (RockPaper) this.target;
                Animation slideRight = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.side_right);
                Animation rightRight = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.right_right);
                Animation fade = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.fade);
                // Each choice starts its animation and is hidden at once. INVISIBLE keeps its
                // layout space, and disabling the choices stops further taps before the timer
                // ends.
                rockPaper.firstChoice.startAnimation(slideRight);
                rockPaper.firstChoice.setVisibility(View.INVISIBLE);
                rockPaper.secondChoice.startAnimation(fade);
                rockPaper.secondChoice.setVisibility(View.INVISIBLE);
                rockPaper.thirdChoice.startAnimation(rightRight);
                rockPaper.thirdChoice.setVisibility(View.INVISIBLE);
                rockPaper.firstChoice.setEnabled(false);
                rockPaper.secondChoice.setEnabled(false);
                rockPaper.thirdChoice.setEnabled(false);
                // Both the duration and the interval are 3000 ms.
                new LevelCountDownTimer(rockPaper, 3000L, 3000L).start();
                return;
            }
        }
        ((TicTaToeM)this.target).finish();
    }
}
