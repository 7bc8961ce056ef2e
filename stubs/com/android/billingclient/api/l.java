// Stand-in for the Play Billing library's purchases-updated listener.
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void onPurchasesUpdated(g billingResult, List<Purchase> purchases);
}
