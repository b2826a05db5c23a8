package com.quarovo.manager;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and hands out its manager.
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context, CSJFace.APP_KEY, CSJFace.APP_NAME);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
