/*
 * Keeps the game's ad state in one place: it owns a banner view, a loaded interstitial and a
 * rewarded-video slot, and reports load, close and reward events to an optional MyAdsListener. The
 * constructor sets the flags and then runs init, which issues the first interstitial and banner
 * requests, adds the banner to the bottom of the activity's content, and passes the activity to
 * Chartboost. Each load and show call is gated by an enable flag, while the exist flags and held
 * ad objects change only inside asynchronous callbacks. The context must be an Activity, and the
 * banner show and hide methods also cast it to AppActivity.
 */
package org.cocos2dx.cpp.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.c0.b_2;
import com.google.android.gms.ads.c0.c_2;
import com.google.android.gms.ads.d0.a_2;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.r;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.mvp.handler.MyAdsListener;

public class AdsModel{

    // Ads ID
    private static final String MOBILE_ADS_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111";
    private static final String REWARDED_VIDEO_ID = "";

    // Chartboost ID
    private static final String CHARTBOOST_APPID = "";
    private static final String CHARTBOOST_APPSIGNATURE = "";


    /**
     * Becomes true when a banner load succeeds; a failed load clears it only while banners are
     * disabled, so an earlier success keeps it true.
     */
    private boolean isBannerAdsExist;
    /**
     * True from a successful interstitial load until that ad is dismissed or a later load fails; a
     * failed show does not clear it.
     */
    private boolean isInterstitialAdsExist;
    /**
     * The three enable flags start true so init's load calls go through; each load and show method
     * returns early when its flag is false.
     */
    private boolean isBannerEnabled;
    private boolean isInterstitialEnabled;
    private boolean isRewardedVideoEnabled;
    /**
     * Caller tag stored by showRewardedVideoAds and handed back in onAdsRewarded when the video is
     * dismissed.
     */
    private String rewardedVideoAdsParam;
    /**
     * Caller tag for the current interstitial, sent back on close and on load failure; a non-empty
     * value also makes a load failure show a toast.
     */
    private String interstitialAdsParam;

    /**
     * May be null; every callback checks it before notifying.
     */
    private MyAdsListener listener;

    /**
     * Read only when a rewarded ad is dismissed, to decide whether onAdsRewarded is sent.
     */
    boolean hasRewarded = false;

    /**
     * Must be an Activity, since init and the show methods cast it.
     */
    private final Context context;

    private i adView;
    /**
     * Null when no interstitial is loaded; showInterstitialAds uses that to choose between showing
     * and requesting a new one.
     */
    private a_2 mInterstitialAd;
    private com.google.android.gms.ads.h0.a_2 mVideoAds;

    /**
     * Flags and the listener are assigned before init because the load methods called from init
     * read them.
     */
    public AdsModel(final Context context){
        this.isBannerAdsExist = false;
        this.isInterstitialAdsExist = false;
        this.isBannerEnabled = true;
        this.isInterstitialEnabled = true;
        this.isRewardedVideoEnabled = true;
        this.rewardedVideoAdsParam = "";
        this.interstitialAdsParam = "";
        this.listener = null;
        this.context = context;

        this.init();
    }

    /**
     * The loads run right after the two SDK calls and do not wait for the initialization callback,
     * which only logs its status.
     */
    private void init(){
        // Init Ads
        o.c(o.a().e().a());
        o.b(this.context, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
                Log.d("cocos", "initialization");
                Log.d("cocos", initializationStatus.toString());
            }
        });

        this.initRewardedVideoAds();
        this.initBannerAds();
        this.initInterstitialAds();

        this.initChartboostAds();
    }

    private void initBannerAds(){
        // Created once; the same view serves every later load, show, hide and lifecycle call.
        adView = new i(this.context);
        adView.setAdSize(com.google.android.gms.ads.g.a);
        adView.setAdUnitId(BANNER_UNIT_ID);

        adView.setAdListener(new BannerAdListener());
        // The request goes out before the view is added to the activity's content as a full-width
        // strip at the bottom center.
        this.loadBannerAds();

        ((Activity)this.context).addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER));
    }

    private void initChartboostAds(){
        com.chartboost.sdk.a_2.i((Activity)this.context, CHARTBOOST_APPID, CHARTBOOST_APPSIGNATURE);
        com.chartboost.sdk.a_2.b((Activity)this.context);
    }

    private void initInterstitialAds(){
        this.loadInterstitialAds();
    }

    private void initRewardedVideoAds(){
        this.loadRewardedVideoAds();
    }

    /**
     * Requests a banner ad when banners are enabled.
     */
    private void loadBannerAds(){
        if(!this.isBannerEnabled) return;

        com.google.android.gms.ads.f adRequest = new com.google.android.gms.ads.f.a_2().c();
        adView.b(adRequest);
    }

    /**
     * Requests an interstitial ad when interstitials are enabled.
     */
    private void loadInterstitialAds(){
        // When disabled no request is made, so no callback fires and the exist flag and held ad
        // keep their current values.
        if(!this.isInterstitialEnabled) return;

        com.google.android.gms.ads.f adRequest = new com.google.android.gms.ads.f.a_2().c();

        a_2.a(context, INTERSTITIAL_ID, adRequest, new com.google.android.gms.ads.d0.b_2() {
            // Load failure drops any held ad, clears the exist flag and passes the current tag to
            // the listener; the toast appears only when the tag is non-empty, which requires an
            // earlier showInterstitialAds(param) call.
            @Override
            public void a(m loadAdError) {
                // Handle the error
                Log.d("cocos", loadAdError.toString());
                mInterstitialAd = null;
                isInterstitialAdsExist = false;

                Log.d("cocos", "Intertitial Ads failed to load");
                if(listener != null){
                    listener.onFailedToLoadInterstitialAds(interstitialAdsParam);
                }
                if(!interstitialAdsParam.isEmpty()){
                    Toast.makeText(context, "Gagal menampilkan iklan. Silakan dicoba kembali.", Toast.LENGTH_SHORT).show();
                }
            }

            // Attaching a FullScreenCallback of type INTERSTITIAL makes a dismissal or failed show
            // reset these fields, and a dismissal request the next ad.
            @Override
            public void b(a_2 interstitialAd) {
                mInterstitialAd = interstitialAd;

                mInterstitialAd.b(new FullScreenCallback(AdType.INTERSTITIAL));
                Log.d("cocos", "Intertitial Ads loaded");
                isInterstitialAdsExist = true;
            }
        });
    }

    /**
     * Does nothing beyond checking whether rewarded videos are enabled.
     */
    private void loadRewardedVideoAds(){
        if(!this.isRewardedVideoEnabled) return;
    }

    enum AdType{
        BANNER, INTERSTITIAL, REWARDED
    }

    /**
     * Views may only be changed on the UI thread, so the change is posted there; INVISIBLE keeps
     * the banner's layout space, unlike the GONE used when a banner loads while disabled.
     */
    public void hideBannerAds(){
        if(!this.isBannerEnabled) return;
        ((AppActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.INVISIBLE);
                adView.c();
            }
        });
    }

    public boolean isBannerAdsExist(){
        return this.isBannerAdsExist;
    }

    public boolean isBannerEnabled(){
        return this.isBannerEnabled;
    }

    public boolean isInterstitialAdsExist(){
        return this.isInterstitialAdsExist;
    }

    public boolean isInterstitialEnabled(){
        return this.isInterstitialEnabled;
    }

    public boolean isRewardedVideoEnabled(){
        return this.isRewardedVideoEnabled;
    }

    /**
     * Each lifecycle method calls into the banner view when it exists, then the Chartboost call
     * for the same activity.
     */
    public void onDestroy(Activity activity){
        if (this.adView != null) {
            this.adView.a();
        }
        com.chartboost.sdk.a_2.c(activity);
    }

    public void onPause(Activity activity){
        if (this.adView != null) {
            this.adView.c();
        }
        com.chartboost.sdk.a_2.d(activity);
    }

    public void onResume(Activity activity){
        if (this.adView != null) {
            this.adView.d();
        }
        com.chartboost.sdk.a_2.e(activity);
    }

    public void onStart(Activity activity){
        com.chartboost.sdk.a_2.f(activity);
    }

    public void onStop(Activity activity){
        com.chartboost.sdk.a_2.g(activity);
    }

    public void setAdsListener(MyAdsListener listener){
        this.listener = listener;
    }

    /**
     * Order matters: when enabling, the flag is set first because showBannerAds returns early
     * while disabled; when disabling, hideBannerAds runs while the flag is still true, and the
     * flag is cleared afterward. Example: true to false posts the hide, then stores false.
     */
    public void setBannerEnabled(boolean isBannerEnabled){
        if(this.isBannerEnabled == isBannerEnabled) return;
        if(isBannerEnabled == true){
            this.isBannerEnabled = true;
            this.showBannerAds();
        }
        else
            this.hideBannerAds();

        this.isBannerEnabled = isBannerEnabled;
    }

    /**
     * Only flips the flag: an already loaded interstitial stays held, and a load already in
     * progress still stores its ad, but show calls do nothing until re-enabled.
     */
    public void setInterstitialEnabled(boolean isInterstitialEnabled){
        if(this.isInterstitialEnabled == isInterstitialEnabled) return;

        this.isInterstitialEnabled = isInterstitialEnabled;
    }

    public void setRewardedVideoEnabled(boolean isRewardedVideoEnabled){
        if(this.isRewardedVideoEnabled == isRewardedVideoEnabled) return;

        this.isRewardedVideoEnabled = isRewardedVideoEnabled;
    }

    public void showBannerAds(){
        if(!this.isBannerEnabled) return;
        ((AppActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.VISIBLE);
                adView.d();
            }
        });
    }

    public void showChartboostAds(){
        com.chartboost.sdk.a_2.a("Default");
        com.chartboost.sdk.a_2.h("Default");
    }

    /**
     * Clears the tag so close and failure callbacks get an empty string and no failure toast
     * appears. Without a loaded ad nothing shows now; a request is made and the caller must call
     * again after it loads.
     */
    public void showInterstitialAds(){
        if(!this.isInterstitialEnabled) return;
        if (mInterstitialAd != null) {
            this.interstitialAdsParam = "";
            mInterstitialAd.d((Activity) context);
        } else {
            loadInterstitialAds();
        }
    }

    /**
     * Stores the tag before showing; the tag is logged even when interstitials are disabled.
     */
    public void showInterstitialAds(String param){
        Log.d("cocos", "Param: "+param);
        if(!this.isInterstitialEnabled) return;
        if (mInterstitialAd != null) {
            this.interstitialAdsParam = param;
            mInterstitialAd.d((Activity) context);
        } else {
            loadInterstitialAds();
        }
    }

    public void showRewardedVideoAds(String param){
        if(!this.isRewardedVideoEnabled) return;
        if (mVideoAds != null) {
            mVideoAds.a((Activity) context, new r() {});
            this.rewardedVideoAdsParam = param;
        } else {
            loadRewardedVideoAds();
        }
    }

    /**
     * One instance per loaded full-screen ad; the stored type picks which held ad is cleared.
     */
    class FullScreenCallback extends l{

        private final AdType adType;

        FullScreenCallback(AdType adType){
            this.adType = adType;
        }

        /** Called when the ad is dismissed. */
        @Override
        public void b() {
            // Set the ad reference to null so you don't show the ad a second time.
            Log.d("cocos", "Ad dismissed fullscreen content.");

            // Rewarded dismissal forgets the ad, reports the reward only when hasRewarded is set
            // and a listener exists, then calls the load method again.
            if(adType == AdType.REWARDED){
                mVideoAds = null;
                if(hasRewarded && listener != null){
                    listener.onAdsRewarded(rewardedVideoAdsParam);
                }

                loadRewardedVideoAds();
            }
            else if(adType == AdType.INTERSTITIAL){
                Log.d("cocos", "Intertitial Ads closed");
                // Clearing the reference before reloading keeps showInterstitialAds from showing
                // the dismissed ad again.
                mInterstitialAd = null;
                loadInterstitialAds();
                if(listener != null){
                    listener.onInterstitialAdsClosed(interstitialAdsParam);
                }

                isInterstitialAdsExist = false;
            }


        }

        /** Called when fullscreen content failed to show. */
        @Override
        public void c(com.google.android.gms.ads.a_2 adError) {
            // A failed show only drops the held ad; nothing is reported here, so the next
            // showInterstitialAds call sees null and requests a new ad.
            Log.e("cocos", "Ad failed to show fullscreen content.");
            if(adType == AdType.REWARDED){
                mVideoAds = null;
            }
            else if(adType == AdType.INTERSTITIAL){
                mInterstitialAd = null;
            }

        }

        /** Called when an impression is recorded for an ad. */
        @Override
        public void d() {
            Log.d("cocos", "Ad recorded an impression.");
        }

        /** Called when ad is shown. */
        @Override
        public void e() {
            Log.d("cocos", "Ad showed fullscreen content.");
        }

        /** Called when ad is clicked. */
        @Override
        public void a() {
            Log.d("cocos", "Ad was clicked.");
        }


    }

    class BannerAdListener extends com.google.android.gms.ads.c_2{

        public BannerAdListener(){
            super();
        }

        public void f(){

        }

        /**
         * Called when an ad request failed.
         *
         * @param loadAdError the error explaining what went wrong,
         *                    see {@link m} for explanation.
         */
        public void g(m loadAdError){
            Log.d("cocos", "Banner Ads failed to load");
            // While banners are enabled a failed load keeps the exist flag, so a previously loaded
            // banner still counts as present.
            if(!isBannerEnabled) isBannerAdsExist = false;
            if(listener != null){
                listener.onFailedToLoadBannerAds();
            }
        }


        /**
         * Called when an ad is loaded.
         */
        public void l(){
            Log.d("cocos", "Banner Ads loaded");
            isBannerAdsExist = true;
            // A banner that loads while banners are disabled is set to GONE so it takes no layout
            // space until it is shown again.
            adView.setVisibility(isBannerEnabled ? View.VISIBLE : View.GONE);
            if(listener != null){
                listener.onSuccessfullyLoadBannerAds();
            }
        }
    }


}
