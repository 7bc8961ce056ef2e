// Stand-in for the Play Billing library's acknowledge listener.
package com.android.billingclient.api;

public interface b {
    void a(g billingResult);
}
