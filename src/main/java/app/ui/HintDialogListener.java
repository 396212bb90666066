/*
 * On tap, builds and shows a cancelable dialog from custom_confirm_dialog that offers the answer
 * for coins. Its confirm button is wired to CoinPurchaseListener mode 0, the 30-coin answer
 * purchase, and its cancel button to CancelClickListener. The anchor view and editor are passed
 * through so that the purchase can show snackbars and save the balance.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;


public final class HintDialogListener
        implements View.OnClickListener {
    public final PuzzleActivity activity;

    public final View anchorView;

    public final SharedPreferences.Editor editor;


    @Override

    public final void onClick(View p1) {
        var puzzleActivity = this.activity;
        var v = this.anchorView;
        var sharedPreferences = this.editor;
        try {
            Dialog dialog = new Dialog(puzzleActivity);
            // Must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_confirm_dialog);
            Button confirmButton = dialog.findViewById(R.id.confirm_button);
            Button cancelButton = dialog.findViewById(R.id.cancel_button);
            TextView messageView = dialog.findViewById(R.id.textView12);
            TextView textView = dialog.findViewById(R.id.textView11);
            textView.setText(R.string.answer);
            messageView.setText(R.string.reveal_answer);
            confirmButton.setText(R.string.coins_3);
            // Argument order matters: textView11 becomes the result title, textView12 shows the
            // answer, the confirm button is the one hidden after paying, and the cancel button is
            // relabelled OK.
            confirmButton.setOnClickListener(new CoinPurchaseListener(puzzleActivity, v, dialog, sharedPreferences, textView, messageView, confirmButton, cancelButton, 0));

            cancelButton.setOnClickListener(new CancelClickListener(dialog, 0));
            dialog.show();
        } catch (Exception e) {
            // If building the dialog fails, the error is printed and no dialog appears.
            e.printStackTrace();
        }
    }

    public HintDialogListener(PuzzleActivity activity, View anchorView, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.editor = editor;
    }
}
