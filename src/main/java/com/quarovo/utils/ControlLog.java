/*
 * Sends debug messages to logcat under one fixed tag.
 */
package com.quarovo.utils;

import android.util.Log;

public class ControlLog {
    private static final String TAG = "ControlLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
