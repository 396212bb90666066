/*
 * Implements the ad SDK interfaces kx0 and dw0 around two untyped fields whose meaning depends on
 * which constructor filled them. j reads first as an ad1 and second as an eb1, passes the
 * immediate flag to the wrapped mr1, then makes one of two show calls chosen by comparing a value
 * on the ad with a configured value. g_4 only casts its argument.
 */
package app.listeners;

import android.content.Context;

import com.google.android.gms.internal.ads.ad1;
import com.google.android.gms.internal.ads.br1;
import com.google.android.gms.internal.ads.cw0;
import com.google.android.gms.internal.ads.db0;
import com.google.android.gms.internal.ads.dw0;
import com.google.android.gms.internal.ads.eb1;
import com.google.android.gms.internal.ads.kx0;
import com.google.android.gms.internal.ads.mr1;
import com.google.android.gms.internal.ads.or;
import com.google.android.gms.internal.ads.or0;
import com.google.android.gms.internal.ads.yq2;

public final class InterstitialShower implements kx0, dw0 {

    /**
     * Holds either the object from the first constructor or a String from the second; j casts it
     * to ad1, so j needs an instance made with the first constructor.
     */
    public Object first;
    public Object second;

    public InterstitialShower(Object fullScreenContentCallback, Object l){
        this.first = fullScreenContentCallback;
        this.second = l;
    }

    public InterstitialShower(String first, String[] second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void g_4(Object onUserEarnedRewardListener1) {
        yq2 reward = (yq2)onUserEarnedRewardListener1;
    //Do nothing
    }

    @Override
    public void j(boolean immediate, Context context, or0 listener) throws cw0 {
        Throwable any;
        ad1 ad = (ad1)first;
        eb1 result = (eb1)second;

        try {
            ((mr1) result.b).b(immediate);
            // If the ad's r is below the configured value, d1 is called with no arguments;
            // otherwise Q0 is called with the context wrapped in b_2.
            if (ad.c.r < (Integer) m2.r_2.d.c.a(or.v0)) {
                mr1 wrapper = (mr1) result.b;

                try {
                    wrapper.a.d1();
                } catch (Throwable throwable) {
                    // Any failure from d1 is wrapped in br1 so both branches end up in the one
                    // catch below.
                    throw new br1(throwable);
                }
            } else {
                mr1 wrapper = (mr1) result.b;

                try {
                    wrapper.a.Q0(new l3.b_2<>(context));
                } catch (Throwable throwable) {
                    throw new br1(throwable);
                }
            }
            return;
        } catch (br1 showError) {
            any = showError;
        }

        db0.f("Cannot show interstitial.");
        throw new cw0(any.getCause());
    }
}
