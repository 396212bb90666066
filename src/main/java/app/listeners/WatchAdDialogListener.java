/*
 * Offers to reveal the PuzzleActivity answer in return for watching an ad, through a cancelable
 * confirmation dialog built from custom_confirm_dialog. The confirm press goes to AdShowListener
 * and cancel to DialogDismissListener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;

public final class WatchAdDialogListener implements View.OnClickListener {

    public final PuzzleActivity activity;
    public final View snackbarView;

    public WatchAdDialogListener(PuzzleActivity activity, View snackbarView) {
        this.activity = activity;
        this.snackbarView = snackbarView;
    }

    @Override
    public final void onClick(View view) {
//Please confirm to watch an ad
        try{
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // requestWindowFeature must precede setContentView, or Android throws.
            dialog.setContentView(R.layout.custom_confirm_dialog);

            Button confirm = dialog.findViewById(R.id.confirm_button);
            Button cancel = dialog.findViewById(R.id.cancel_button);
            TextView bodyText = dialog.findViewById(R.id.textView12);
            TextView head = dialog.findViewById(R.id.textView11);
            // The title and body are the same as in RevealAnswerListener, so the two prompts
            // differ only in the confirm label and what it does.
            head.setText(R.string.answer);
            bodyText.setText(R.string.reveal_answer);
            confirm.setText(R.string.watch_ad);
            // Unlike the coin-paying dialogs, no SharedPreferences editor is passed here, only the
            // dialog, the snackbar view and the activity.
            confirm.setOnClickListener(new AdShowListener(dialog, snackbarView, activity));
            cancel.setOnClickListener(new DialogDismissListener(dialog));

            dialog.show();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
