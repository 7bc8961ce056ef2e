/*
 * Drives the ads model through a Robolectric activity that is set up fresh for each test, since
 * JUnit makes a new instance per test method. Results are read from the views, from the "cocos"
 * log lines of AppActivity's listener methods, from the latest toast, and from the Chartboost
 * class's static fields. Logs.logged idles the main looper first, because the ad classes used here
 * deliver their callbacks by posting to it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.a_2;
import com.google.android.gms.ads.i;

import org.cocos2dx.cpp.mvp.model.AdsModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
    private final AdsModel ads = controller.get().getAdsModel();

    /**
     * The banner is taken to be the last child of the content view, the same place AppActivityTest
     * checks. Anything added after it would make this cast fail.
     */
    private i banner() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        return (i) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerHidesShowsAndComesBackWhenReenabled() {
        assertTrue(ads.isBannerAdsExist());
        ads.hideBannerAds();
        assertEquals(View.INVISIBLE, banner().getVisibility());
        // Hiding does more than make the banner invisible: it also pauses it.
        assertTrue(banner().isPaused());
        ads.showBannerAds();
        assertEquals(View.VISIBLE, banner().getVisibility());
        ads.setBannerEnabled(false);
        assertEquals(View.INVISIBLE, banner().getVisibility());
        ads.setBannerEnabled(true);
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void interstitialClosesWithItsParamAndReloads() {
        // String.matches needs the whole message to match, so with no param the close line ends at
        // the colon and the param passed on is empty.
        ads.showInterstitialAds();
        assertTrue(Logs.logged("cocos", "onInterstitialAdsClosed: "));
        assertTrue(ads.isInterstitialAdsExist());
        ads.showInterstitialAds("level 2");
        assertTrue(Logs.logged("cocos", "onInterstitialAdsClosed: level 2"));
        assertTrue(ads.isInterstitialAdsExist());

        // Once interstitials are disabled, showing one produces no close callback at all.
        ads.setInterstitialEnabled(false);
        ads.showInterstitialAds("level 3");
        assertFalse(Logs.logged("cocos", "onInterstitialAdsClosed: level 3"));
    }

    @Test
    public void failedInterstitialLoadToastsOnlyWithAParam() {
        // setNoFill covers only the current application, checked when a load is requested. So the
        // activity built next fails its first load, while the field's model requested its load
        // before this call.
        com.google.android.gms.ads.d0.a_2.setNoFill(true);
        AdsModel unfilled = Robolectric.buildActivity(AppActivity.class).setup().get().getAdsModel();
        // That start-up failure carries an empty param and leaves no toast with the failure text.
        assertTrue(Logs.logged("cocos", "onFailedToLoadInterstitialAds: "));
        assertFalse("Gagal menampilkan iklan. Silakan dicoba kembali.".equals(ShadowToast.getTextOfLatestToast()));

        // Showing the field's interstitial leads to a new load under no fill. That failure carries
        // level 2 and is the one that raises the toast.
        ads.showInterstitialAds("level 2");
        assertTrue(Logs.logged("cocos", "onFailedToLoadInterstitialAds: level 2"));
        assertFalse(ads.isInterstitialAdsExist());
        assertEquals("Gagal menampilkan iklan. Silakan dicoba kembali.", ShadowToast.getTextOfLatestToast());
        assertFalse(unfilled.isInterstitialAdsExist());
    }

    @Test
    public void chartboostShowsDefaultAndFollowsTheLifecycle() {
        // The Chartboost class shows only a location that was cached earlier, so "Default" being
        // shown means the model cached that location first.
        ads.showChartboostAds();
        assertEquals("Default", a_2.shown);
        // Pausing reaches both the Chartboost lifecycle and the banner, and resuming unpauses the
        // banner.
        controller.pause();
        assertEquals("pause", a_2.lifecycle);
        assertTrue(banner().isPaused());
        controller.resume();
        assertFalse(banner().isPaused());
        // The view is held in a local before teardown so its destroyed flag can still be read
        // afterwards.
        i banner = banner();
        controller.pause().stop().destroy();
        assertEquals("destroy", a_2.lifecycle);
        assertTrue(banner.isDestroyed());
    }
}
