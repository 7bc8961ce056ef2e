/*
 * Checks the analytics model's remote config flags and its event logging through fresh Robolectric
 * activities. Server values or a failing fetch are set through k.e() before an activity is built.
 * After setup the test reads the model's flags, the toast left behind and the banner state handed
 * to the ads model.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.google.firebase.remoteconfig.k;

import org.cocos2dx.cpp.mvp.model.AnalyticsModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void remoteConfigGivesTheDefaultsAndTheServerBannerFlag() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AnalyticsModel analytics = activity.getAnalyticsModel();
        // After a successful fetch the defaults are banner on and the other two flags off. The
        // banner flag also reaches the ads model through onGetShowBannerAds.
        assertEquals("Fetch and activate succeeded", ShadowToast.getTextOfLatestToast());
        assertTrue(analytics.isShowBannerAds());
        assertFalse(analytics.isMoreInterstitialShow());
        assertFalse(analytics.isMoreOfferPurchase());
        assertTrue(activity.getAdsModel().isBannerEnabled());

        k.e().putServerValue("show_banner_ad", "false");
        k.e().putServerValue("show_interstitial_more", "true");
        // A new activity is built to fetch the changed values. show_banner_ad false then turns the
        // banner off in the ads model as well.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertFalse(activity.getAnalyticsModel().isShowBannerAds());
        assertTrue(activity.getAnalyticsModel().isMoreInterstitialShow());
        assertFalse(activity.getAdsModel().isBannerEnabled());
    }

    @Test
    public void failedFetchLeavesTheFlagsAsTheyWere() {
        // With the fetch failing, isShowBannerAds reads false, unlike the true it gives after a
        // successful fetch.
        k.e().failNextFetch();
        AnalyticsModel analytics = Robolectric.buildActivity(AppActivity.class).setup().get().getAnalyticsModel();
        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast());
        assertFalse(analytics.isShowBannerAds());
    }

    @Test
    public void eventsAndScreenViewsReachAnalytics() {
        AnalyticsModel analytics = Robolectric.buildActivity(AppActivity.class).setup().get().getAnalyticsModel();
        // Each pair becomes a key=value parameter in the logged event. trackLayar logs a
        // screen_view whose screen_class, in this example, is the name with its space removed.
        analytics.logEvent("level_start", Pair.create("level", "2"));
        analytics.logEvent("app_open");
        analytics.trackLayar("Layar Utama");
        assertTrue(Logs.logged("FirebaseAnalytics", "event level_start level=2"));
        assertTrue(Logs.logged("FirebaseAnalytics", "event app_open"));
        assertTrue(Logs.logged("FirebaseAnalytics", "event screen_view screen_class=LayarUtama screen_name=Layar Utama"));
    }
}
