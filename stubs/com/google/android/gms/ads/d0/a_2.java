// Stand-in for the Google Mobile Ads SDK's interstitial ad: loads, or fails with no fill, and shows.
package com.google.android.gms.ads.d0;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;

public class a_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Object noFillFor;

    private l callback;

    /** For a test: loads in this application fail with no fill until called with false. */
    public static void setNoFill(boolean noFill) {
        noFillFor = noFill ? ActivityThread.currentApplication() : null;
    }

    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        boolean noFill = noFillFor != null && noFillFor == ActivityThread.currentApplication();
        MAIN.post(() -> {
            if (noFill) loadCallback.a(new m(3, "No fill for " + adUnitId));
            else loadCallback.b(new a_2());
        });
    }

    public void b(l fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    /**
     * The ad closes at once here. A real interstitial stays until the user dismisses it.
     */
    public void d(Activity activity) {
        MAIN.post(() -> {
            if (callback == null) return;
            callback.e();
            callback.b();
        });
    }
}
