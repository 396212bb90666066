/*
 * Handles two puzzle-screen buttons, picked by mode. Mode 0 checks the typed answer. On a match it
 * raises the static level, pays 10 coins, saves the coins and the best level reached, and opens a
 * level-complete dialog whose next button loads the new level through LevelDialogListener. Any
 * other mode is the confirm button of the watch-ad dialog built by RevealDialogListener: it shows
 * the rewarded ad if one is loaded and then dismisses that dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;
import com.google.android.material.snackbar.Snackbar;

import ads.AdCounter;


public final class AnswerCheckListener
        implements View.OnClickListener {
    public final PuzzleActivity activity;

    /**
     * Holds a SharedPreferences.Editor in mode 0 and a Dialog in any other mode. The casts in
     * onClick run outside the try blocks, so a wrong type throws ClassCastException to the caller.
     */
    public final Object dialog;

    public final int mode;

    public final View view;


    @Override

    public final void onClick(View p1) {
        switch (this.mode) {
            default:
                // Show the rewarded ad that reveals the answer
                var puzzleActivity = this.activity;
                var constraintLayout = this.view;
                var confirmDialog = (Dialog) this.dialog;
                if (puzzleActivity.rewardedAd.isAdLoaded()) {
                    puzzleActivity.rewardedAd.show();
                } else {
                    Snackbar.make(constraintLayout, "Ad not loaded yet. Try again", -1).show();
                }
                // Reached in both branches, so the confirm dialog closes whether or not the ad
                // played.
                confirmDialog.dismiss();
                return;
            case 0:
            puzzleActivity = this.activity;
            constraintLayout = this.view;
            var sharedPreferences = (SharedPreferences.Editor) this.dialog;
            try {
                // Only the input is trimmed, and both sides are lowercased: " Cat " becomes "cat",
                // which equals a stored "CAT" once that is lowercased.
                String toLowerCase = puzzleActivity.answerInput.getText().toString().toLowerCase().trim();
                // Tested after trimming, so input made only of spaces counts as empty.
                if (toLowerCase.isEmpty()) {
                    Snackbar.make(constraintLayout, "Answer is Empty!", -1).show();
                } else if (toLowerCase.equals(puzzleActivity.answer.toLowerCase())) {
                    // The interstitial is shown on every other correct answer
                    if ((AdCounter.showAd = !AdCounter.showAd) && puzzleActivity.interstitialAd.isAdLoaded()) {
                        puzzleActivity.interstitialAd.show();
                    }
                    // Incremented before the dialog opens, so LevelDialogListener's
                    // loadLevel(PuzzleActivity.level) loads the next puzzle: solving level 3
                    // leaves level at 4.
                    PuzzleActivity.level++;
                    Dialog levelCompleteDialog = new Dialog(puzzleActivity);
                    // Must be requested before setContentView.
                    levelCompleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable: closing it without next or close would leave the solved
                    // level on screen to be paid again.
                    levelCompleteDialog.setCancelable(false);
                    levelCompleteDialog.setContentView(R.layout.level_complete_dialog);
                    Button nextButton = levelCompleteDialog.findViewById(R.id.confirm_button);
                    Button closeButton = levelCompleteDialog.findViewById(R.id.cancel_button);
                    PuzzleActivity.coins = PuzzleActivity.coins + 10;
                    puzzleActivity.updateCoinsText();
                    sharedPreferences.putInt("coins", PuzzleActivity.coins);
                    // A replayed level does not lower the count already saved.
                    sharedPreferences.putInt("levels", Math.max(PuzzleActivity.level,
                            puzzleActivity.getSharedPreferences("Game", Context.MODE_PRIVATE).getInt("levels", 1)));
                    sharedPreferences.apply();
                    // Solving level 50 leaves level at 51, so the next button is hidden and only
                    // the close button remains.
                    if (PuzzleActivity.level <= 50) {

                        nextButton.setOnClickListener(new LevelDialogListener(puzzleActivity, levelCompleteDialog, 0));
                    } else {
                        nextButton.setVisibility(View.GONE);
                    }
                    closeButton.setOnClickListener(new PuzzleActionListener(puzzleActivity, 1));
                    levelCompleteDialog.show();
                } else {
                    Snackbar.make(constraintLayout, "Oops! Try Another One", -1).show();
                }
            } catch (Exception e) {
                // Any failure while checking is only printed, and the user gets no message.
                e.printStackTrace();
            }
            return;
        }
    }

    public AnswerCheckListener(PuzzleActivity puzzleActivity, View constraintLayout, Object sharedPreferences, int mode) {
        this.mode = mode;
        this.activity = puzzleActivity;
        this.view = constraintLayout;
        this.dialog = sharedPreferences;
    }
}
