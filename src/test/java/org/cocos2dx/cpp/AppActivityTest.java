/*
 * Checks what a full start leaves behind: the banner added last to the content view at the bottom
 * centre and visible, the load and remote-flag callbacks logged, and a product price read from
 * billing.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.billingclient.api.c_2;
import com.google.android.gms.ads.i;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startCreatesTheModelsAndJoinsThemToTheActivity() {
        // The price is put into c_2 and the product registered with the model after create but
        // before start, so both are in place when the activity starts.
        c_2.putProduct("premium", "Rp 15.000,-");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity activity = controller.get();
        activity.getPurchaseModel().addInAppProduct("premium");
        controller.start().resume().visible();

        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof i);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(Logs.logged("cocos", "onSuccessfullyLoadBannerAds"));
        assertTrue(Logs.logged("cocos", "onGetShowBannerAds: true"));
        assertEquals("Rp 15.000,-", activity.getPurchaseModel().getPrice("premium"));
    }
}
