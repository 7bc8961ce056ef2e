// Stand-in for the Google Mobile Ads SDK's ad size (a: the 320x50 banner).
package com.google.android.gms.ads;

public class g {
    public static final g a = new g(320, 50);

    final int width;
    final int height;

    g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
