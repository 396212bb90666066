/* Stand-in for the Material library's password end-icon helper, which no served package offers under this name. */
package z4;

import android.widget.EditText;

public class x_2 {
    public EditText f;

    /** Redraws the field after its password toggle. */
    public void q() {
        f.refreshDrawableState();
    }
}
