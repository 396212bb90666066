/* Stand-in for the Material library's password end-icon helper, which no served package offers under this name. */
package textfield;

import android.widget.EditText;

public class PasswordToggleHandler {
    public EditText editText;

    /** Redraws the field after its password toggle. */
    public void refresh() {
        editText.refreshDrawableState();
    }
}
