package app.listeners;

import android.view.View;

import com.as.tictactoe.TicTaToeS;

/**
 * Finishes the TicTaToeS activity on click; coins are read but never changed.
 */
public final class TicTaToeSExitListener implements View.OnClickListener {
    public final TicTaToeS activity;

    public TicTaToeSExitListener(TicTaToeS ticTaToeS) {
        this.activity = ticTaToeS;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int coins = TicTaToeS.coins;
        this.activity.finish();
    }
}
