package app.listeners;

import android.view.View;

import com.as.tictactoe.PuzzleActivity;

/**
 * Finishes the puzzle activity on click; coins are read but never changed.
 */
public final class ExitListener implements View.OnClickListener {

    public final PuzzleActivity activity;

    public ExitListener(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int coinCount = PuzzleActivity.coins;
        this.activity.finish();
    }
}
