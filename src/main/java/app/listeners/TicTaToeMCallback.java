package app.listeners;

import initialization.InitializationListener;

/**
 * Nothing runs when initialization completes.
 */
public final class TicTaToeMCallback implements InitializationListener {
    @Override
    public final void onInitializationComplete() {
    }
}
