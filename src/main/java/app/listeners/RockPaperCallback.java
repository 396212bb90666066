package app.listeners;

import com.as.tictactoe.RockPaper;
import initialization.InitializationListener;

/**
 * Nothing runs when initialization completes; the body only reads a static score.
 */
public final class RockPaperCallback implements InitializationListener {
    @Override // initialization.InitializationListener
    public final void onInitializationComplete() {
        int score = RockPaper.computerScore;
    }
}
