/* Stand-in for the Material library's clear-text end-icon helper, which no served package offers under this name. */
package textfield;

import android.widget.EditText;

public class ClearTextHandler {
    public EditText editText;

    /** Redraws the field after its text was cleared. */
    public void refresh() {
        editText.refreshDrawableState();
    }
}
