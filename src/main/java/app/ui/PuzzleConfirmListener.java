/*
 * Click listener on a puzzle screen that opens a confirmation dialog. The confirm button gets a
 * ConfirmDialogListener with the activity, the stored view, the dialog, the preference editor,
 * both text views and both buttons; cancel only dismisses. Any exception while building the dialog
 * is logged, and no dialog appears.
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

public final class PuzzleConfirmListener implements View.OnClickListener {
    /**
     * Passed unchanged to ConfirmDialogListener; this class never writes to it.
     */
    public final SharedPreferences.Editor editor;
    public final PuzzleActivity activity;
    public final View view;

    public PuzzleConfirmListener(PuzzleActivity puzzleActivity, View view, SharedPreferences.Editor editor) {
        this.activity = puzzleActivity;
        this.view = view;
        this.editor = editor;
    }

    @Override
    public final void onClick(View clicked) {
        PuzzleActivity activity = this.activity;
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_confirm_dialog);
            Button confirmButton = dialog.findViewById(R.id.confirm_button);
            Button cancelButton = dialog.findViewById(R.id.cancel_button);
            TextView textView12 = dialog.findViewById(R.id.textView12);
            TextView textView11 = dialog.findViewById(R.id.textView11);
            // ConfirmDialogListener gets action code 1, and the cancel button gets
            // DialogDismissListener with the same code.
            confirmButton.setOnClickListener(new ConfirmDialogListener(activity, this.view, dialog, this.editor,
                    textView11, textView12, confirmButton, cancelButton, 1));
            cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
