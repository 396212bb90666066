/*
 * Pays for a reveal out of the puzzle's coin balance, picked by mode: mode 0 spends 30 coins to
 * show the answer, and any other mode spends 10 coins to show the hint. Both paths read and write
 * the static PuzzleActivity.coins, persist it through the given editor and refresh the coin text.
 * They then turn the same confirm dialog into a result view by setting its title and message,
 * hiding the action button and relabelling the other button OK. With too few coins, a snackbar is
 * shown and the dialog is dismissed instead.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;
import com.google.android.material.snackbar.Snackbar;


public final class CoinPurchaseListener
        implements View.OnClickListener {
    public final PuzzleActivity activity;

    public final Dialog dialog;

    /**
     * Dialog title, set to the hint or answer heading after a purchase.
     */
    public final TextView titleView;

    public final int mode;

    public final View view;

    public final TextView messageView;

    public final SharedPreferences.Editor editor;

    /**
     * Hidden after a purchase, so this dialog cannot charge a second time.
     */
    public final Button actionButton;

    /**
     * Relabelled OK after a purchase; its own click handler is left as it was.
     */
    public final Button confirmButton;


    @Override

    public final void onClick(View p1) {
        switch (this.mode) {
            default:
                // Buy the hint for 10 coins
                var puzzleActivity = this.activity;
                var v = this.view;
                var dialog = this.dialog;
                var sharedPreferences1 = this.editor;
                var imageView = this.titleView;
                var textView = this.messageView;
                var button1 = this.actionButton;
                var button2 = this.confirmButton;
                int coins2 = PuzzleActivity.coins;
                try {
                    // The check is strict less-than, so exactly 10 coins still buys the hint and
                    // leaves 0, and the balance cannot go below zero on this path.
                    if (PuzzleActivity.coins < 10) {
                        Snackbar.make(v, "No enough coins", -1).show();
                        dialog.dismiss();
                    } else {
                        PuzzleActivity.coins = PuzzleActivity.coins - 10;
                        sharedPreferences1.putInt("coins", PuzzleActivity.coins);
                        sharedPreferences1.apply();
                        puzzleActivity.updateCoinsText();
                        imageView.setText(R.string.hint);
                        textView.setText(puzzleActivity.answerHint);
                        button1.setVisibility(View.GONE);
                        button2.setText(R.string.ok);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 0:
            // Buy the answer for 30 coins
            puzzleActivity = this.activity;
            v = this.view;
            dialog = this.dialog;
            sharedPreferences1 = this.editor;
            imageView = this.titleView;
            textView = this.messageView;
            button1 = this.actionButton;
            button2 = this.confirmButton;
            coins2 = PuzzleActivity.coins;
            try {
                // Same rule at a price of 30: 45 coins buys the answer and leaves 15, while 29
                // coins is refused.
                if (PuzzleActivity.coins < 30) {
                    Snackbar.make(v, "No enough coins", -1).show();
                    dialog.dismiss();
                } else {
                    PuzzleActivity.coins = PuzzleActivity.coins - 30;
                    sharedPreferences1.putInt("coins", PuzzleActivity.coins);
                    sharedPreferences1.apply();
                    puzzleActivity.updateCoinsText();
                    imageView.setText(R.string.answer);
                    textView.setText(puzzleActivity.answer);
                    button1.setVisibility(View.GONE);
                    button2.setText(R.string.ok);
                    // Also fills the answer field, so the next check in AnswerCheckListener mode 0
                    // matches at once.
                    puzzleActivity.answerInput.setText(puzzleActivity.answer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

    public CoinPurchaseListener(PuzzleActivity activity, View view, Dialog dialog, SharedPreferences.Editor editor, TextView titleView, TextView messageView, Button actionButton, Button confirmButton, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
        this.editor = editor;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
    }
}
