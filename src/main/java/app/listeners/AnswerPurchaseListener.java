/*
 * Spends 30 coins to reveal the puzzle answer. On click it checks the static PuzzleActivity.coins.
 * If there are too few, it warns and dismisses the dialog. Otherwise it deducts the price, saves
 * the new balance under "coins", refreshes the activity's coin view and turns the open dialog into
 * an answer display. The caller passes in the dialog's views and the editor, and they are changed
 * in place.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;
import com.google.android.material.snackbar.Snackbar;

public final class AnswerPurchaseListener implements View.OnClickListener {
    public final PuzzleActivity activity;
    public final View view;
    public final Dialog dialog;
    public final SharedPreferences.Editor editor;
    public final TextView titleView;
    public final TextView bodyView;
    public final Button hintButton;
    public final Button okButton;

    public AnswerPurchaseListener(PuzzleActivity puzzleActivity, View view, Dialog dialog, SharedPreferences.Editor editor, TextView titleView, TextView bodyView, Button hintButton, Button okButton) {
        this.activity = puzzleActivity;
        this.view = view;
        this.dialog = dialog;
        this.editor = editor;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.hintButton = hintButton;
        this.okButton = okButton;
    }

    @Override
    public final void onClick(View view) {
        PuzzleActivity puzzleActivity = this.activity;
        try {
            int coins = PuzzleActivity.coins;
            // The check is inclusive: with exactly 30 coins the purchase goes through and leaves
            // 0, while with 29 it is refused and nothing changes.
            if (coins < 30) {
                Snackbar.make(this.view, "No enough coins", Snackbar.LENGTH_SHORT).show();
                this.dialog.dismiss();
            } else {
                PuzzleActivity.coins = coins - 30;
                // Writes coins - 30 from the local copy, which is the same value just stored in
                // the static field; apply() saves it asynchronously.
                this.editor.putInt("coins", coins - 30);
                this.editor.apply();
                puzzleActivity.coinsView.setText(String.valueOf(PuzzleActivity.coins));
                this.titleView.setText(R.string.answer);
                this.bodyView.setText(puzzleActivity.answerText);
                // Hiding the hint button and relabelling the other button as OK leaves a read-only
                // answer view, and the dialog itself stays open.
                this.hintButton.setVisibility(View.GONE);
                this.okButton.setText(R.string.ok);
                // The answer is also copied into the activity's input field, as
                // ConfirmDialogCallback does after a rewarded ad.
                puzzleActivity.answerInput.setText(puzzleActivity.answerText);
            }
        } catch (Exception e) {
            // Any exception is printed, and steps already done before it, such as the coin
            // deduction, are not undone.
            e.printStackTrace();
        }
    }
}
