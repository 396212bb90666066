/*
 * Handles clicks for three screens chosen by kind: kind 0 asks Home whether to exit, kind 1 plays
 * the paper choice in RockPaper, and any other value calls u on a p_2 target. The target is
 * untyped, so it must match kind or the cast throws ClassCastException. Kind 1 follows the same
 * animate, hide and disable steps as the rock and scissor choices in NavClickListener and
 * StartActivityListener, differing only in the timer it starts.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.as.tictactoe.Home;
import com.as.tictactoe.R;
import com.as.tictactoe.RockPaper;
import com.as.tictactoe.PaperChoiceTimer;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
    // Ask before exiting
                Home context = (Home) this.target;
                AlertDialog.Builder exitDialog = new AlertDialog.Builder(context);
                exitDialog.setIcon(R.mipmap.tictac_foreground);
                exitDialog.setTitle("Exit");
                exitDialog.setMessage("Do you want to exit?");
                // Yes goes to DialogChoiceListener kind 0, which finishes Home; No goes to
                // CancelDialogListener, which only cancels the dialog.
                exitDialog.setPositiveButton("Yes", new DialogChoiceListener(context, 0));
                exitDialog.setNegativeButton("No", new CancelDialogListener());
                AlertDialog alertDialog = exitDialog.create();
    //      Show alert dialog
                alertDialog.show();
                return;
            case 1:
                RockPaper rockPaper = (RockPaper) this.target;
                //Start Animation
                Animation sideRightAnimation = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.side_right);
                Animation rightRightAnimation = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.right_right);
                Animation fadeAnimation = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.fade);

                rockPaper.rockButton.startAnimation(sideRightAnimation);
                // Android keeps drawing a view while its animation runs, so each button animates
                // out and then stays hidden once the animation ends.
                rockPaper.rockButton.setVisibility(View.INVISIBLE);
                rockPaper.paperButton.startAnimation(fadeAnimation);
                rockPaper.paperButton.setVisibility(View.INVISIBLE);
                rockPaper.scissorButton.startAnimation(rightRightAnimation);
                rockPaper.scissorButton.setVisibility(View.INVISIBLE);
                //  Disable other buttons when, any one button is clicked
                rockPaper.rockButton.setEnabled(false);
                // Disabled buttons take no clicks, so a further tap cannot start a second timer
                // while this one runs.
                rockPaper.paperButton.setEnabled(false);
                rockPaper.scissorButton.setEnabled(false);
                // The timer starts only after all three buttons are hidden and disabled.
                new PaperChoiceTimer(rockPaper).start();
                return;
            // Any kind other than 0 or 1 falls here and casts the target to p_2.
            default:
                ((z4.p_2)this.target).u();
        }
    }
}
