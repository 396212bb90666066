/*
 * Drives the rock-paper-scissors activity on Robolectric's paused main looper. Tests click the
 * choice images and step the clock to check each round's timing, scoring, match end, dialogs, ad
 * reloads and the state kept across recreation. setUp zeros the static scores, stores 20 coins and
 * builds the activity. advance and idle step the main looper, so delayed round steps and posted ad
 * loads run only when a test moves time. finishMatch pushes a chosen side to the match point and
 * returns the end dialog, which assertMatchEnd and the dialog tests then inspect.
 */
package com.as.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RockPaperTest {
    /**
     * Drawables in button order, so index 0, 1 and 2 mean rock, paper and scissors, both for the
     * buttons arrays and for decoding a shown image through indexOf.
     */
    private static final List<Integer> PICKS = List.of(R.drawable.rock, R.drawable.paper, R.drawable.scsissor);
    private ActivityController<RockPaper> controller;
    private RockPaper game;

    @Before
    public void setUp() {
        // The scores are static, so they outlive the previous test's activity and must be zeroed
        // before a new one is built.
        RockPaper.playerScore = 0;
        RockPaper.computerScore = 0;
        // With 20 coins saved here, the expected total after a match's reward is 30.
        RuntimeEnvironment.getApplication().getSharedPreferences("Game", Context.MODE_PRIVATE)
                .edit().putInt("coins", 20).commit();
        controller = Robolectric.buildActivity(RockPaper.class).setup();
        game = controller.get();
        // Runs the tasks posted during creation, including the posted delivery of a loaded
        // interstitial ad, so interstitialAd is already set when a test starts.
        idle();
    }

    @Test
    public void eachChoiceHidesLocksShowsBothPicksThenComesBack() {
        ImageView[] buttons = {game.rockButton, game.paperButton, game.scissorButton};
        // Each pass must end with the buttons shown and enabled again, or the next click would
        // land on a disabled button.
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            for (ImageView b : buttons) {
                assertEquals(View.INVISIBLE, b.getVisibility());
                assertFalse(b.isEnabled());
            }
            // The picks appear 3000 ms after the click and the round resets 3000 ms after that, so
            // 6000 ms covers one whole round.
            advance(3000);
            assertEquals(View.VISIBLE, game.playerChoiceImage.getVisibility());
            assertEquals(View.VISIBLE, game.computerChoiceImage.getVisibility());
            assertEquals(PICKS.get(i).intValue(), shown(game.playerChoiceImage));
            advance(3000);
            for (ImageView b : buttons) {
                assertEquals(View.VISIBLE, b.getVisibility());
                assertTrue(b.isEnabled());
            }
            assertEquals(View.INVISIBLE, game.playerChoiceImage.getVisibility());
            assertEquals(View.INVISIBLE, game.computerChoiceImage.getVisibility());
        }
    }

    @Test
    public void everyPairingScoresTheRightSide() {
        ImageView[] buttons = {game.rockButton, game.paperButton, game.scissorButton};
        int player = 0;
        int computer = 0;
        Set<String> seen = new HashSet<>();
        // The test does not choose the computer's pick, so rounds repeat until all nine
        // player/computer pairings have been seen. The 300 cap ends the loop, and the final check
        // fails if some pairing never came up.
        for (int round = 0; round < 300 && seen.size() < 9; round++) {
            int mine = round % 3;
            buttons[mine].performClick();
            advance(3000);
            // Reads the computer's pick back from the resource id its image was created from.
            int theirs = PICKS.indexOf(shown(game.computerChoiceImage));
            assertTrue(theirs >= 0);
            seen.add(mine + "-" + theirs);
            // A pick beats the one just before it in PICKS, wrapping around: paper 1 beats rock 0,
            // scissors 2 beat paper 1, and rock 0 beats scissors 2 because (2 + 1) % 3 is 0. Equal
            // picks score for nobody.
            if (mine == (theirs + 1) % 3) {
                player++;
            } else if (theirs == (mine + 1) % 3) {
                computer++;
            }
            // Names the pairing in every failure message, so a wrong scoring rule shows which
            // picks caused it.
            String pairing = "player " + mine + " computer " + theirs;
            assertEquals(pairing, player, RockPaper.playerScore);
            assertEquals(pairing, computer, RockPaper.computerScore);
            assertEquals(pairing, String.valueOf(player), game.playerScoreView.getText().toString());
            assertEquals(pairing, String.valueOf(computer), game.computerScoreView.getText().toString());
            assertEquals(pairing, player, game.viewModel.playerScore);
            assertEquals(pairing, computer, game.viewModel.computerScore);
            // Plays out the rest of the round so the buttons are enabled for the next click.
            advance(3000);
        }
        assertEquals(9, seen.size());
    }

    @Test
    public void playerReachingThreeEndsMatchWithWinRewardAndAd() {
        assertMatchEnd(true, "You Win", game.playerScoreView);
    }

    @Test
    public void computerReachingThreeEndsMatchWithLoseRewardAndAd() {
        assertMatchEnd(false, "You Lose", game.computerScoreView);
    }

    @Test
    public void exitButtonOfBothDialogsClosesTheScreen() {
        // R.id.button is the dialog's exit, and pressing it finishes the activity.
        finishMatch(true).findViewById(R.id.button).performClick();
        assertTrue(game.isFinishing());

        // Calling setUp again zeros the scores and builds a new activity, so the lose dialog comes
        // from a fresh match.
        setUp();
        finishMatch(false).findViewById(R.id.button).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void playAgainOfBothDialogsResetsTheMatchAndReloadsTheAd() {
        for (boolean playerWins : new boolean[] {true, false}) {
            setUp();
            Dialog dialog = finishMatch(playerWins);
            // First runs the reload posted by the match-end ad's dismissal, so that load cannot be
            // mistaken for one started by play again.
            idle();
            // With the field cleared, only a load started by pressing play again can fill it.
            game.interstitialAd = null;
            dialog.findViewById(R.id.button2).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(game.isFinishing());
            assertEquals(0, RockPaper.playerScore);
            assertEquals(0, RockPaper.computerScore);
            assertEquals("0", game.playerScoreView.getText().toString());
            assertEquals("0", game.computerScoreView.getText().toString());
            // The new ad is handed over through a posted task, so the looper must run before the
            // field is checked.
            idle();
            assertNotNull(game.interstitialAd);
        }
    }

    @Test
    public void recreationAfterPlayAgainKeepsTheNewMatchAtZero() {
        finishMatch(true).findViewById(R.id.button2).performClick();
        // Recreating the activity must not bring back the finished match's 3 points.
        game = controller.recreate().get();
        assertEquals("0", game.playerScoreView.getText().toString());
        assertEquals("0", game.computerScoreView.getText().toString());
    }

    @Test
    public void recreationKeepsTheScores() {
        // Rock is clicked until either side scores, since draws leave both sides at 0. Each 6000
        // ms step lets a round reveal and reset before the next click.
        for (int round = 0; round < 100 && RockPaper.playerScore + RockPaper.computerScore == 0; round++) {
            game.rockButton.performClick();
            advance(6000);
        }
        String player = game.playerScoreView.getText().toString();
        String computer = game.computerScoreView.getText().toString();
        // Guards against the loop ending after 100 draws, which would leave the recreation check
        // proving nothing.
        assertFalse(player.equals("0") && computer.equals("0"));
        game = controller.recreate().get();
        assertEquals(player, game.playerScoreView.getText().toString());
        assertEquals(computer, game.computerScoreView.getText().toString());
        assertEquals(player, String.valueOf(RockPaper.playerScore));
        assertEquals(computer, String.valueOf(RockPaper.computerScore));
    }

    @Test
    public void homeImageClosesTheScreen() {
        game.findViewById(R.id.imageView).performClick();
        assertTrue(game.isFinishing());
    }

    // Sets the chosen side one point from 3 before each round until that side scores the match point.
    private Dialog finishMatch(boolean playerWins) {
        for (int round = 0; round < 100; round++) {
            // Both scores are reset before every attempt, because a lost or drawn round leaves the
            // match unfinished and may give the other side a point. With the chosen side at 2, one
            // winning round brings it to 3.
            RockPaper.playerScore = playerWins ? 2 : 0;
            RockPaper.computerScore = playerWins ? 0 : 2;
            game.rockButton.performClick();
            // 2999 ms stops 1 ms before the picks are revealed at 3000 ms.
            advance(2999);
            // Stops right after the round is scored, before anything it posts has run.
            for (int task = 0; task < 50 && game.computerChoiceImage.getVisibility() != View.VISIBLE; task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // A draw, or a round the other side won, leaves the target below 3, so the round is
            // played out and a new attempt starts.
            if ((playerWins ? RockPaper.playerScore : RockPaper.computerScore) == 3) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                return dialog;
            }
            advance(3000);
        }
        // Reached only if 100 rounds pass without the chosen side winning one.
        fail("the match never ended");
        return null;
    }

    /**
     * Checks the end of a match for the given side: the status text, the winner's score of 3, and
     * 10 coins added to the 20 stored in setUp, in both the view and the preferences. It also
     * checks a 1200 ms vibration and that the shown ad is replaced by a newly loaded one.
     */
    private void assertMatchEnd(boolean playerWins, String status, TextView winnerScore) {
        InterstitialAd firstAd = game.interstitialAd;
        assertNotNull(firstAd);
        Dialog dialog = finishMatch(playerWins);
        assertEquals(status, ((TextView) dialog.findViewById(R.id.status)).getText().toString());
        assertEquals("3", winnerScore.getText().toString());
        assertEquals("30", game.coinsView.getText().toString());
        assertEquals(30, RuntimeEnvironment.getApplication()
                .getSharedPreferences("Game", Context.MODE_PRIVATE).getInt("coins", 0));
        assertEquals(1200, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The shown ad clears the field, and its dismissal loads the next one.
        assertNull(game.interstitialAd);
        idle();
        assertNotNull(game.interstitialAd);
        // A different instance shows that a new load happened, rather than the old ad being kept.
        assertNotSame(firstAd, game.interstitialAd);
    }

    private static int shown(ImageView view) {
        // Robolectric's shadow keeps the resource id a drawable was created from, which is how a
        // shown pick is matched against PICKS.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void advance(long millis) {
        // Runs every main-looper task due within the given time and moves the paused clock
        // forward, so round steps posted with delays run in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void idle() {
        // Runs only tasks that are already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
