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
import ads.FullScreenCallback;

public class InterstitialAd {
    public FullScreenCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        deliver(loadCallback, new InterstitialAd());
    }

    protected static void deliver(AdLoadCallback loadCallback, Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShown();
            callback.onAdDismissed();
        }
    }
}
