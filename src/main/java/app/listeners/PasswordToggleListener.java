/*
 * Serves two unrelated clicks chosen by kind: one opens a privacy policy page in a viewer, the
 * other switches a password field between masked and plain text. The field case keeps the cursor
 * where it was and calls the holder's refresh after each switch.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.as.tictactoe.Home;

import textfield.PasswordToggleHandler;

public final class PasswordToggleListener implements View.OnClickListener {
    /**
     * Kind 0 expects a Home and opens the privacy policy. Any other value expects a
     * PasswordToggleHandler and toggles its field.
     */
    public final int kind;
    public final Object target;

    public PasswordToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Home context = (Home) this.target;
                // ACTION_VIEW with a web address leaves the choice of app that opens it to the
                // system.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-policy.example/privacy-policy.html"));
                context.startActivity(i);
                return;
            default:
                PasswordToggleHandler passwordFieldHolder = (PasswordToggleHandler) this.target;
                EditText textView = passwordFieldHolder.editText;
                // A holder whose editText is null makes the click do nothing, refresh included.
                if (textView != null) {
                    // Changing the transformation method can move the cursor, so the selection end
                    // is read first and put back after; -1, meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    // Only a PasswordTransformationMethod counts as masked; setting null shows
                    // plain text, and any other method, null included, is switched to masked.
                    if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        textView.setTransformationMethod(null);
                    } else {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        textView.setSelection(selectionEnd);
                    }
                    // refresh is called after every switch, whichever direction it went.
                    passwordFieldHolder.refresh();
                }
        }
    }
}
