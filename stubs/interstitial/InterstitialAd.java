/*
 * Stand-in for the ad SDK's interstitial ad (the ad service is not served here). No network: a
 * load hands a new ad to the callback on the main thread, and show runs the ad's callback as if
 * the ad were shown, then dismissed.
 */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequest;
import androidx.fragment.app.s_2;

public class InterstitialAd {
    public s_2 callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        deliver(loadCallback, new InterstitialAd());
    }

    protected static void deliver(AdLoadCallback loadCallback, Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setCallback(s_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.i();
            callback.g();
        }
    }
}
