// Stand-in for the Google Mobile Ads SDK's request configuration, rebuilt through its builder.
package com.google.android.gms.ads;

public class t {
    public a_2 e() {
        return new a_2();
    }

    public static class a_2 {
        public t a() {
            return new t();
        }
    }
}
