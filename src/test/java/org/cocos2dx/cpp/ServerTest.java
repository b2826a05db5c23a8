package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;

import com.quarovo.sdk.Manager;

import initserver.InitServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

/**
 * Runs the init server stand-in for a test class and points the app's HTTP at it through the
 * JVM's proxy settings, which it restores afterwards.
 */
public abstract class ServerTest {
    static InitServer server;
    private static String proxyHost;
    private static String proxyPort;
    private static int served;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new InitServer(0);
        proxyHost = System.getProperty("http.proxyHost");
        proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        served = 0;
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

    /** Each test's app start fetches once; waits for that so that it can't land late. */
    @Before
    public void awaitStartFetch() throws Exception {
        await(() -> server.served() > served);
    }

    @After
    public void countServed() {
        served = server.served();
    }

    /** Has the server answer json (null: an error status) to one Manager.init, and waits for it. */
    static void fetch(String json) throws Exception {
        server.answer(json);
        int before = server.served();
        Manager.init(2);
        await(() -> server.served() > before);
        Thread.sleep(100);
    }

    static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
