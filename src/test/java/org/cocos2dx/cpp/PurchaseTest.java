/*
 * Covers purchases through the billing client c_2: prices, purchase outcomes by response code,
 * consumption and restore. Products are priced in c_2 before each test. start() builds an
 * activity, registers premium as an in-app product and coins as a consumable between create and
 * start, then starts it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.c_2;

import org.cocos2dx.cpp.mvp.model.PurchaseModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private PurchaseModel purchases;

    @Before
    public void registerProductsBeforeTheClientConnects() {
        c_2.putProduct("premium", "Rp 15.000,-");
        c_2.putProduct("coins", "Rp 5.000,-");
    }

    private void start() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        purchases = controller.get().getPurchaseModel();
        purchases.addInAppProduct("premium");
        purchases.addConsumeProduct("coins");
        controller.start().resume().visible();
    }

    @Test
    public void productsGetTheirPrices() {
        start();
        assertEquals("Rp 15.000,-", purchases.getPrice("premium"));
        assertEquals("Rp 5.000,-", purchases.getPrice("coins"));
        // An unknown product gets the fixed "Rp 0,-" text, and buying it reaches no listener, not
        // even the cancel that an unanswered flow gives.
        assertEquals("Rp 0,-", purchases.getPrice("unknown"));
        purchases.purchase("unknown");
        assertFalse(Logs.logged("cocos", "onPurchaseCanceled"));
    }

    @Test
    public void paidProductIsAcknowledgedAndRemembered() {
        start();
        // answerNextFlow holds for one flow only, because c_2 resets it to 1 after use, which ends
        // the next flow cancelled.
        c_2.answerNextFlow(0);
        purchases.purchase("premium");
        // The back-reference \1 reuses the token, since the order id is GPA. followed by the
        // token, as the Purchase class builds it.
        assertTrue(Logs.logged("cocos", "onPurchaseSucceed: GPA\\.(token-\\d+) com\\.solitekids\\.kuisindonesia \\1 premium"));
        assertTrue(purchases.isPurchased("premium"));
    }

    @Test
    public void unpaidAnswersReachTheListener() {
        start();
        // No answer is set, so this flow ends with code 1 and the model reports a cancel. Next, 7
        // gives owned and 6, like any other code, gives failed.
        purchases.purchase("premium");
        assertTrue(Logs.logged("cocos", "onPurchaseCanceled"));
        c_2.answerNextFlow(7);
        purchases.purchase("premium");
        assertTrue(Logs.logged("cocos", "onPurchaseOwned"));
        c_2.answerNextFlow(6);
        purchases.purchase("premium");
        assertTrue(Logs.logged("cocos", "onPurchaseFailed"));
        assertFalse(purchases.isPurchased("premium"));
    }

    @Test
    public void paidConsumableIsConsumed() {
        start();
        c_2.answerNextFlow(0);
        purchases.purchase("coins");
        // coins was registered as a consumable, and a paid flow for it ends in onConsumeSucceed.
        assertTrue(Logs.logged("cocos", "onConsumeSucceed: coins"));
    }

    @Test
    public void restoreFindsOnlyHeldProducts() {
        start();
        purchases.getPurchasedHistory();
        assertTrue(Logs.logged("cocos", "onRestorePurchaseFailed"));

        // holdPurchase comes before the second start, so the purchase already exists when that
        // activity queries, and onQuery reports premium during start-up.
        c_2.holdPurchase("premium");
        start();
        assertTrue(Logs.logged("cocos", "onQuery: premium"));
        purchases.getPurchasedHistory();
        assertTrue(Logs.logged("cocos", "onRestorePurchaseSucceed: premium"));
        assertTrue(purchases.isPurchased("premium"));
    }
}
