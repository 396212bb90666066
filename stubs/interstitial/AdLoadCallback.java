/* Stand-in for the ad SDK's load callback (the ad service is not served here). */
package interstitial;

import ads.AdLoadError;

public abstract class AdLoadCallback {

    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
