package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;

import com.quarovo.sdk.Manager;

import initserver.InitServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * Runs the init server stand-in for a test class and points the app's HTTP at it through the
 * JVM's proxy settings, which it restores afterwards.
 */
public abstract class ServerTest {
    static InitServer server;
    private static String proxyHost;
    private static String proxyPort;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new InitServer(0);
        proxyHost = System.getProperty("http.proxyHost");
        proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /**
     * Each test's app start fetches once; waits until Manager holds that reply, so that it can't
     * land late.
     */
    @Before
    public void awaitStartFetch() throws Exception {
        await(() -> held() != null);
    }

    /**
     * The next test's app start begins with no reply held, as a new process does, and gets
     * init.json.
     */
    @After
    public void forgetReply() throws Exception {
        ReflectionHelpers.setStaticField(Manager.class, "jsonObject", null);
        server.answer(InitServer.initJson());
    }

    private static Object held() {
        return ReflectionHelpers.getStaticField(Manager.class, "jsonObject");
    }

    /**
     * Has the server answer json (null: an error status) to one Manager.init, and waits until it
     * is answered and, for json, until Manager holds the reply.
     */
    static void fetch(String json) throws Exception {
        server.answer(json);
        int before = server.served();
        Object earlier = held();
        Manager.init(2);
        await(() -> server.served() > before && (json == null || held() != earlier));
    }

    static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
