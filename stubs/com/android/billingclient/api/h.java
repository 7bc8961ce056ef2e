// Stand-in for the Play Billing library's consume params and their builder.
package com.android.billingclient.api;

public class h {
    final String token;

    h(String token) {
        this.token = token;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        private String token;

        public a_2 b(String purchaseToken) {
            token = purchaseToken;
            return this;
        }

        public h a() {
            return new h(token);
        }
    }
}
