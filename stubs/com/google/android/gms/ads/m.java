// Stand-in for the Google Mobile Ads SDK's load error.
package com.google.android.gms.ads;

public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }
}
