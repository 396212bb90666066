/*
 * Stand-in for the ad SDK's full-screen content callback (the ad service is not served here):
 * i() runs when the ad is shown and g() when it is dismissed; f(), j() and l() are never called
 * by the stand-in.
 */
package androidx.fragment.app;

public abstract class s_2 {

    public void f() {
    }

    public void g() {
    }

    public void i() {
    }

    public void j() {
    }

    public void l() {
    }
}
