/*
 * Static entry point the game calls, passing ad and analytics work to CSJFace, Manager and the
 * analytics and channel agents. initSDK runs with the Application, and initAd later with the
 * activity. The show methods forward to CSJFace, and some of them check Manager first. ScreenAd
 * and Video are stored as ints in the "config" preferences of the activity.
 */
package com.quarovo.manager;

import android.app.Activity;
import android.app.Application;

import com.velrora.hzar.uep.ChannelAgent;
import com.velrora.hzar.uep.ChannelConfig;
import com.quarovo.sdk.Manager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class HDManager {

    public static final int RAND_SDK = 0;

    /**
     * The sdk id from Manager.getCurSDKId(), read again by showFullVideo since the config server's
     * reply arrives after initSDK. showFullVideo acts only when it equals
     * CSJFace.SDK_ID.
     */
    private static int sdkId = 0;

    private static Activity mActivity;

    public interface Callback {
        void adCallback();
    }

    public static void initSDK(Application context) {
        // Manager.init only starts the fetch, so the id read below is the one before a reply.
        Manager.init(2);
        CSJFace.initSDK(context.getApplicationContext());
        sdkId = Manager.getCurSDKId();
    }


    public static int getSDKID() {
        return 1;
    }


    /**
     * Sets mActivity, which onResume, onPause and the preference methods all use, so this must run
     * before them.
     */
    public static void initAd(Activity activity, Callback callback) {
        mActivity = activity;
        UMConfigure.init(mActivity, "YOUR_UMENG_APP_KEY", "jinli",
                UMConfigure.DEVICE_TYPE_PHONE, null);
        ChannelConfig cfg = new ChannelConfig();
        cfg.mChannelID = "0";
        ChannelAgent.init(mActivity, cfg);
        ChannelAgent.sst(mActivity, "YOUR_CHANNEL_APP_ID", "YOUR_CHANNEL_APP_SECRET");
        CSJFace.init(activity, callback);
    }


    public static void showFullVideo() {
        sdkId = Manager.getCurSDKId();
        if (sdkId == CSJFace.SDK_ID) {
            CSJFace.showFullVideo();
        }
    }


    public static void onResume() {
        MobclickAgent.onResume(mActivity);       //统计时长
    }

    public static void onPause() {
        MobclickAgent.onPause(mActivity);
    }


    /**
     * The id is ignored, and the banner always goes to the bottom slot.
     */
    public static void showBanner(int id) {
        CSJFace.showBannerAd();
    }


    public static int getScreenAd() {
        return StorageUtils.getPreference(mActivity, "config", "ScreenAd", 0);
    }

    public static void saveScreenAd(int screenAd) {
        StorageUtils.setPreference(mActivity, "config", "ScreenAd", screenAd);
    }

    public static int getVideo() {
        return StorageUtils.getPreference(mActivity, "config", "Video", 0);
    }

    public static void saveVideo(int video) {
        StorageUtils.setPreference(mActivity, "config", "Video", video);
    }


    /**
     * The id is ignored.
     */
    public static void showScreen(int id) {
        CSJFace.showScreen();
    }

    public static void showVideo(int id) {
        // An id of 0 skips the Manager.isAdOpen check.
        if (id == 0 || Manager.isAdOpen(id)) {
            CSJFace.showVideo();
        }
    }


    public static void loadVideo() {
        CSJFace.loadVideo();
    }

}
