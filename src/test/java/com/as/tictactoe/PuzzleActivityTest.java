/*
 * Robolectric tests of the word-puzzle screen. start stores a coin balance in the "Game"
 * preferences, launches PuzzleActivity with a "level" extra and idles the looper, so work posted
 * at startup has run before a test acts. The tests type into answerInput, click buttons, then
 * inspect the latest dialog, the snackbar, the static PuzzleActivity.coins and the stored "coins"
 * and "levels". Together they fix these rules: a right answer pays 10 coins and unlocks the next
 * level. A first-letter hint costs 10 coins and revealing the answer costs 30. A rewarded ad
 * reveals the answer for free. Levels outside 1-50 load nothing.
 */
package com.as.tictactoe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rewarded.RewardedAd;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {

    /**
     * This one file holds both the coin balance and the highest unlocked level.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Game", Context.MODE_PRIVATE);
    }

    /**
     * The balance is committed before the activity is built, so the new screen starts with it.
     */
    private static PuzzleActivity start(int level, int coins) {
        prefs().edit().putInt("coins", coins).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
                .putExtra("level", level);
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(PuzzleActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so that a snackbar shown by the preceding click is attached before the lookup.
     */
    private static String snackbarText(PuzzleActivity activity) {
        idle();
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * getLatestDialog returns the most recent dialog of the whole test, not only one opened by
     * this submit. So null means no dialog has appeared yet, and a dialog from an earlier step can
     * come back again.
     */
    private static Dialog submit(PuzzleActivity activity, String answer) {
        activity.answerInput.setText(answer);
        activity.findViewById(R.id.submit).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the screen button, then the dialog's confirm_button, and returns the dialog so the
     * caller can see whether it stayed open.
     */
    private static Dialog openAndConfirm(PuzzleActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_button).performClick();
        return dialog;
    }

    @Test
    public void showsTheLevelAndTheCoins() {
        PuzzleActivity activity = start(3, 25);
        assertEquals("Level 3", text(activity, R.id.textView9));
        assertEquals("M   I   T   E", text(activity, R.id.textView7));
        assertEquals("A VALUABLE THING", text(activity, R.id.textView8));
        assertEquals("25", text(activity, R.id.textView5));
    }

    @Test
    public void emptyOrWrongAnswerSaysSoAndChangesNothing() {
        PuzzleActivity activity = start(1, 5);
        // Whitespace alone counts as empty, and neither attempt opens a dialog.
        assertNull(submit(activity, "   "));
        assertEquals("Answer is Empty!", snackbarText(activity));
        assertNull(submit(activity, "apples"));
        assertEquals("Oops! Try Another One", snackbarText(activity));
        assertEquals(5, PuzzleActivity.coins);
        // A failed answer writes no "levels" key at all.
        assertFalse(prefs().contains("levels"));
    }

    @Test
    public void rightAnswerShowsAdPaysSavesAndOpensLevelCompleteDialog() {
        PuzzleActivity activity = start(1, 5);
        // Surrounding spaces and mixed case are accepted. The balance goes from 5 to 15 on screen
        // and in storage, and solving level 1 stores 2.
        Dialog dialog = submit(activity, "  ApPlE ");
        // Showing the interstitial clears the field until the next one loads.
        assertNull(activity.interstitialAd);
        assertTrue(dialog.isShowing());
        assertEquals("15", text(activity, R.id.textView5));
        assertEquals(15, prefs().getInt("coins", -1));
        assertEquals(2, prefs().getInt("levels", -1));
        // Once the looper idles, a newly loaded interstitial fills the field again.
        idle();
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void rightAnswerWithNoAdLoadedStillCompletesTheLevel() {
        PuzzleActivity activity = start(1, 0);
        // Clearing the field acts like a failed ad load; the level still completes and 0 + 10
        // gives 10.
        activity.interstitialAd = null;
        Dialog dialog = submit(activity, "apple");
        assertTrue(dialog.isShowing());
        assertEquals(10, prefs().getInt("coins", -1));
    }

    @Test
    public void nextLoadsTheNextLevelAndClearsTheInput() {
        PuzzleActivity activity = start(2, 0);
        Dialog dialog = submit(activity, "orange");
        // confirm_button is the Next button here. Level 3's answer being accepted afterwards shows
        // that level 3's data is now active.
        dialog.findViewById(R.id.confirm_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Level 3", text(activity, R.id.textView9));
        assertEquals("", activity.answerInput.getText().toString());
        assertNotNull(submit(activity, "time"));
    }

    @Test
    public void levelFiftyIsReachedAndHasOnlyExit() {
        // Starting from level 49, solve it, press Next to reach level 50, then solve that: 0 + 10
        // + 10 gives 20. The final dialog hides confirm_button, so cancel is the only way out, and
        // it finishes the screen.
        PuzzleActivity activity = start(49, 0);
        submit(activity, "mirage").findViewById(R.id.confirm_button).performClick();
        assertEquals("Level 50", text(activity, R.id.textView9));
        Dialog last = submit(activity, "joyful");
        assertTrue(last.isShowing());
        assertEquals(View.GONE, last.findViewById(R.id.confirm_button).getVisibility());
        assertEquals(20, prefs().getInt("coins", -1));
        last.findViewById(R.id.cancel_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelOutsideOneToFiftyLeavesTheScreenAsItWas() {
        PuzzleActivity activity = start(3, 0);
        // Neither out-of-range call changes the title or the answer in force, since level 3's
        // answer still opens a dialog.
        activity.loadLevel(0);
        activity.loadLevel(51);
        assertEquals("Level 3", text(activity, R.id.textView9));
        Dialog solved = submit(activity, "time");
        assertNotNull(solved);

        // Level 51 leaves the title empty. The submit opens no new dialog, so the earlier one
        // comes back, and the balance stays at the 0 stored for this start.
        PuzzleActivity outside = start(51, 0);
        assertEquals("", text(outside, R.id.textView9));
        assertSame(solved, submit(outside, "time"));
        assertEquals(0, PuzzleActivity.coins);
    }

    @Test
    public void everyLevelsLettersAreItsAnswersLetters() {
        PuzzleActivity activity = start(1, 0);
        // Index 1 of each level's list holds the spaced letters and index 3 the answer. Sorting
        // both in upper case makes them equal only when they use the same letters: "M   I   T   E"
        // and "time" both give "EIMT".
        assertEquals(50, activity.levels.size());
        for (int level = 1; level <= 50; level++) {
            List<?> data = (List<?>) activity.levels.get("level" + level);
            char[] letters = ((String) data.get(1)).replace(" ", "").toUpperCase().toCharArray();
            char[] answer = ((String) data.get(3)).toUpperCase().toCharArray();
            Arrays.sort(letters);
            Arrays.sort(answer);
            assertEquals("level " + level, new String(answer), new String(letters));
        }
    }

    @Test
    public void exactlyTenCoinsBuyTheFirstLetterAndThirtyTheAnswer() {
        // button buys the first letter, button1 the whole answer, and textView12 shows what was
        // bought.
        PuzzleActivity activity = start(3, 10);
        Dialog hint = openAndConfirm(activity, R.id.button);
        assertTrue(hint.isShowing());
        assertEquals("T", text(hint, R.id.textView12));
        assertEquals("0", text(activity, R.id.textView5));
        assertEquals(0, prefs().getInt("coins", -1));
        // The screen is already running, so the static balance is set directly instead of through
        // preferences.
        PuzzleActivity.coins = 30;
        Dialog reveal = openAndConfirm(activity, R.id.button1);
        assertTrue(reveal.isShowing());
        assertEquals("TIME", text(reveal, R.id.textView12));
        assertEquals("TIME", activity.answerInput.getText().toString());
        assertEquals(0, PuzzleActivity.coins);
    }

    @Test
    public void fewerCoinsBuyNothing() {
        PuzzleActivity activity = start(3, 9);
        Dialog hint = openAndConfirm(activity, R.id.button);
        // 9 is below the 10-coin price, so the dialog closes without a purchase.
        assertFalse(hint.isShowing());
        assertEquals("No enough coins", snackbarText(activity));
        assertEquals("9", text(activity, R.id.textView5));
        PuzzleActivity.coins = 29;
        // 29 is below 30: the balance stays, the input stays empty and storage keeps 9.
        Dialog reveal = openAndConfirm(activity, R.id.button1);
        assertFalse(reveal.isShowing());
        assertEquals(29, PuzzleActivity.coins);
        assertEquals("", activity.answerInput.getText().toString());
        assertEquals(9, prefs().getInt("coins", -1));
    }

    @Test
    public void rewardedAdRevealsTheAnswerAndAnotherAdLoads() {
        PuzzleActivity activity = start(3, 5);
        // The ad loaded at startup is kept so it can be compared with the one loaded after
        // showing.
        RewardedAd first = activity.rewardedAd;
        openAndConfirm(activity, R.id.button2);
        // The reward result is a new dialog after the confirm dialog, so it is fetched again.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("TIME", text(reward, R.id.textView12));
        assertEquals("TIME", activity.answerInput.getText().toString());
        assertEquals(5, PuzzleActivity.coins);
        idle();
        assertNotNull(activity.rewardedAd);
        // A different instance shows that a new ad was loaded rather than the shown one being
        // kept.
        assertNotSame(first, activity.rewardedAd);
    }

    @Test
    public void watchAdWithNoneLoadedSaysTryAgain() {
        PuzzleActivity activity = start(3, 5);
        activity.rewardedAd = null;
        Dialog dialog = openAndConfirm(activity, R.id.button2);
        assertFalse(dialog.isShowing());
        // With no rewarded ad, the confirm dialog closes and only the retry message appears.
        assertEquals("Ad not loaded yet. Try again", snackbarText(activity));
    }

    @Test
    public void questionImageExplainsCoins() {
        PuzzleActivity activity = start(1, 0);
        activity.findViewById(R.id.imageView2).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Coins", dialog.getTitle().toString());
        assertEquals(activity.getString(R.string.faq), dialog.getMessage().toString());
    }

    @Test
    public void backClosesTheScreen() {
        PuzzleActivity activity = start(1, 0);
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelCompleteDialogClosesOnlyByNextOrExit() {
        Dialog dialog = submit(start(1, 0), "apple");
        // A back press must leave the level-complete dialog open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void replayingAnEarlierLevelKeepsTheSavedProgress() {
        // Solving level 2 while 5 is stored leaves 5, so a replay never lowers saved progress.
        prefs().edit().putInt("levels", 5).commit();
        submit(start(2, 0), "orange");
        assertEquals(5, prefs().getInt("levels", -1));
    }
}
