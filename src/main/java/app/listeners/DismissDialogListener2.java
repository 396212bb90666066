package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.as.tictactoe.PuzzleActivity;

/**
 * Only dismisses the given dialog; coins are not changed.
 */
public final class DismissDialogListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int coinCount = PuzzleActivity.coins;
        this.dialog.dismiss();
    }
}
