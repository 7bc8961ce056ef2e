// Stand-in for the Google Mobile Ads SDK entry point: keeps the request configuration, answers initialisation.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.c0.b_2;
import com.google.android.gms.ads.c0.c_2;

public class o {
    private static t configuration = new t();

    public static t a() {
        return configuration;
    }

    public static void c(t requestConfiguration) {
        configuration = requestConfiguration;
    }

    public static void b(Context context, c_2 listener) {
        // Always answers b_2(true) at once, unlike the SDK, which initialises first.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2(true)));
    }
}
