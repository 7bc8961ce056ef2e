// Stand-in for the Play Billing library's client state listener (a: setup finished, b: disconnected).
package com.android.billingclient.api;

public interface e {
    void a(g billingResult);

    void b();
}
