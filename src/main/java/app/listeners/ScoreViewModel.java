package app.listeners;

/**
 * Two player scores, both zero on creation; nothing here bounds them.
 */
public final class ScoreViewModel extends androidx.lifecycle.ViewModel {

    public int scoreA = 0;

    public int scoreB = 0;
}
