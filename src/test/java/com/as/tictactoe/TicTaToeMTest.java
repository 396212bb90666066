/*
 * Plays the TicTaToeM board through the click, board and endRound helpers of BoardTest, with every
 * mark coming from a click: X first, then O. Tests check win detection on every line, draws,
 * ignored clicks, the rate prompt's three buttons and the interstitial reload. They also check
 * that board, turn and scores survive recreation, including recreation during the pause before a
 * round is scored. Board strings list cells 0 to 8 in order as X, O or - for empty.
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
public class TicTaToeMTest extends BoardTest<TicTaToeM> {

    public TicTaToeMTest() {
        super(TicTaToeM.class);
    }

    @Before
    public void setUp() {
        // coins is static and would otherwise carry an earlier test's reward into this test's coin
        // checks.
        TicTaToeM.coins = 0;
    }

    @Test
    public void playersAlternateAndARowWinsForPlayerOne() {
        start();
        // Clicks alternate marks: cell 0 gets X and cell 3 gets O.
        click(0, 3);
        assertEquals("X--O-----", board());
        click(1, 4, 2);
        assertEquals("XXXOO----", board());
        assertEquals("Player one Won!", ShadowToast.getTextOfLatestToast());
        // The win toast appears at once, but the score changes only after endRound has passed the
        // pause.
        assertEquals("0", text(R.id.youM));
        endRound();
        assertEquals("1", text(R.id.youM));
        assertEquals("0", text(R.id.ComputerM));
        assertEquals("10", text(R.id.textView5));
        assertEquals(10, prefs("Game").getInt("coins", 0));
        assertEquals("---------", board());
        // Started with start() rather than startWithoutPrompt(), the first win brings up the rate
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first click of the new round is an X again.
        click(8);
        assertEquals("--------X", board());
    }

    @Test
    public void everyRowColumnAndDiagonalWins() {
        startWithoutPrompt();
        int[][] lines = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
        for (int n = 0; n < lines.length; n++) {
            int[] line = lines[n];
            // The regex character class removes the line's three digits, leaving six free cells,
            // and O takes the first two. For {0, 4, 8} the free cells are 123567, so the clicks
            // are 0, 1, 4, 2, 8. Two O marks can never form a line, so X wins every pass.
            String free = "012345678".replaceAll("[" + line[0] + line[1] + line[2] + "]", "");
            click(line[0], free.charAt(0) - '0', line[1], free.charAt(1) - '0', line[2]);
            assertEquals("Player one Won!", ShadowToast.getTextOfLatestToast());
            endRound();
            // Each win adds one point, which also shows that every new round starts with X.
            assertEquals(String.valueOf(n + 1), text(R.id.youM));
        }
    }

    @Test
    public void columnOfOWinsForPlayerTwo() {
        startWithoutPrompt();
        // X takes 0, 2 and 3, while O fills column 1, 4, 7 on its third move.
        click(0, 1, 2, 4, 3, 7);
        assertEquals("XOXXO--O-", board());
        assertEquals("Player two Won!", ShadowToast.getTextOfLatestToast());
        endRound();
        assertEquals("1", text(R.id.ComputerM));
        assertEquals("0", text(R.id.youM));
        assertEquals("---------", board());
    }

    @Test
    public void nineMarksWithoutLineAreADraw() {
        startWithoutPrompt();
        click(0, 1, 2, 4, 3, 5, 7, 6);
        // No toast means none of the first eight moves ended the round.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(8);
        assertEquals("XOXXOOOXX", board());
        assertEquals("Game draw!", ShadowToast.getTextOfLatestToast());
        endRound();
        assertEquals("0", text(R.id.youM));
        assertEquals("0", text(R.id.ComputerM));
        // A draw still pays the 10 coins but gives neither side a point.
        assertEquals("10", text(R.id.textView5));
        assertEquals("---------", board());
    }

    @Test
    public void clickOnOccupiedCellIsIgnored() {
        start();
        // The second click on cell 0 neither counts as a move nor passes the turn, so cell 1 then
        // gets O.
        click(0, 0);
        assertEquals(1, a.moveCount);
        click(1);
        assertEquals("XO-------", board());
    }

    @Test
    public void remindMeLaterKeepsThePromptAndNoThanksStopsIt() {
        start();
        click(0, 3, 1, 4, 2);
        endRound();
        // Remind me later keeps Review true in the Rate preferences, so the next win must show a
        // new dialog.
        AlertDialog later = press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(prefs("Rate").getBoolean("Review", false));
        click(0, 3, 1, 4, 2);
        endRound();
        // No thanks stores false. The third win then shows no dialog, so the latest dialog is
        // still this one and no activity is started.
        AlertDialog noThanks = press(DialogInterface.BUTTON_NEGATIVE);
        assertNotSame(later, noThanks);
        assertFalse(prefs("Rate").getBoolean("Review", true));
        assertFalse(noThanks.isShowing());
        click(0, 3, 1, 4, 2);
        endRound();
        assertSame(noThanks, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void rateNowOpensStorePageAndStopsThePrompt() {
        start();
        click(0, 3, 1, 4, 2);
        endRound();
        AlertDialog dialog = press(DialogInterface.BUTTON_POSITIVE);
        // The positive button starts a view intent for the app's store page.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.as.tictactoe", intent.getDataString());
        assertFalse(prefs("Rate").getBoolean("Review", true));
        assertFalse(a.showRateDialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void topImageClosesTheScreen() {
        start();
        a.findViewById(R.id.imageView).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void recreationKeepsBoardTurnAndScores() {
        startWithoutPrompt();
        click(0, 3, 1, 4, 2);
        endRound();
        // X on 0, O on 4 and X on 8 leave O to move.
        click(0, 4, 8);
        controller.recreate();
        a = controller.get();
        assertEquals("X---O---X", board());
        assertEquals("1", text(R.id.youM));
        // After recreation, O takes 1, X takes 2 and O takes 7, completing column 1, 4, 7, so the
        // turn was kept along with the board.
        click(1, 2, 7);
        assertEquals("XOX-O--OX", board());
        assertEquals("Player two Won!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialIsShownWhenRoundEndsAndANewOneLoaded() {
        startWithoutPrompt();
        interstitial.InterstitialAd first = a.interstitialAd;
        assertNotNull(first);
        click(0, 3, 1, 4, 2);
        endRound();
        // The next ad is handed over through a posted task, so the looper is idled before the
        // check.
        shadowOf(getMainLooper()).idle();
        assertNotNull(a.interstitialAd);
        assertNotSame(first, a.interstitialAd);
    }

    @Test
    public void recreationDuringThePauseScoresAndClearsTheRound() {
        startWithoutPrompt();
        click(0, 3, 1, 4, 2);
        // Recreated after the winning move but before endRound, the new screen already shows the
        // point and an empty board.
        controller.recreate();
        a = controller.get();
        assertEquals("---------", board());
        assertEquals("1", text(R.id.youM));
        // Passing the pause afterwards must not score the round a second time or pay its 10 coins
        // twice.
        endRound();
        assertEquals("1", text(R.id.youM));
        assertEquals(10, prefs("Game").getInt("coins", 0));
        click(8);
        assertEquals("--------X", board());
    }
}
