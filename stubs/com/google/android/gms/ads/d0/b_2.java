// Stand-in for the Google Mobile Ads SDK's interstitial load callback.
package com.google.android.gms.ads.d0;

import com.google.android.gms.ads.m;

public abstract class b_2 {
    public void a(m loadAdError) {
    }

    public void b(a_2 interstitialAd) {
    }
}
