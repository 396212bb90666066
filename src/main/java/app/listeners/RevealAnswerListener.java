/*
 * Asks the player to confirm paying coins to reveal the PuzzleActivity answer. Each click builds a
 * cancelable dialog from custom_confirm_dialog, sets its title, body and confirm label to the
 * reveal strings, and hands the dialog, the shared editor and all four views to
 * AnswerPurchaseListener for the confirm press. Cancel closes the dialog through
 * CloseDialogListener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;

public final class RevealAnswerListener implements View.OnClickListener {
    public final PuzzleActivity activity;
    public final View snackbarView;
    public final SharedPreferences.Editor editor;

    public RevealAnswerListener(PuzzleActivity activity, View snackbarView, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.snackbarView = snackbarView;
        this.editor = editor;
    };

    @Override
    public final void onClick(View view) {
//Show reveal answer dialog
        try{
            Dialog dialog = new Dialog(activity);
            // requestWindowFeature must come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_confirm_dialog);
            Button confirm = dialog.findViewById(R.id.confirm_button);
            Button cancel = dialog.findViewById(R.id.cancel_button);
            TextView bodyText = dialog.findViewById(R.id.textView12);
            TextView head = dialog.findViewById(R.id.textView11);

            // The same layout serves the hint and watch-ad prompts, so these texts are what make
            // it the reveal prompt.
            head.setText(R.string.answer);
            bodyText.setText(R.string.reveal_answer);
            confirm.setText(R.string.coins_3);
            // AnswerPurchaseListener receives references to this dialog and its views, so anything
            // it changes shows in the dialog already on screen.
            confirm.setOnClickListener(new AnswerPurchaseListener(activity, snackbarView, dialog, editor, head, bodyText, confirm, cancel));

            cancel.setOnClickListener(new CloseDialogListener(dialog));

            dialog.show();

        }catch(Exception ex){
            ex.printStackTrace();
        }

    }
}
