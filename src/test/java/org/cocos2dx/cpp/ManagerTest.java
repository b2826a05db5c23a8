/*
 * Tests of the remote switches that Manager reads from the test init server. Each fetch has the
 * server answer a chosen JSON body, after which the SDK id, the ad switches and the node switches
 * are read back. Switches absent from the reply read false, and an error reply leaves the earlier
 * reply in force. The full video path acts only when the SDK id is 2.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quarovo.manager.HDManager;
import com.quarovo.sdk.Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The remote switches, fetched from the init server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ManagerTest extends ServerTest {

    @Test
    public void queriesAnswerFromReply() throws Exception {
        // The app start asked with id=2, the same id that fetch passes to Manager.init.
        assertEquals("id=2", server.lastQuery());
        fetch("{\"sdk\":2,\"ad\":{\"14\":false,\"3\":true},\"node\":{\"1\":true,\"2\":false}}");
        assertEquals(2, Manager.getCurSDKId());
        assertTrue(Manager.isAdOpen(3));
        assertFalse(Manager.isAdOpen(14));
        assertFalse(Manager.isAdOpen(5));
        assertTrue(Manager.isNodeOpen(1));
        assertFalse(Manager.isNodeOpen(2));
        assertFalse(Manager.isNodeOpen(7));
    }

    @Test
    public void replyWithoutAdAnswersFalse() throws Exception {
        fetch("{\"sdk\":3,\"node\":{\"1\":true}}");
        assertEquals(3, Manager.getCurSDKId());
        assertFalse(Manager.isAdOpen(3));
        assertTrue(Manager.isNodeOpen(1));
    }

    @Test
    public void errorReplyKeepsEarlierData() throws Exception {
        fetch("{\"sdk\":2,\"ad\":{\"3\":true}}");
        // A null body makes the server answer an error status, so Manager keeps the previous
        // reply.
        fetch(null);
        assertEquals(2, Manager.getCurSDKId());
        assertTrue(Manager.isAdOpen(3));
    }

    @Test
    public void fullVideoActsOnlyWhenServerSaysSdk2() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        fetch("{\"sdk\":1}");
        // Clears the start's own events so that only the showFullVideo call is counted.
        TTAdSdk.events.clear();
        HDManager.showFullVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TTAdSdk.events.contains("load full"));

        fetch("{\"sdk\":2}");
        HDManager.showFullVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TTAdSdk.events.contains("load full"));
    }
}
