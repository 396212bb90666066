package app.listeners;

import androidx.lifecycle.ViewModel;

/**
 * TicTaToeS's board across recreation: the nine marks ("" while empty, "X" or "O"), whose turn it
 * is (the player, X, moves first), the round count and both scores.
 */
public final class GameState extends ViewModel {

    public String cell0Mark = "", cell1Mark = "", cell2Mark = "", cell3Mark = "", cell4Mark = "",
            cell5Mark = "", cell6Mark = "", cell7Mark = "", cell8Mark = "";

    public boolean playerTurn = true;

    public int moveCount = 0;

    public int playerScore = 0;

    public int computerScore = 0;
}
