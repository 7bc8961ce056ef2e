// Stand-in for the Play Billing library's acknowledge params and their builder.
package com.android.billingclient.api;

public class a_2 {
    final String token;

    a_2(String token) {
        this.token = token;
    }

    public static a b() {
        return new a();
    }

    public static class a {
        private String token;

        public a b(String purchaseToken) {
            token = purchaseToken;
            return this;
        }

        public a_2 a() {
            return new a_2(token);
        }
    }
}
