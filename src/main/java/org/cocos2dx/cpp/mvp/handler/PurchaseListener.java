/*
 * Callbacks for product queries, purchase outcomes, consumption and restore results; AppActivity
 * implements each one by logging the event with its arguments.
 */
package org.cocos2dx.cpp.mvp.handler;

public interface PurchaseListener {
    void onQuery(String product);

    void onPurchaseSucceed(String orderId, String packageName, String token, String product);

    void onPurchaseOwned();

    void onPurchaseCanceled();

    void onPurchaseFailed();

    void onConsumeSucceed(String product);

    void onConsumeFailed(String product);

    void onRestorePurchaseSucceed(String product);

    void onRestorePurchaseFailed();
}
