// Stand-in for the Play Billing library's product details listener.
package com.android.billingclient.api;

import java.util.List;

public interface n {
    void a(g billingResult, List<SkuDetails> skuDetailsList);
}
