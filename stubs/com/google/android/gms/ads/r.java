// Stand-in for the Google Mobile Ads SDK's reward listener.
package com.google.android.gms.ads;

public interface r {
}
