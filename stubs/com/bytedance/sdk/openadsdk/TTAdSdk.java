/*
 * Stand-in for the ad service's SDK, which is not rebuilt here. It answers every load with an ad
 * made on this machine and fires each ad's listeners as the service does: later, on the main
 * thread, never inside the call. The public static settings below are for tests alone.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class TTAdSdk {
    /** When true, every load answers onError. */
    public static boolean failLoads = false;
    /** The interaction type of each interstitial; 4 means a download ad. */
    public static int interactionType = 2;
    /** Whether a shown reward video verifies its reward. */
    public static boolean verifyReward = true;
    /** What the stand-in was asked to do, in order, such as "load reward" and "show reward". */
    public static final List<String> events = new ArrayList<>();

    private static TTAdManager manager;

    public static void init(Context context, String appId, String appName) {
        manager = new TTAdManager();
        events.add("init " + appName);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Records a load; when loads fail, posts the listener's error and answers true. */
    static boolean failLoad(String kind, TTAdNative.CommonListener listener) {
        events.add("load " + kind);
        if (failLoads) {
            post(() -> listener.onError(-1, "no ad to fill " + kind));
        }
        return failLoads;
    }
}
