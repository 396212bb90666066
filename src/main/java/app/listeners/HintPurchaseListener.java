/*
 * Spends 10 coins on a hint. With fewer than 10 coins it shows a Snackbar and dismisses the
 * dialog. Otherwise it lowers the static PuzzleActivity.coins, saves the new balance under "coins"
 * and updates the coin view. It then turns the open dialog into a hint display showing the
 * activity's firstLetter. It follows AnswerPurchaseListener with a lower price and does not fill
 * the answer input.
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

public final class HintPurchaseListener implements View.OnClickListener {
    public final PuzzleActivity activity;
    public final View view;
    public final Dialog dialog;
    public final SharedPreferences.Editor editor;
    public final TextView titleView;
    public final TextView bodyView;
    public final Button hintButton;
    public final Button okButton;

    public HintPurchaseListener(PuzzleActivity puzzleActivity, View view, Dialog dialog, SharedPreferences.Editor editor, TextView titleView, TextView bodyView, Button hintButton, Button okButton) {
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
        PuzzleActivity activity = this.activity;
        try {
            int coins = PuzzleActivity.coins;
            // With exactly 10 coins the hint is bought and the balance drops to 0; with 9 it is
            // refused.
            if (coins < 10) {
                Snackbar.make(this.view, "No enough coins", Snackbar.LENGTH_SHORT).show();
                this.dialog.dismiss();
            } else {
                PuzzleActivity.coins = coins - 10;
                // Stores the static value that was just updated; apply() commits it
                // asynchronously.
                this.editor.putInt("coins", PuzzleActivity.coins);
                this.editor.apply();
                activity.coinsView.setText(String.valueOf(PuzzleActivity.coins));
                this.titleView.setText(R.string.hint);
                this.bodyView.setText(activity.firstLetter);
                // The hint button is hidden once the hint is bought.
                this.hintButton.setVisibility(View.GONE);
                this.okButton.setText(R.string.ok);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
