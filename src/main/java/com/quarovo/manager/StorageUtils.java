/*
 * Reads and writes ints in the private SharedPreferences file called name; setPreference uses
 * apply, which updates memory at once and writes to disk in the background.
 */
package com.quarovo.manager;

import android.content.Context;

/**
 * Int values kept in the SharedPreferences file that name gives.
 */
public class StorageUtils {

    public static int getPreference(Context context, String name, String key, int defValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void setPreference(Context context, String name, String key, int value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
