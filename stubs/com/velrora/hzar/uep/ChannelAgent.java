/*
 * Stand-in for the channel SDK, which is not rebuilt here: it keeps what it is given.
 */
package com.velrora.hzar.uep;

import android.app.Activity;

public class ChannelAgent {
    public static Activity activity;
    public static ChannelConfig config;
    public static String appId;
    public static String appSecret;

    public static void init(Activity activity, ChannelConfig config) {
        ChannelAgent.activity = activity;
        ChannelAgent.config = config;
    }

    public static void sst(Activity activity, String appId, String appSecret) {
        ChannelAgent.activity = activity;
        ChannelAgent.appId = appId;
        ChannelAgent.appSecret = appSecret;
    }
}
