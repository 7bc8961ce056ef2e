/*
 * Logs Firebase Analytics events and exposes three boolean switches read from Firebase Remote
 * Config. The constructor runs init, which configures the remote config object with a settings
 * value and the remote_config_value XML resource, then starts an asynchronous task. Only when that
 * task succeeds are the switches read, and the banner switch is pushed to the FirebaseListener;
 * until then, and after a failure, every getter returns false.
 */
package org.cocos2dx.cpp.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import c.c.a.a.f.d_2;
import c.c.a.a.f.i;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.k;
import com.google.firebase.remoteconfig.p;
import com.solitekids.kuisindonesia.R;

import org.cocos2dx.cpp.mvp.handler.FirebaseListener;

public class AnalyticsModel {

    private final Context context;

    private FirebaseAnalytics mFirebaseAnalytics;
    private k mFirebaseRemoteConfig;

    /**
     * All three switches stay false until the remote config task succeeds.
     */
    private boolean moreInterstitialShow;
    private boolean moreOfferPurchase;
    private boolean showBannerAds;

    private FirebaseListener listener;

    public AnalyticsModel(Context context){
        this.moreInterstitialShow = false;
        this.moreOfferPurchase = false;
        this.showBannerAds = false;
        this.listener = null;
        this.context = context;
        this.init();
    }

    private void getMoreInterstitialAdsShow(){
        this.moreInterstitialShow = mFirebaseRemoteConfig.d("show_interstitial_more");
    }

    private void getMorePurchaseOffer(){
        this.moreOfferPurchase = mFirebaseRemoteConfig.d("show_purchase_offer_more");
    }

    /**
     * If no listener is set when the task completes, the value is only available through
     * isShowBannerAds.
     */
    private void getShowBannerAds(){
        this.showBannerAds = mFirebaseRemoteConfig.d("show_banner_ad");
        if(listener != null){
            this.listener.onGetShowBannerAds(this.showBannerAds);
        }
    }

    private void init(){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);

        this.mFirebaseRemoteConfig = k.e();

        p configSettings = new p.b_2()
                .d(3600)
                .c();

        this.mFirebaseRemoteConfig.r(configSettings);
        this.mFirebaseRemoteConfig.s(R.xml.remote_config_value);

        this.mFirebaseRemoteConfig.c()
                .b((Activity) this.context, new d_2<Boolean>() {
                    @Override
                    public void a(i<Boolean> task) {
                        // On success the banner switch is read first, so the listener hears it
                        // before the other two are stored; on failure only a toast is shown.
                        if (task.n()) {
                            Log.d("cocos", "Config params updated: " + task.k());
                            Toast.makeText(context, "Fetch and activate succeeded",
                                    Toast.LENGTH_SHORT).show();
                            getShowBannerAds();
                            getMoreInterstitialAdsShow();
                            getMorePurchaseOffer();

                        } else {
                            Toast.makeText(context, "Fetch failed",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    public boolean isMoreInterstitialShow(){
        return this.moreInterstitialShow;
    }


    public boolean isMoreOfferPurchase(){
        return this.moreOfferPurchase;
    }

    public boolean isShowBannerAds(){
        return this.showBannerAds;
    }

    @SafeVarargs
    public final void logEvent(String event, Pair<String, String>... eventParams) {
        // With no pairs the event is logged with a null bundle, not an empty one; a repeated key
        // keeps its last value, so ("a","1"),("a","2") logs a=2.
        Bundle params = null;
        if(eventParams.length > 0){
            params = new Bundle();
            for (Pair<String, String> eventParam : eventParams) {
                params.putString(eventParam.first, eventParam.second);
            }
        }
        this.mFirebaseAnalytics.a(event, params);
    }

    public void setListener(FirebaseListener listener){
        this.listener = listener;
    }

    public void trackLayar(String layarNama) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", layarNama);
        // Every whitespace run is removed for screen_class, so "Main Menu" gives "MainMenu", while
        // screen_name keeps the spaces.
        bundle.putString("screen_class", layarNama.replaceAll("\\s+", ""));
        this.mFirebaseAnalytics.a("screen_view", bundle);
    }
}
