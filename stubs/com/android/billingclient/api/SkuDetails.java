// Stand-in for the Play Billing library's product details (b: product id, a: price).
package com.android.billingclient.api;

public class SkuDetails {
    private final String productId;
    private final String price;

    public SkuDetails(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }

    public String b() {
        return productId;
    }

    public String a() {
        return price;
    }
}
