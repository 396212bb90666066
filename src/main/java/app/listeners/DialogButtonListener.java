/*
 * Two-mode click handler chosen by kind. Kind 0 dismisses a Dialog target. Any other kind clears
 * the EditText held by a ClearTextHandler target and then calls its refresh. The target's type
 * must match the kind, or the cast throws.
 */
package app.listeners;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import textfield.ClearTextHandler;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Dialog) this.target).dismiss();
                return;
            default:
                ClearTextHandler handler = (ClearTextHandler) this.target;
                EditText editText = handler.editText;
                // With no EditText nothing is cleared and refresh is skipped; with an EditText
                // whose text is null, refresh still runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    handler.refresh();
                    return;
                }
                return;
        }
    }
}
