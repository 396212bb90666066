/*
 * Stand-in for the ad SDK's full-screen content callback (the ad service is not served here):
 * onAdShown() runs when the ad is shown and onAdDismissed() when it is dismissed; f(), j() and l()
 * are never called by the stand-in.
 */
package ads;

public abstract class FullScreenCallback {

    public void f() {
    }

    public void onAdDismissed() {
    }

    public void onAdShown() {
    }

    public void j() {
    }

    public void l() {
    }
}
