/*
 * Hosts the game's activity: onCreate builds the ads, analytics and purchase models, and only
 * after all three exist registers the activity as the listener of each. Lifecycle calls are
 * forwarded to the ads model alone. The models report back through the listener methods below, all
 * of which log under the "cocos" tag. The only one that also acts is the remote banner flag, which
 * goes straight on to the ads model. The getters hand the models to callers such as the tests.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.cpp.mvp.handler.FirebaseListener;
import org.cocos2dx.cpp.mvp.handler.MyAdsListener;
import org.cocos2dx.cpp.mvp.handler.PurchaseListener;
import org.cocos2dx.cpp.mvp.model.AdsModel;
import org.cocos2dx.cpp.mvp.model.AnalyticsModel;
import org.cocos2dx.cpp.mvp.model.PurchaseModel;

public class AppActivity extends Activity implements MyAdsListener, FirebaseListener, PurchaseListener {

    private AdsModel adsModel;
    private AnalyticsModel analyticsModel;
    private PurchaseModel purchaseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsModel = new AdsModel(this);
        analyticsModel = new AnalyticsModel(this);
        purchaseModel = new PurchaseModel(this);
        adsModel.setAdsListener(this);
        analyticsModel.setListener(this);
        purchaseModel.setListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every lifecycle step is forwarded only to the ads model; the analytics and purchase
        // models receive none of them.
        adsModel.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsModel.onResume(this);
    }

    @Override
    protected void onPause() {
        // Going down, the ads model is told before super runs, the mirror of start and resume,
        // where super runs first.
        adsModel.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        adsModel.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        adsModel.onDestroy(this);
        super.onDestroy();
    }

    // The game reaches the models through these.
    public AdsModel getAdsModel() {
        return adsModel;
    }

    public AnalyticsModel getAnalyticsModel() {
        return analyticsModel;
    }

    public PurchaseModel getPurchaseModel() {
        return purchaseModel;
    }

    @Override
    public void onGetShowBannerAds(boolean isShowBannerAds) {
        Log.d("cocos", "onGetShowBannerAds: " + isShowBannerAds);
        // The remote flag decides banner visibility. When AnalyticsTest sets show_banner_ad to
        // false, this call leaves the ads model with isBannerEnabled false.
        adsModel.setBannerEnabled(isShowBannerAds);
    }

    /**
     * The ad callbacks here only log, and the tests read these log lines to learn what the ads
     * model reported.
     */
    @Override
    public void onSuccessfullyLoadBannerAds() {
        Log.d("cocos", "onSuccessfullyLoadBannerAds");
    }

    @Override
    public void onFailedToLoadBannerAds() {
        Log.d("cocos", "onFailedToLoadBannerAds");
    }

    @Override
    public void onInterstitialAdsClosed(String param) {
        Log.d("cocos", "onInterstitialAdsClosed: " + param);
    }

    @Override
    public void onFailedToLoadInterstitialAds(String param) {
        Log.d("cocos", "onFailedToLoadInterstitialAds: " + param);
    }

    @Override
    public void onAdsRewarded(String param) {
        Log.d("cocos", "onAdsRewarded: " + param);
    }

    @Override
    public void onQuery(String product) {
        Log.d("cocos", "onQuery: " + product);
    }

    /**
     * The purchase callbacks likewise only log. The success line joins order id, package name,
     * token and product with single spaces, which PurchaseTest matches as GPA. plus the token, the
     * package, the same token again, and the product.
     */
    @Override
    public void onPurchaseSucceed(String orderId, String packageName, String token, String product) {
        Log.d("cocos", "onPurchaseSucceed: " + orderId + " " + packageName + " " + token + " " + product);
    }

    @Override
    public void onPurchaseOwned() {
        Log.d("cocos", "onPurchaseOwned");
    }

    @Override
    public void onPurchaseCanceled() {
        Log.d("cocos", "onPurchaseCanceled");
    }

    @Override
    public void onPurchaseFailed() {
        Log.d("cocos", "onPurchaseFailed");
    }

    @Override
    public void onConsumeSucceed(String product) {
        Log.d("cocos", "onConsumeSucceed: " + product);
    }

    @Override
    public void onConsumeFailed(String product) {
        Log.d("cocos", "onConsumeFailed: " + product);
    }

    @Override
    public void onRestorePurchaseSucceed(String product) {
        Log.d("cocos", "onRestorePurchaseSucceed: " + product);
    }

    @Override
    public void onRestorePurchaseFailed() {
        Log.d("cocos", "onRestorePurchaseFailed");
    }
}
