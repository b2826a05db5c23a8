/*
 * Makes one blocking HTTP call with a ten-second connect timeout and a ten-second read timeout. It
 * writes a body only when one is given and reads the whole reply as text in the given charset. IO
 * errors and non-200 statuses are logged through ControlLog and give null instead of throwing.
 */
package com.quarovo.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NUtils {
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * Sends one request, with the body when there is one, and returns the reply decoded with
     * charset, or null when the request fails or the server answers with anything but 200.
     */
    public static String http(String url, String method, String body, String charset) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // A null body skips setDoOutput and writes nothing.
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(charset));
                }
            }
            // getResponseCode sends the request and waits for the status; a 404 or 500, for
            // example, is logged and gives null without reading the reply.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                ControlLog.d(method + " " + url + " answered " + status);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), charset);
            }
        } catch (IOException e) {
            ControlLog.d(method + " " + url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
