// Stand-in for the Play Billing library's purchase (e: token, g: product ids, d: state with 1 purchased,
// h: acknowledged, c: order id, a: package name).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {
    private final String product;
    private final String token;
    private final String packageName;
    boolean acknowledged;

    Purchase(String product, String token, String packageName) {
        this.product = product;
        this.token = token;
        this.packageName = packageName;
    }

    public String e() {
        return token;
    }

    public ArrayList<String> g() {
        return new ArrayList<>(Collections.singletonList(product));
    }

    /**
     * This is always 1 (purchased) here. Play Billing can also report pending purchases.
     */
    public int d() {
        return 1;
    }

    public boolean h() {
        return acknowledged;
    }

    public String c() {
        return "GPA." + token;
    }

    public String a() {
        return packageName;
    }
}
