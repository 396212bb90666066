/*
 * Handles a dialog button for one of two activities, chosen by kind: kind 0 closes Home, and any
 * other value turns off the rate prompt on TicTaToeM.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.as.tictactoe.Home;
import com.as.tictactoe.TicTaToeM;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity target;

    public DialogChoiceListener(androidx.appcompat.app.AppCompatActivity target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The target's type must match kind: kind 0 with a target that is not Home, or another
        // kind with one that is not TicTaToeM, throws ClassCastException.
        switch (this.kind) {
            case 0:
                Activity activity = (Home) this.target;
                activity.finish();
                return;
            default:
                TicTaToeM board = (TicTaToeM) this.target;
                // Saves Review as false in the Rate preferences, the opposite of what
                // ReviewPromptListener saves, then cancels the dialog and clears the board's
                // showRateDialog flag.
                SharedPreferences.Editor editor = board.getSharedPreferences("Rate",Context.MODE_PRIVATE).edit();
                editor.putBoolean("Review",false);
                editor.apply();
                dialogInterface.cancel();
                board.showRateDialog = false;
                return;
        }
    }
}
