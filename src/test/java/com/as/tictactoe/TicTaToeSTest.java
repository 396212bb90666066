/*
 * Plays TicTaToeS, where the computer answers each X the player clicks with an O, through the
 * BoardTest helpers. preset writes marks straight into the board so a test can start from a chosen
 * position, and playerWinsRound uses it to win and finish a round in one call. Tests cover the
 * computer's reply rules, wins, draws with saved coins and ignored clicks. They also cover the
 * rate prompt's buttons across rounds and launches, the interstitial reload, and the state kept
 * across recreation.
 */
package com.as.tictactoe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TicTaToeSTest extends BoardTest<TicTaToeS> {

    public TicTaToeSTest() {
        super(TicTaToeS.class);
    }

    @Before
    public void setUp() {
        // The static coins field would otherwise carry rewards over from earlier tests.
        TicTaToeS.coins = 0;
    }

    // Lays marks straight into the board's public state, e.g. "XX-OO----".
    private void preset(String marks) {
        for (int i = 0; i < 9; i++) {
            char c = marks.charAt(i);
            if (c != '-') {
                a.boardButtons[i].setText(String.valueOf(c));
                // Cell state 0 stands for X and 1 for O, matching the text. moveCount is left
                // untouched, so a test must set it when the count matters.
                a.cellStates[i] = c == 'X' ? 0 : 1;
            }
        }
    }

    /**
     * X already holds 0 and 1 and O holds 3 and 4, so clicking 2 completes the top row. endRound
     * then scores the round and clears the board.
     */
    private void playerWinsRound() {
        preset("XX-OO----");
        click(2);
        endRound();
    }

    private static AlertDialog prompt() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void playerMoveIsAnsweredByOneComputerO() {
        start();
        click(4);
        String b = board();
        assertEquals('X', b.charAt(4));
        // Counts O marks as the length lost when they are removed: there is exactly one reply per
        // player move.
        assertEquals(1, b.length() - b.replace("O", "").length());
        // moveCount counts only the player's moves, and the turn has come back to the player.
        assertEquals(1, a.moveCount);
        assertTrue(a.playerTurn);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerLineWinsThenScoreCoinsAndClearBoardAfterASecond() {
        start();
        preset("XX-OO----");
        click(2);
        assertEquals("Player one Won!", ShadowToast.getTextOfLatestToast());
        assertEquals("XXXOO----", board());
        assertEquals("0", text(R.id.youM));
        endRound();
        assertEquals("1", text(R.id.youM));
        assertEquals("0", text(R.id.ComputerM));
        assertEquals("10", text(R.id.textView5));
        assertEquals(10, prefs("Game").getInt("coins", 0));
        assertEquals("---------", board());
        assertTrue(prompt().isShowing());
    }

    @Test
    public void computerCompletesItsDiagonalAndWins() {
        startWithoutPrompt();
        preset("OXX-O----");
        click(3);
        // X on 3 threatens no line, so the computer puts O on 8 and completes the diagonal 0, 4,
        // 8.
        assertEquals("OXXXO---O", board());
        assertEquals("Computer Won!", ShadowToast.getTextOfLatestToast());
        endRound();
        assertEquals("1", text(R.id.ComputerM));
        assertEquals("0", text(R.id.youM));
        assertEquals("---------", board());
    }

    @Test
    public void fifthRoundWithoutLineIsDrawAndCoinsAddToSavedOnes() {
        prefs("Game").edit().putInt("coins", 50).commit();
        startWithoutPrompt();
        assertEquals("50", text(R.id.textView5));
        // Three X and three O are already placed, and moveCount is set to match the three player
        // moves.
        preset("XOX-OO-X-");
        a.moveCount = 3;
        click(3);
        // The computer's O goes to 6, closing X's column 0, 3, 6, and no line is formed.
        assertEquals("XOXXOOOX-", board());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The fifth X fills the last free cell without forming a line, which makes the draw.
        click(8);
        assertEquals("Game draw!", ShadowToast.getTextOfLatestToast());
        endRound();
        assertEquals("0", text(R.id.youM));
        assertEquals("0", text(R.id.ComputerM));
        // The 10 coins are added to the 50 read from preferences at start.
        assertEquals("60", text(R.id.textView5));
        assertEquals(60, prefs("Game").getInt("coins", 0));
        assertEquals("---------", board());
    }

    @Test
    public void computerBlocksAnOpenLineOfTwoX() {
        start();
        click(0);
        int o = board().indexOf('O');
        // The pair depends on the computer's first reply. If O is not in the top row, X on 1
        // threatens row 0, 1, 2 and the block must land on 2. Otherwise X on 3 threatens column 0,
        // 3, 6 and the block must land on 6.
        int[] pair = (o != 1 && o != 2) ? new int[]{1, 2} : new int[]{3, 6};
        click(pair[0]);
        assertEquals('O', board().charAt(pair[1]));
    }

    @Test
    public void computerTakesFirstFreeCellWhenNoLineIsOpen() {
        start();
        preset("X---O----");
        click(8);
        // X holds 0 and 8 and O holds 4, so no line has two X and a gap, and O has only one mark.
        // The reply therefore goes to cell 1, the lowest free index.
        assertEquals("XO--O---X", board());
    }

    @Test
    public void clickOnOccupiedCellIsIgnored() {
        start();
        click(4);
        String before = board();
        // Both the cell holding X and the cell holding the computer's O are clicked, and neither
        // click changes the board or moveCount.
        click(4);
        click(before.indexOf('O'));
        assertEquals(before, board());
        assertEquals(1, a.moveCount);
    }

    @Test
    public void rateNowOpensStorePageAndStopsThePrompt() {
        start();
        playerWinsRound();
        AlertDialog dialog = press(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.as.tictactoe", intent.getDataString());
        assertFalse(prefs("Rate").getBoolean("Review", true));
        assertFalse(dialog.isShowing());
        playerWinsRound();
        // After Rate now, a later win opens no new prompt.
        assertSame(dialog, prompt());
    }

    @Test
    public void noThanksStopsThePromptNowAndOnNextLaunch() {
        start();
        playerWinsRound();
        AlertDialog dialog = press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs("Rate").getBoolean("Review", true));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        playerWinsRound();
        assertSame(dialog, prompt());
        // A second start() builds the screen again, and the stored false keeps the prompt off
        // there too.
        start();
        playerWinsRound();
        assertSame(dialog, prompt());
    }

    @Test
    public void remindMeLaterKeepsThePromptForNextRound() {
        start();
        playerWinsRound();
        AlertDialog dialog = press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(prefs("Rate").getBoolean("Review", false));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        playerWinsRound();
        // Remind me later leaves the prompt on, so the next win opens a new dialog.
        assertNotSame(dialog, prompt());
        assertTrue(prompt().isShowing());
    }

    @Test
    public void topImageClosesTheScreen() {
        start();
        a.findViewById(R.id.imageView).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void recreationKeepsBoardRoundCountAndScores() {
        startWithoutPrompt();
        playerWinsRound();
        click(4);
        String before = board();
        controller.recreate();
        a = controller.get();
        assertEquals(before, board());
        assertEquals("1", text(R.id.youM));
        // The player's move count survives recreation along with the board and the score.
        assertEquals(1, a.moveCount);
        click(before.indexOf('-'));
        String after = board();
        // The computer still answers after recreation, so a second O now sits on the board.
        assertEquals(2, after.length() - after.replace("O", "").length());
    }

    @Test
    public void interstitialIsShownWhenRoundEndsAndANewOneLoaded() {
        startWithoutPrompt();
        interstitial.InterstitialAd first = a.interstitialAd;
        assertNotNull(first);
        playerWinsRound();
        // The new ad is handed over through a posted task, so the looper is idled first.
        shadowOf(getMainLooper()).idle();
        assertNotNull(a.interstitialAd);
        assertNotSame(first, a.interstitialAd);
    }

    @Test
    public void recreationDuringThePauseScoresAndClearsTheRound() {
        startWithoutPrompt();
        preset("XX-OO----");
        click(2);
        // Recreated after the winning click but before endRound, the new screen already holds the
        // point and an empty board.
        controller.recreate();
        a = controller.get();
        assertEquals("---------", board());
        assertEquals("1", text(R.id.youM));
        // Passing the pause must not add a second point or a second 10 coins.
        endRound();
        assertEquals("1", text(R.id.youM));
        assertEquals(10, prefs("Game").getInt("coins", 0));
    }
}
