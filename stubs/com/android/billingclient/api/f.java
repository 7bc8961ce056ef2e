// Stand-in for the Play Billing library's billing flow params and their builder.
package com.android.billingclient.api;

public class f {
    final SkuDetails skuDetails;

    f(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private SkuDetails skuDetails;

        public a_2 b(SkuDetails details) {
            skuDetails = details;
            return this;
        }

        public f a() {
            return new f(skuDetails);
        }
    }
}
