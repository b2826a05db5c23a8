/*
 * Launches the app as Android would, taking the launcher activity's class from the manifest's
 * launch intent, and checks its start. The Applications class has already started the ad SDK
 * before any activity exists. The activity then registers with PayHandler, asks for permissions
 * and starts a reward video load, whose posted answer shows a toast once the looper idles. The
 * channel id reads "0" and the SDK id from the init server's reply reads 2.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quarovo.sdk.Manager;
import com.velrora.hzar.uep.ChannelAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, with the init server: the launcher activity from the manifest, built as
 * Android builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest extends ServerTest {

    @Test
    public void launchStartsSdkAndPreloadsRewardVideo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Applications);
        assertTrue(TTAdSdk.events.contains("init 开心萌萌消消乐"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        assertSame(activity, PayHandler.mActivity);
        assertEquals("0", ChannelAgent.config.mChannelID);
        assertTrue(TTAdSdk.events.contains("permission"));
        assertTrue(TTAdSdk.events.contains("load reward"));
        // The reward load answers only after idling, which is when the loaded toast appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("rewardVideoAd loaded"));
        assertEquals(2, Manager.getCurSDKId());
    }
}
