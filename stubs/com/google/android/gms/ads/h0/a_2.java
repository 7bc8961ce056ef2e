// Stand-in for the Google Mobile Ads SDK's rewarded ad; the app never loads one.
package com.google.android.gms.ads.h0;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.r;

public class a_2 {
    public void a(Activity activity, r listener) {
        Log.d("Ads", "rewarded ad shown");
    }
}
