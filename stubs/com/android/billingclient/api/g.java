// Stand-in for the Play Billing library's billing result (a: the response code, 0 OK, 1 cancelled, 7 already owned).
package com.android.billingclient.api;

public class g {
    private final int responseCode;

    public g(int responseCode) {
        this.responseCode = responseCode;
    }

    public int a() {
        return responseCode;
    }
}
