/*
 * Opens a cancelable confirmation dialog before a hint is bought in PuzzleActivity. Each click
 * builds a new dialog from custom_confirm_dialog, then passes its title, body and both buttons to
 * HintPurchaseListener, which handles the confirm press, along with the shared editor. Cancel is
 * wired to CloseDialogListener.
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

public final class HintDialogListener implements View.OnClickListener {
    public final PuzzleActivity activity;
    public final View snackbarView;
    public final SharedPreferences.Editor editor;

    public HintDialogListener(PuzzleActivity activity, View snackbarView, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.snackbarView = snackbarView;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        //Open a confirmation dialog
        try{
            Dialog dialog = new Dialog(activity);
            // requestWindowFeature has to come before setContentView; Android throws if a window
            // feature is requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_confirm_dialog);

            // The views are looked up after setContentView, since the lookups search the content
            // that was just set.
            Button confirm = dialog.findViewById(R.id.confirm_button);
            Button cancel = dialog.findViewById(R.id.cancel_button);
            TextView bodyString = dialog.findViewById(R.id.textView12);
            TextView head = dialog.findViewById(R.id.textView11);
            // No text is set here, so the dialog shows the layout's own title, body and button
            // labels; the views themselves go to HintPurchaseListener.
            confirm.setOnClickListener(new HintPurchaseListener(activity, snackbarView, dialog, editor, head, bodyString, confirm, cancel));
            cancel.setOnClickListener(new CloseDialogListener(dialog));
//  Show confirmation dialog
            dialog.show();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
