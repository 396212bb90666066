/* Stand-in for the ad SDK's entry point (the ad service is not served here): initialization completes at once. */
package com.google.android.gms.ads;

import android.content.Context;

import initialization.InitializationListener;

public final class MobileAds {

    public static void a(Context context, InitializationListener listener) {
        listener.onInitializationComplete();
    }
}
