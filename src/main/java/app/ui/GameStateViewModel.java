package app.ui;

import androidx.lifecycle.x;

/**
 * Holds win and loss counts, both starting at zero.
 */
public class GameStateViewModel extends x {
    public int winCount = 0;
    public int lossCount = 0;
}
