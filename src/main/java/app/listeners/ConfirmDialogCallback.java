/*
 * Reward callback for the puzzle's rewarded ad. It builds a cancelable dialog from
 * custom_confirm_dialog and shows the activity's answerText in it. It hides the confirm button,
 * relabels cancel as OK and fills the activity's answer input too. If anything throws while
 * building, the exception is printed and the dialog is not shown.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ads.RewardListener;
import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;

public final class ConfirmDialogCallback implements RewardListener {
    public final PuzzleActivity activity;

    public ConfirmDialogCallback(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    // Shows the answer once the reward has been earned.
    @Override
    public final void onRewardEarned() {
        PuzzleActivity puzzleActivity = this.activity;
        try {
            Dialog dialog = new Dialog(puzzleActivity);
            // Must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_confirm_dialog);
            Button confirmButton = dialog.findViewById(R.id.confirm_button);
            Button cancelButton = dialog.findViewById(R.id.cancel_button);
            TextView answerView = dialog.findViewById(R.id.textView12);
            TextView titleView = dialog.findViewById(R.id.textView11);
            titleView.setText(R.string.answer);
            answerView.setText(puzzleActivity.answerText);
            confirmButton.setVisibility(View.GONE);
            cancelButton.setText(R.string.ok);
            puzzleActivity.answerInput.setText(puzzleActivity.answerText);
            // DialogButtonListener kind 0 casts its target to Dialog and dismisses it, so OK
            // simply closes this dialog.
            cancelButton.setOnClickListener(new DialogButtonListener(0, dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
