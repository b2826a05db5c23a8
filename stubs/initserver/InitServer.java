/*
 * Stand-in for the game's init server, which is not here: it answers Manager's POST to
 * /hd/init with the JSON in init.json beside it, on 127.0.0.1. The app reaches it through the
 * JVM's http.proxyHost and http.proxyPort settings.
 */
package initserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class InitServer {
    private final HttpServer server;
    private volatile String reply;
    private volatile int served;
    private volatile String lastQuery;

    /** Starts on the given port, or on any free one for 0. */
    public InitServer(int port) throws IOException {
        reply = initJson();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/hd/init", exchange -> {
            lastQuery = exchange.getRequestURI().getQuery();
            String body = reply;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            served++;
        });
        server.start();
    }

    /** The reply that a new server gives: the text of init.json. */
    public static String initJson() throws IOException {
        try (InputStream in = InitServer.class.getResourceAsStream("init.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** How many requests have been answered. */
    public int served() {
        return served;
    }

    /** The query string of the last request, such as "id=2". */
    public String lastQuery() {
        return lastQuery;
    }

    /** Replaces the reply; null answers each request with status 500. */
    public void answer(String json) {
        reply = json;
    }

    public void stop() {
        server.stop(0);
    }
}
