/*
 * Robolectric tests that drive the banner, interstitial, full-screen video and reward video
 * through HDManager or PayHandler against the stub ad SDK. The stub fires listeners only when the
 * main looper is idled. Each test starts a fresh AppActivity, then checks the stub's event log or
 * the native pay calls that ShadowPayHandler recorded. The init server from ServerTest supplies
 * the remote ad switches that some paths read.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quarovo.kxtyx.kx.R;
import com.quarovo.manager.CSJFace;
import com.quarovo.manager.HDManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

/** The four ad kinds, each from its entry point in the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.cocos2dx.cpp", shadows = ShadowPayHandler.class)
public class AdsTest extends ServerTest {
    private Activity activity;

    @Before
    public void startGame() {
        TTAdSdk.failLoads = false;
        TTAdSdk.interactionType = 2;
        TTAdSdk.verifyReward = true;
        // Clears mttFullVideoAd so that a full video loaded in an earlier test is not already
        // waiting.
        ReflectionHelpers.setStaticField(CSJFace.class, "mttFullVideoAd", null);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Cleared after setup so that loads made during the activity's start, such as the
        // preloaded reward video, stay out of each test's expected lists.
        TTAdSdk.events.clear();
        ShadowPayHandler.calls.clear();
    }

    /**
     * The stub posts every answer to the main looper, so nothing loads, shows or pays until this
     * runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(String event) {
        return Collections.frequency(TTAdSdk.events, event);
    }

    @Test
    public void bannerFillsBottomSlotOfCurrentActivityWithOne() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        HDManager.showBanner(1);
        idle();
        // A second show replaces the banner rather than adding one, so the slot keeps a single
        // child and the content root gains no second container.
        HDManager.showBanner(1);
        idle();
        ViewGroup slot = activity.findViewById(R.id.banner_bottom);
        assertEquals(1, content.getChildCount());
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0).getTag() instanceof TTAdDislike.DislikeInteractionCallback);

        // A new AppActivity built later gets the next banner in its own slot, so HDManager follows
        // the latest activity.
        Activity recreated = Robolectric.buildActivity(AppActivity.class).setup().get();
        HDManager.showBanner(1);
        idle();
        assertEquals(1, ((ViewGroup) recreated.findViewById(R.id.banner_bottom)).getChildCount());
    }

    @Test
    public void bannerLoadErrorAndDislikeEmptySlot() {
        HDManager.showBanner(1);
        idle();
        ViewGroup slot = activity.findViewById(R.id.banner_bottom);
        ((TTAdDislike.DislikeInteractionCallback) slot.getChildAt(0).getTag()).onSelected(0, "seen");
        assertEquals(0, slot.getChildCount());

        HDManager.showBanner(1);
        idle();
        // The banner shown just before is removed when the next load fails, so the error answer
        // leaves the slot empty.
        TTAdSdk.failLoads = true;
        HDManager.showBanner(1);
        idle();
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void interstitialShowsWithDownloadListenerOnlyForType4() {
        HDManager.showScreen(1);
        // showSceen reaches the same interstitial path, and loads are logged in the call while
        // shows wait for the idle, hence both loads before both shows.
        PayHandler.showSceen(2);
        idle();
        assertEquals(List.of("load interaction", "load interaction", "show interaction", "show interaction"),
                TTAdSdk.events);
        // Type 4 is the only case that gets a download listener.
        TTAdSdk.interactionType = 4;
        HDManager.showScreen(1);
        idle();
        assertEquals(1, count("download listener interaction"));
    }

    @Test
    public void fullVideoLoadsThenShowsOnceAndReloadsAfterClose() throws Exception {
        // With switch 14 closed, the first call only loads the full video; the second shows it,
        // and its close starts the next load.
        fetch("{\"sdk\":2,\"ad\":{\"14\":false}}");
        HDManager.showFullVideo();
        idle();
        assertEquals(List.of("load full"), TTAdSdk.events);
        HDManager.showFullVideo();
        idle();
        assertEquals(List.of("load full", "show full", "load full"), TTAdSdk.events);
    }

    @Test
    public void fullVideoWithAd14OpenShowsInterstitialAndNoReload() throws Exception {
        // With switch 14 open, the first call shows an interstitial while the full video loads;
        // the second shows that video, and its close starts no new load, so load full stays at
        // one.
        fetch("{\"sdk\":2,\"ad\":{\"14\":true}}");
        HDManager.showFullVideo();
        idle();
        assertEquals(1, count("show interaction"));
        HDManager.showFullVideo();
        idle();
        assertEquals(1, count("show full"));
        assertEquals(1, count("load full"));
    }

    @Test
    public void readyRewardVideoShowsOnceAndPaysGame() {
        // The reward video preloaded by the activity's start is ready, so one idle shows it, pays
        // 7 (the native call gets 7 and 1) and loads the next.
        PayHandler.showVideo(7);
        idle();
        assertEquals(List.of("success 7 1"), ShadowPayHandler.calls);
        assertEquals(List.of("show reward", "load reward"), TTAdSdk.events);
    }

    @Test
    public void rewardVideoNeedsIdZeroOrOpenAdAndLoadsWhenNoneReady() throws Exception {
        fetch("{\"sdk\":2,\"ad\":{\"3\":true}}");
        // Switch 5 is absent from the reply, so id 5 neither shows nor loads; switch 3 is open, so
        // id 3 shows and reloads.
        HDManager.showVideo(5);
        idle();
        assertTrue(TTAdSdk.events.isEmpty());
        HDManager.showVideo(3);
        idle();
        assertEquals(List.of("show reward", "load reward"), TTAdSdk.events);

        // With none ready, id 0 only starts a load: show reward stays at one while load reward
        // reaches two.
        ReflectionHelpers.setStaticField(CSJFace.class, "mttRewardVideoAd", null);
        HDManager.showVideo(0);
        idle();
        assertEquals(1, count("show reward"));
        assertEquals(2, count("load reward"));
    }

    @Test
    public void loadVideoReadiesRewardVideo() {
        ReflectionHelpers.setStaticField(CSJFace.class, "mttRewardVideoAd", null);
        // loadVideo readies a video after the held one is cleared, so showVideo(4) afterwards pays
        // at once.
        HDManager.loadVideo();
        idle();
        PayHandler.showVideo(4);
        idle();
        assertEquals(List.of("success 4 1"), ShadowPayHandler.calls);
    }

    @Test
    public void unverifiedRewardGivesNothing() {
        // Without a verified reward the video still shows, but nothing is paid and no reload is
        // logged.
        TTAdSdk.verifyReward = false;
        PayHandler.showVideo(7);
        idle();
        assertTrue(ShadowPayHandler.calls.isEmpty());
        assertEquals(List.of("show reward"), TTAdSdk.events);
    }
}
