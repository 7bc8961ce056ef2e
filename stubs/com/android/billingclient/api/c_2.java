// Stand-in for the Play Billing library's client, over a store kept per application. It answers unpaid:
// an empty catalogue, no purchase held, and billing flows that end cancelled, unless a test says otherwise.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application storeOwner;
    private static final Map<String, String> catalogue = new HashMap<>();
    private static final Map<String, Purchase> held = new LinkedHashMap<>();
    private static int nextFlow = 1;
    private static int tokens;

    private final l purchasesUpdatedListener;

    private c_2(l purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static void store() {
        Application application = ActivityThread.currentApplication();
        if (storeOwner == application) return;
        storeOwner = application;
        catalogue.clear();
        held.clear();
        nextFlow = 1;
    }

    private static Purchase hold(String productId) {
        Purchase purchase = new Purchase(productId, "token-" + ++tokens, storeOwner.getPackageName());
        held.put(purchase.e(), purchase);
        return purchase;
    }

    /** For a test: the store sells this product at this price. */
    public static void putProduct(String productId, String price) {
        store();
        catalogue.put(productId, price);
    }

    /** For a test: the user already holds an acknowledged purchase of this product. */
    public static void holdPurchase(String productId) {
        store();
        hold(productId).acknowledged = true;
    }

    /** For a test: how the next billing flow ends (0 paid, 7 already owned, any other code an error). */
    public static void answerNextFlow(int responseCode) {
        store();
        nextFlow = responseCode;
    }

    public static a d(Context context) {
        return new a();
    }

    public static class a {
        private l listener;

        public a c(l purchasesUpdatedListener) {
            listener = purchasesUpdatedListener;
            return this;
        }

        public a b() {
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }

    /**
     * Setup always finishes OK here and the disconnect callback is never called, while a real Play
     * Billing connection can fail or drop.
     */
    public void g(e listener) {
        store();
        MAIN.post(() -> listener.a(new g(0)));
    }

    public void f(m params, n listener) {
        store();
        List<SkuDetails> details = new ArrayList<>();
        // The type in params is ignored here, while the Play Billing library returns only products
        // of the requested type.
        for (String sku : params.skus) {
            if (catalogue.containsKey(sku)) details.add(new SkuDetails(sku, catalogue.get(sku)));
        }
        MAIN.post(() -> listener.a(new g(0), details));
    }

    public void e(String type, j listener) {
        store();
        List<Purchase> purchases = "inapp".equals(type) ? new ArrayList<>(held.values()) : new ArrayList<>();
        MAIN.post(() -> listener.a(new g(0), purchases));
    }

    public void a(a_2 params, b listener) {
        MAIN.post(() -> {
            Purchase purchase = held.get(params.token);
            if (purchase != null) purchase.acknowledged = true;
            listener.a(new g(purchase != null ? 0 : 8));
        });
    }

    public void b(h params, i listener) {
        MAIN.post(() -> listener.onConsumeResponse(new g(held.remove(params.token) != null ? 0 : 8), params.token));
    }

    /**
     * This returns nothing and shows no purchase screen, unlike launchBillingFlow in the Play
     * Billing library, which returns a billing result.
     */
    public void c(Activity activity, f params) {
        store();
        int responseCode = nextFlow;
        nextFlow = 1;
        String productId = params.skuDetails.b();
        MAIN.post(() -> {
            if (responseCode == 0) {
                purchasesUpdatedListener.onPurchasesUpdated(new g(0), Collections.singletonList(hold(productId)));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(new g(responseCode), null);
            }
        });
    }
}
