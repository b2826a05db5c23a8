/*
 * Public mutable static settings: empty tag, enabled, no error, open.
 */
package com.velrora.hzar.cache;

public class Settings {

    public static String tag = "";
    public static boolean enabled = true;
    public static String errorMessage = null;
    public static boolean closed = false;

}
