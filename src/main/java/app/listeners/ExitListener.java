/*
 * Holds the PuzzleActivity passed at construction and calls finish on it for any click, ignoring
 * which view was tapped.
 */
package app.listeners;

import android.view.View;

import com.as.tictactoe.PuzzleActivity;

/**
 * Finishes the puzzle activity on click.
 */
public final class ExitListener implements View.OnClickListener {

    public final PuzzleActivity activity;

    public ExitListener(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
