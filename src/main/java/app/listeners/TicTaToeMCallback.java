package app.listeners;

import com.as.tictactoe.TicTaToeM;
import initialization.InitializationListener;

/**
 * Nothing runs when initialization completes; the body only reads a static value.
 */
public final class TicTaToeMCallback implements InitializationListener {
    @Override // initialization.InitializationListener
    public final void onInitializationComplete() {
        int coins = TicTaToeM.coins;
    }
}
