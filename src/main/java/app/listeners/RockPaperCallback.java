package app.listeners;

import initialization.InitializationListener;

/**
 * Nothing runs when initialization completes.
 */
public final class RockPaperCallback implements InitializationListener {
    @Override
    public final void onInitializationComplete() {
    }
}
