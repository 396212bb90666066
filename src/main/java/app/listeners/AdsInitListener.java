package app.listeners;

import com.as.tictactoe.TicTaToeS;
import initialization.InitializationListener;

/**
 * Nothing runs when initialization completes; the body only reads a static value.
 */
public final class AdsInitListener implements InitializationListener {
    @Override // initialization.InitializationListener
    public final void onInitializationComplete() {
        int coins = TicTaToeS.coins;
    }
}
