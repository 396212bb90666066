/*
 * Closes a dialog when one of its buttons is pressed, by cancelling the dialog passed in.
 */
package app.listeners;

import android.content.DialogInterface;

import com.as.tictactoe.Home;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
