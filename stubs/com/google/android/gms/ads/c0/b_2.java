// Stand-in for the Google Mobile Ads SDK's initialisation status.
package com.google.android.gms.ads.c0;

public class b_2 {
    private final boolean ready;

    public b_2(boolean ready) {
        this.ready = ready;
    }

    @Override
    public String toString() {
        return "InitializationStatus{ready=" + ready + "}";
    }
}
