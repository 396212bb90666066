package app.listeners;

/**
 * Two player scores, both zero on creation; nothing here bounds them.
 */
public final class ScoreViewModel extends androidx.lifecycle.g0_2 {

    public int playerOneScore = 0;

    public int playerTwoScore = 0;
}
