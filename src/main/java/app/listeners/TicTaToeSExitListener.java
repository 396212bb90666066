/*
 * Keeps the TicTaToeS instance given to the constructor and ends it through finish whenever the
 * attached view is clicked.
 */
package app.listeners;

import android.view.View;

import com.as.tictactoe.TicTaToeS;

/**
 * Finishes the TicTaToeS activity on click.
 */
public final class TicTaToeSExitListener implements View.OnClickListener {
    public final TicTaToeS activity;

    public TicTaToeSExitListener(TicTaToeS ticTaToeS) {
        this.activity = ticTaToeS;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
