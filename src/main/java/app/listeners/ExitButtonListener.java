/*
 * Finishes the given PuzzleActivity when the view this listener is attached to is clicked, with no
 * confirmation step.
 */
package app.listeners;

import android.view.View;

import com.as.tictactoe.PuzzleActivity;

public final class ExitButtonListener implements View.OnClickListener {
    public final PuzzleActivity activity;

    public ExitButtonListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
//Handle exit button click
        activity.finish();
    }
}
