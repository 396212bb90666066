/* Stand-in for a text field end-icon helper of the Material library that no served package offers under this name. */
package z4;

public class p_2 {

    /** The end icon's click; this stand-in has no icon, so there is nothing to change. */
    public void u() {
    }
}
