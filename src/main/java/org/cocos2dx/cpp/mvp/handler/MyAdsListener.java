/*
 * Callbacks for banner load results and for interstitial and rewarded ad outcomes, implemented by
 * AppActivity.
 */
package org.cocos2dx.cpp.mvp.handler;

public interface MyAdsListener {
    void onSuccessfullyLoadBannerAds();

    void onFailedToLoadBannerAds();

    void onInterstitialAdsClosed(String param);

    void onFailedToLoadInterstitialAds(String param);

    void onAdsRewarded(String param);
}
