package app.listeners;

import androidx.lifecycle.ViewModel;

/**
 * TicTaToeM's board across recreation: the nine marks ("" while empty, "X" or "O"), whose turn it
 * is (X moves first), the move count and both scores.
 */
public final class GameViewModel extends ViewModel {

    public String mark0 = "", mark1 = "", mark2 = "", mark3 = "", mark4 = "", mark5 = "", mark6 = "",
            mark7 = "", mark8 = "";

    public boolean xTurn = true;

    public int moveCount = 0;

    public int playerScore = 0;

    public int computerScore = 0;
}
