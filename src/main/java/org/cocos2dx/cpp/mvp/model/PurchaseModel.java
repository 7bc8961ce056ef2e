/*
 * Runs the Google Play Billing flow for two kinds of products: one-time items in inAppList, which
 * are acknowledged and remembered in SharedPreferences, and consumable items in consumeList, which
 * are consumed. The constructor builds the billing client around this object and starts the
 * connection; when setup returns code 0, BillingSetupListener fetches details for both lists and
 * reports returned purchases of one-time items via onQuery. Products should be added before that
 * setup finishes, because the detail query copies the lists once and purchase() ignores IDs
 * without details. Outcomes go to an optional PurchaseListener.
 */
package org.cocos2dx.cpp.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.cpp.mvp.handler.PurchaseListener;

public class PurchaseModel implements l, i {

    /**
     * One-time product IDs; inapp_price and inapp_sku hold their fetched price string and details,
     * keyed by ID.
     */
    private final ArrayList<String> inAppList = new ArrayList<>();
    private final HashMap<String, String> inapp_price = new HashMap<>();
    private final HashMap<String, SkuDetails> inapp_sku = new HashMap<>();

    /**
     * Consumable IDs with matching price and details maps; an ID listed in both lists is stored
     * only on the one-time side.
     */
    private final ArrayList<String> consumeList = new ArrayList<>();
    private final HashMap<String, String> consume_price = new HashMap<>();
    private final HashMap<String, SkuDetails> consume_sku = new HashMap<>();
    /**
     * Maps a consumed purchase's token value, purchase.e(), to its product ID so
     * onConsumeResponse, which receives only the token, can name the product.
     */
    private final HashMap<String, String> consumedProduct = new HashMap<>();


    private c_2 mBillingClient;

    /**
     * Activity-private preferences holding "DonePurchase_<id>" = "true" for each recorded one-time
     * product.
     */
    private SharedPreferences sPref;
    private PurchaseListener listener;

    private final Context context;

    class BillingSetupListener implements e {
        @Override
        public void a(g billingResult) {
            int responseCode = billingResult.a();
            // 0: OK
            if (responseCode == 0) {
                // Both queries run only after a successful setup; any other code leaves the maps
                // empty, so getPrice returns its fallback and purchase() does nothing.
                queryIAPPrice();
                queryPurchasedIAP();
            }
        }

        @Override
        public void b() {
        }
    }

    public PurchaseModel(Context context){
        this.listener = null;
        this.context = context;

        this.init();
    }

    /**
     * onConsumeResponse reports only tokens found in consumedProduct, which this method fills
     * after sending the consume request.
     */
    private void consumePurchase(Purchase purchase){
        h consumeParams =
                h.b()
                        .b(purchase.e())
                        .a();

        mBillingClient.b(consumeParams, this);
        consumedProduct.put(purchase.e(), purchase.g().get(0));
    }

    private void init(){
        // Establish connection to billing client
        // Register a listener so that onPurchasesUpdated is invoked when a purchase is made
        mBillingClient = c_2.d(this.context)
                .c(this)
                .b()
                .a();

        // connect to Google Play, an instance of a class that implements the BillingClientStateListener interface
        mBillingClient.g(new BillingSetupListener());

        sPref = ((Activity)this.context).getPreferences(Context.MODE_PRIVATE);
    }

    /**
     * Each returned detail goes to the one-time maps if its ID is in inAppList, else to the
     * consumable maps; IDs in neither list are dropped, and a non-zero code or null list leaves
     * every map unchanged.
     */
    private void queryIAPPrice(){
        m.a_2 params = m.c();
        ArrayList<String> skuList = new ArrayList<>(this.inAppList);
        skuList.addAll(this.consumeList);
        params.b(skuList).c("inapp");
        this.mBillingClient.f(params.a(), (billingResult, skuDetailsList) -> {
            String sku, price;

            if (billingResult.a() == 0
                    && skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    sku = skuDetails.b();
                    price = skuDetails.a();
                    if (inAppList.contains(sku)) {
                        inapp_price.put(sku, price);
                        inapp_sku.put(sku, skuDetails);
                    } else if (consumeList.contains(sku)) {
                        consume_price.put(sku, price);
                        consume_sku.put(sku, skuDetails);
                    }
                }
            }
        });
    }


    private void queryPurchasedIAP(){
        // Only reports: consumables are ignored and, unlike getPurchasedHistory, nothing is
        // written to preferences.
        this.mBillingClient.e("inapp", (billingResult, list) -> {
            for (Purchase purchase : list) {
                Log.d("cocos", "skus: "+purchase.g());
                if(this.inAppList.contains(purchase.g().get(0))){
                    if(this.listener != null){
                        this.listener.onQuery(purchase.g().get(0));
                    }
                }
            }
        });
    }

    /**
     * Only purchases whose d() is 1 and that are not yet acknowledged are handled; an already
     * acknowledged purchase produces no callback here.
     */
    private void successPurchase(Purchase purchase){
        // 1 purchase
        if(purchase.d() == 1){
            // Grant entitlement to the user.
            if(!purchase.h()){ // if not yet acknowledged
                com.android.billingclient.api.a_2 acknowledgePurchaseParams =
                        com.android.billingclient.api.a_2.b()
                                .b(purchase.e())
                                .a();
                mBillingClient.a(acknowledgePurchaseParams, billingResult -> {
                    // The preference is written and success reported only when the acknowledge
                    // result code is 0; other codes are silent.
                    if(billingResult.a() == 0){
                        SharedPreferences.Editor prefEditor = this.sPref.edit();
                        prefEditor.putString("DonePurchase_"+purchase.g().get(0), "true");
                        prefEditor.apply();
                        if(this.listener != null){
                            this.listener.onPurchaseSucceed(purchase.c(), purchase.a(), purchase.e(), purchase.g().get(0));
                        }
                    }
                });

            }

        }
    }

    /**
     * Duplicates are harmless, since the lists are only checked with contains.
     */
    public void addConsumeProduct(String product){
        this.consumeList.add(product);
    }

    public void addConsumeProduct(ArrayList<String> product){
        this.consumeList.addAll(product);
    }

    public void addInAppProduct(String product){
        this.inAppList.add(product);
    }

    public void addInAppProduct(ArrayList<String> product){
        this.inAppList.addAll(product);
    }

    /**
     * One-time prices win over consumable prices for the same ID; an ID with no fetched price gets
     * a fixed fallback string.
     */
    public String getPrice(String product){
        if(this.inapp_price.containsKey(product)) return this.inapp_price.get(product);
        else if(this.consume_price.containsKey(product)) return this.consume_price.get(product);
        else return "Rp 0,-";
    }

    /**
     * Restores at most one product: the first returned one-time purchase is saved and reported,
     * then the loop stops. If none matches, including an empty list, onRestorePurchaseFailed is
     * sent.
     */
    public void getPurchasedHistory(){
        this.mBillingClient.e("inapp", (billingResult, list) -> {
            boolean isPurchased = false;
            for (Purchase purchase : list) {

                if(this.inAppList.contains(purchase.g().get(0))){
                    SharedPreferences.Editor prefEditor = this.sPref.edit();
                    prefEditor.putString("DonePurchase_"+purchase.g().get(0), "true");
                    prefEditor.apply();

                    isPurchased = true;
                    if(this.listener != null){
                        this.listener.onRestorePurchaseSucceed(purchase.g().get(0));
                    }
                    break;
                }

            }
            if(!isPurchased){
                if(this.listener != null){
                    this.listener.onRestorePurchaseFailed();
                }
            }
        });
    }

    /**
     * Reads only the local record, defaulting to "false", so an ID never saved by successPurchase
     * or getPurchasedHistory returns false.
     */
    public boolean isPurchased(String product){
        String status = this.sPref.getString("DonePurchase_"+product, "false");
        return status.equals("true");
    }

    /**
     * Tokens missing from consumedProduct are ignored on both success and failure.
     */
    @Override
    public void onConsumeResponse(g billingResult, String outToken) {
        if (billingResult.a() == 0) {
            if(this.consumedProduct.containsKey(outToken)){
                if(listener != null){
                    listener.onConsumeSucceed(this.consumedProduct.get(outToken));
                }
            }
        }
        else{
            if(this.consumedProduct.containsKey(outToken)){
                if(listener != null){
                    listener.onConsumeFailed(this.consumedProduct.get(outToken));
                }
            }
        }
    }

    /**
     * Code 0 with a list routes each purchase by its first ID to successPurchase or
     * consumePurchase, skipping others; code 0 with a null list falls through to onPurchaseFailed.
     */
    @Override
    public void onPurchasesUpdated(g billingResult, List<Purchase> list) {
        // 0: OK, 7: item already owned, 1: user canceled
        if (billingResult.a() == 0 && list != null) {
            for(Purchase purchase : list){
                if(this.inAppList.contains(purchase.g().get(0))){
                    Log.d("cocos", "sukses purchase");
                    this.successPurchase(purchase);
                }
                else if(this.consumeList.contains(purchase.g().get(0))){
                    Log.d("cocos", "sukses consume");
                    this.consumePurchase(purchase);
                }

            }
        }

        else if (billingResult.a() == 7) {
            // Handle the item being already owned.

            if(listener != null){
                listener.onPurchaseOwned();
            }
        }
        else if (billingResult.a() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.

            if(listener != null){
                listener.onPurchaseCanceled();
            }
        } else {
            // Handle any other error codes.

            if(listener != null){
                listener.onPurchaseFailed();
            }
        }
    }


    /**
     * Details are looked up on the one-time side first; an ID without fetched details returns with
     * no callback.
     */
    public void purchase(String sku){
        SkuDetails skuDetails = null;
        if(this.inapp_sku.containsKey(sku)) skuDetails = this.inapp_sku.get(sku);
        else if(this.consume_sku.containsKey(sku)) skuDetails = this.consume_sku.get(sku);

        if(skuDetails == null) return;

        // An activity reference from which the billing flow will be launched.
        Activity activity = (Activity) this.context;

        f flowParams = f.a()
                .b(skuDetails)
                .a();
        mBillingClient.c(activity, flowParams);
    }

    public void setListener(PurchaseListener listener){
        this.listener = listener;
    }
}
