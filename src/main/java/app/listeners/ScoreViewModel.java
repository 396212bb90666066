package app.listeners;

/**
 * The computer.s and the player.s scores, both zero on creation; nothing here bounds them.
 */
public final class ScoreViewModel extends androidx.lifecycle.ViewModel {

    public int computerScore = 0;

    public int playerScore = 0;
}
