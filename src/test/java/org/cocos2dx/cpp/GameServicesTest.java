/*
 * Robolectric tests of the calls the game makes into Java: purchases through PayHandler.buy with
 * the Billing stub, exit, analytics on resume and pause, fixed answers to the engine's queries,
 * and the counters HDManager keeps in preferences. ShadowPayHandler records what reaches the
 * native pay methods, and ShadowMobclickAgent records what reaches the analytics SDK. The
 * analytics list is cleared before setup and the native list after it, so the start's resume is
 * kept but its pay calls are not.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.billing.Billing;
import com.quarovo.manager.CSJFace;
import com.quarovo.manager.HDManager;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Purchase, exit, counters, session time and the engine's queries, as the game calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.cocos2dx.cpp",
        shadows = {ShadowPayHandler.class, GameServicesTest.ShadowMobclickAgent.class})
public class GameServicesTest {
    // Kept so a test can move the activity through its lifecycle, as resumeAndPauseReachAnalytics
    // does with pause.
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    /** Records what the analytics SDK is told. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void onResume(Context context) {
            calls.add("resume");
        }

        @Implementation
        protected static void onPause(Context context) {
            calls.add("pause");
        }
    }

    @Before
    public void startGame() {
        // Cleared before setup, so the resume that setup performs stays in the list.
        ShadowMobclickAgent.calls.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        ShadowPayHandler.calls.clear();
    }

    @After
    public void unpaid() {
        // Billing's paid flag is static and outlives a test, so it is reset after each one.
        Billing.setPaidForTest(false);
    }

    @Test
    public void unpaidPurchasesMapPriceToCodeAndFail() {
        PayHandler.buy("12-5-Gold");
        assertEquals("J114 5 Gold", Billing.lastOrder);
        PayHandler.buy("7-8-Chest");
        assertEquals("J115 8 Chest", Billing.lastOrder);
        PayHandler.buy("3-6-Gem");
        assertEquals("J113 3 Gem", Billing.lastOrder);
        // Billing answers unpaid unless a test sets it, so each of the three orders ends in one
        // nativeBuyFail and grants nothing.
        assertEquals(List.of("fail", "fail", "fail"), ShadowPayHandler.calls);
    }

    @Test
    public void paidPurchaseGivesItem() {
        Billing.setPaidForTest(true);
        PayHandler.buy("12-5-Gold");
        // With paid set, the order grants item 12 through nativeBuySuccess, whose second argument
        // is 1 here.
        assertEquals(List.of("success 12 1"), ShadowPayHandler.calls);
    }

    @Test
    public void exitGameFinishesActivity() {
        PayHandler.exitGame();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeAndPauseReachAnalytics() {
        // setup already resumed the activity, so one pause gives exactly a resume followed by a
        // pause.
        controller.pause();
        assertEquals(List.of("resume", "pause"), ShadowMobclickAgent.calls);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void engineQueriesAnswerAsWritten() {
        assertEquals(0, PayHandler.isShowGift(3));
        assertEquals(1, PayHandler.isExitButton());
        assertEquals(1, HDManager.getSDKID());
        // hdpi sets density 1.5, so 3 dp is 4.5 px, which dip2px turns into 5.
        assertEquals(5, CSJFace.dip2px(activity, 3));
    }

    @Test
    public void countersKeepOwnValuesInConfigPreferences() {
        // Both counters read 0 while nothing is stored.
        assertEquals(0, HDManager.getScreenAd());
        assertEquals(0, HDManager.getVideo());
        HDManager.saveScreenAd(3);
        HDManager.saveVideo(5);
        // A new activity start leaves the stored counters as they were; they live in the
        // preferences file config, under keys such as ScreenAd, as the direct read shows.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(3, HDManager.getScreenAd());
        assertEquals(5, HDManager.getVideo());
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getInt("ScreenAd", 0));
    }
}
