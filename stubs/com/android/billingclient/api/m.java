// Stand-in for the Play Billing library's product details params and their builder.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class m {
    final List<String> skus;
    final String type;

    m(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {
        private List<String> skus = new ArrayList<>();
        private String type;

        public a_2 b(List<String> skuList) {
            skus = new ArrayList<>(skuList);
            return this;
        }

        public a_2 c(String skuType) {
            type = skuType;
            return this;
        }

        /**
         * This builds even without a type, whereas the Play Billing builder throws when the type
         * is unset.
         */
        public m a() {
            return new m(skus, type);
        }
    }
}
