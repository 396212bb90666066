/*
 * Moves the player on from the level-complete dialog to the next puzzle.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.as.tictactoe.PuzzleActivity;

// Loads the next level and dismisses the dialog
public final class NextLevelListener implements View.OnClickListener {
    public final PuzzleActivity activity;
    public final Dialog dialog;

    public NextLevelListener(PuzzleActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try{
            // AnswerSubmitListener has already raised currentLevel before this dialog opens, so
            // loading it gives the level after the one just solved.
            activity.loadLevel(PuzzleActivity.currentLevel);
            dialog.dismiss();
            // The input is cleared after the dialog closes so the old answer does not carry into
            // the new level.
            activity.answerInput.getText().clear();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
