/*
 * Button listener that dismisses its dialog; every action code, including the 1 that
 * PuzzleConfirmListener passes, ends in the same dismiss.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int n) {
        this.action = n;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
        }
        this.dialog.dismiss();
    }
}
