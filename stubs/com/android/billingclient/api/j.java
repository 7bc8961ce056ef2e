// Stand-in for the Play Billing library's purchases query listener.
package com.android.billingclient.api;

import java.util.List;

public interface j {
    void a(g billingResult, List<Purchase> purchases);
}
