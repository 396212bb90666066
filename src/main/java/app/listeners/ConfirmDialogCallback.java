package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ads.RewardListener;
import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;

/**
 * Reward handler that AdShowListener passes to RewardedAd.show.
 */
public final class ConfirmDialogCallback implements RewardListener {
    public final PuzzleActivity activity;

    public ConfirmDialogCallback(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    // Shows the answer once the reward has been earned.
    @Override
    public final void onRewardEarned() {
        PuzzleActivity puzzleActivity = this.activity;
        // If building the dialog throws, the exception is only logged and no dialog appears.
        try {
            Dialog dialog = new Dialog(puzzleActivity);
            // Must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_confirm_dialog);
            Button button = dialog.findViewById(R.id.confirm_button);
            Button button2 = dialog.findViewById(R.id.cancel_button);
            TextView textView = dialog.findViewById(R.id.textView12);
            TextView textView2 = dialog.findViewById(R.id.textView11);
            textView2.setText(R.string.answer);
            textView.setText(puzzleActivity.answerText);
            // Only the cancel button stays, relabelled OK; it dismisses through
            // DialogButtonListener kind 0.
            button.setVisibility(View.GONE);
            button2.setText(R.string.ok);
            // The answer also fills the input, as with the coin purchase, but no coins are spent.
            puzzleActivity.answerInput.setText(puzzleActivity.answerText);
            button2.setOnClickListener(new DialogButtonListener(0, dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
