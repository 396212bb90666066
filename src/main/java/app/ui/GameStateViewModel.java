/*
 * Keeps win and loss counts, both starting at zero, across configuration changes.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

public class GameStateViewModel extends ViewModel {
    public int winCount = 0;
    public int lossCount = 0;
}
