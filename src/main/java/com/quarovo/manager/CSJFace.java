/*
 * Shows ads from the ad SDK inside one activity, with every piece of state held in static fields.
 * HDManager.initSDK calls initSDK, and HDManager.initAd calls init, which stores the activity and
 * callback, creates the TTAdNative and preloads a reward video. The load and show methods rely on
 * the fields that init sets, so init must run before any of them. Banner and interstitial ads are
 * shown as soon as they load. Full-screen and reward ads are instead kept in static fields and
 * shown later through a Handler message. A verified reward calls the stored callback and preloads
 * the next reward video.
 */
package com.quarovo.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quarovo.kxtyx.kx.R;
import com.quarovo.sdk.Manager;

public class CSJFace {
    /**
     * HDManager.showFullVideo compares this id with Manager.getCurSDKId() and forwards the request
     * here only when the two match.
     */
    public static final int SDK_ID = 2;

    public static final String APP_NAME = "开心萌萌消消乐";

    public static final String APP_KEY = "YOUR_CSJ_APP_ID";
    /**
     * Each code id is passed to AdSlot.Builder.setCodeId by the method that builds the request for
     * that kind of ad.
     */
    public static final String SPLASH_CODE = "YOUR_SPLASH_CODE_ID";
    public static final String SCREEN_CODE = "YOUR_SCREEN_CODE_ID";
    public static final String BANNER_CODE = "YOUR_BANNER_CODE_ID";
    public static final String VIDEO_CODE = "YOUR_VIDEO_CODE_ID";

    public static final String VIDEO_FULL_CODE = "YOUR_VIDEO_FULL_CODE_ID";

    /**
     * The activity given to init. It is used for every toast and is passed to the SDK's show
     * calls, so it must be the activity that is currently on screen.
     */
    static Activity mContext;
    /**
     * Called only from onRewardVerify, and only when the reward is verified.
     */
    static HDManager.Callback mCallback;

    /**
     * Created once in init. Every load method sends its AdSlot through this instance.
     */
    private static TTAdNative mTTAdNative;
    /**
     * Holds the content FrameLayout after the banner layout has been inflated into it. Its root
     * view is compared with the activity's decor view to detect a change of activity.
     */
    private static FrameLayout mContainerRoot;
    private static TTAdDislike mTTAdDislike;
    private static FrameLayout mBannerContainer;

    /**
     * The order of steps matters: the fields are set first because the preload in loadVideo uses
     * mTTAdNative, and its callbacks use mContext and mCallback.
     */
    public static void init(Activity context, HDManager.Callback callback) {
        mCallback = callback;
        mContext = context;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
        // Preloads so that the first showVideo finds mttRewardVideoAd already set and shows it,
        // instead of only starting a load.
        loadVideo();
    }

    /**
     * Needs only a Context, so it can run from the Application before any activity exists.
     */
    public static void initSDK(Context context) {
        TTAdManagerHolder.init(context);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel for positive values. For example, 33 dp
     * at density 1.5 gives 49.5 + 0.5 = 50.0, so the result is 50, where plain truncation would
     * give 49.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the bottom or top banner slot from the inflated layout, or null when the activity
     * has no content view.
     */
    private static FrameLayout getBannerAdContainer(Activity activity, boolean isTop) {
        // The banner layout is inflated once per activity and cached; a call with another
        // activity inflates it again into that activity's content view.
        if (mContainerRoot == null || mContainerRoot.getRootView() != activity.getWindow().getDecorView()) {
            FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content); // 获取Activity中的内容容器
            if (container == null) {
                return null;
            }
            // inflate with a root argument attaches the layout and returns that root.
            // mContainerRoot is therefore the content FrameLayout itself, which is why the cast
            // holds and why the slots below are looked up inside it.
            mContainerRoot = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.banner_layout, container);
        }
        if (isTop) {
            return mContainerRoot.findViewById(R.id.banner_top);
        } else {
            return mContainerRoot.findViewById(R.id.banner_bottom);
        }

    }


    /**
     * Always uses the bottom slot of mContext. Each call starts a new asynchronous request and
     * replaces whatever that slot currently shows.
     */
    public static void showBannerAd() {
        ViewGroup bannerContainer = getBannerAdContainer(mContext, false);

        bannerContainer.setAlpha(1f);
        bannerContainer.setPadding(0, 0, 0, -5);

        // Requests a banner image sized 600 by 80.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(BANNER_CODE)
                //支持deeplink
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 80)
                .build();
        // The listener captures bannerContainer, so the result goes into the container that was
        // chosen when this call was made.
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.show(mContext, "load error : " + code + ", " + message);
                // A failed load clears the slot, so a stale banner from an earlier request does
                // not stay on screen.
                bannerContainer.removeAllViews();
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // When no ad or no view comes back, the method returns and leaves the slot's
                // current content unchanged.
                if (ad == null) {
                    return;
                }
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                // The value is in milliseconds, so the banner rotates every 30 seconds.
                ad.setSlideIntervalTime(30000);
                //设置广告互动监听回调
                bannerContainer.removeAllViews();
                // The slot is cleared just before this, so repeated calls keep exactly one banner
                // view in it.
                bannerContainer.addView(bannerView);
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        TToast.show(mContext, "\ufffd\ufffd\u6c7b\ufffd\ufffd\ufffd");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        TToast.show(mContext, "\ufffd\ufffd\ufffd\u0579\u02be");
                    }
                });
                //设置广告的不喜欢
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        TToast.show(mContext, "\ufffd\ufffd\ufffd " + value);
                        //用户选择不喜欢原因后，移除广告展示
                        bannerContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                        TToast.show(mContext, "\ufffd\ufffd\ufffd\u0221\ufffd\ufffd ");
                    }
                });
            }
        });
    }


    /**
     * Holds the loaded full-screen ad that has not been shown yet. The load callback sets it, and
     * the handler clears it once the ad is shown.
     */
    static TTFullScreenVideoAd mttFullVideoAd;

    /**
     * Requests a full-screen video in the given orientation, sized 1080 by 1920. Every caller in
     * this file passes 1.
     */
    static void loadFullVideo(int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(VIDEO_FULL_CODE)
                //支持deeplink
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.show(mContext, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                TToast.show(mContext, "FullVideoAd loaded");
                // Stores the new ad, replacing any earlier one that was never shown.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //视频出现在屏幕上
                        TToast.show(mContext, "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        TToast.show(mContext, "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        TToast.show(mContext, "FullVideoAd close");
                        // Trace of the two cases. When Manager.isAdOpen(14) is false, closing
                        // preloads the next video, so the next showFullVideo shows it at once.
                        // When it is true, nothing is preloaded here, so the next request finds
                        // the field null: the handler then starts a load and shows an interstitial
                        // through showScreen.
                        if (!Manager.isAdOpen(14)) {
                            loadFullVideo(1);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        //播放完毕
                        TToast.show(mContext, "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        //跳过
                        TToast.show(mContext, "FullVideoAd skipped");
                    }
                });

            }

            @Override
            public void onFullScreenVideoCached() {
                TToast.show(mContext, "FullVideoAd video cached");
            }

        });
    }

    /**
     * A Handler built without a Looper is bound to the Looper of the thread that loads this class.
     * showFullVideo and showVideo post to it, so the ads are shown on that thread. The checks run
     * after the default dispatch.
     */
    private static Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            int what = msg.what;

            // Message 3 is a full-screen video request.
            if (what == 3) {
                if (mttFullVideoAd != null) {
                    mttFullVideoAd.showFullScreenVideoAd(mContext);
                    // Clearing the field means each loaded ad is shown once. A later request then
                    // starts a new load instead of reusing this one.
                    mttFullVideoAd = null;
                } else {
                    // Nothing is loaded yet, so this call only starts a load. The video appears on
                    // a later request, after the load callback has stored it.
                    loadFullVideo(1);
                    if (Manager.isAdOpen(14)) {
                        showScreen();
                    }
                }
            }

            // Message 4 is a reward video request, handled the same way.
            if (what == 4) {
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(mContext);
                    // After the ad is shown, a new one is loaded by onRewardVerify, and only when
                    // the reward is verified.
                    mttRewardVideoAd = null;
                } else {
                    loadVideoAd(1);
                }
            }
        }
    };

    /**
     * Returns at once. The ad is shown, or a load is started, when the handler processes message
     * 3.
     */
    public static void showFullVideo() {
        //展示广告
        handler.sendEmptyMessage(3);
    }

    /**
     * Loads a reward video with orientation 1. The loaded ad is stored for the next showVideo and
     * is not shown now.
     */
    public static void loadVideo() {
        loadVideoAd(1);
    }

    /**
     * Nothing is cached here: every call requests a new 960 by 960 interstitial and shows it as
     * soon as it loads.
     */
    public static void showScreen() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(SCREEN_CODE)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(960, 960)
                .build();
        //插屏广告需要调用loadInteractionAd
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.show(mContext, "code: " + code + "  message: " + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                TToast.show(mContext, "type:  " + ttInteractionAd.getInteractionType());
                ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        TToast.show(mContext, "showScreen onAdClicked");
                    }

                    @Override
                    public void onAdShow() {
                        TToast.show(mContext, "showScreen onAdShow");
                    }

                    @Override
                    public void onAdDismiss() {
                        TToast.show(mContext, "showScreen onAdDismiss");
                    }
                });
                // Only ads of interaction type 4 get a download listener, and its callbacks just
                // show toasts.
                if (ttInteractionAd.getInteractionType() == 4) {
                    ttInteractionAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            TToast.show(mContext, "\ufffd\ufffd\ufffd\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\ufffd");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            TToast.show(mContext, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            TToast.show(mContext, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0363");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            TToast.show(mContext, "\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            TToast.show(mContext, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            TToast.show(mContext, "\ufffd\ufffd\u05f0\ufffd\ufffd\ufffd");
                        }
                    });
                }
                // Shown from inside the load callback, so the interstitial appears as soon as the
                // request completes.
                ttInteractionAd.showInteractionAd(mContext);
            }
        });
    }


    /**
     * Limits the download-active toast to once. onIdle sets the flag back to false, so the toast
     * can appear again after that.
     */
    static boolean mHasShowDownloadActive = false;
    /**
     * Holds the loaded reward ad that has not been shown yet. The load callback sets it, and the
     * handler clears it once the ad is shown.
     */
    static TTRewardVideoAd mttRewardVideoAd;

    /**
     * Builds a reward request for 3 of the named reward item, with a fixed user id and media extra
     * string, sized 1080 by 1920 in the given orientation.
     */
    private static void loadVideoAd(int orientation) {

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(VIDEO_CODE)
                //穿山甲后台查看的激励视频位ID
                //支持deeplink
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                //激励视频奖励的名称
                .setRewardName("道具")
                //激励视频的奖励的数量
                .setRewardAmount(3)
                //用户ID
                .setUserID("user123")
                //穿山甲扩展传参
                .setMediaExtra("media_extra")
                //激励视频的屏幕方向
                .setOrientation(orientation)
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.show(mContext, message);
            }

            @Override
            public void onRewardVideoCached() {
                TToast.show(mContext, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                TToast.show(mContext, "rewardVideoAd loaded");
                //广告的交互监听
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        TToast.show(mContext, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //监听视频bar点击
                        TToast.show(mContext, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        TToast.show(mContext, "rewardVideoAd close");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        TToast.show(mContext, "rewardVideoAd complete");
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName;
                        TToast.show(mContext, logString);
                        // Only a verified reward runs the game's callback. The next video is then
                        // preloaded, so the following showVideo can show it without waiting.
                        if (rewardVerify) {
                            mCallback.adCallback();
                            loadVideo();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        TToast.show(mContext, "rewardVideoAd error");
                    }

                });
                // The flag check in onDownloadActive keeps repeated progress callbacks from
                // stacking long toasts. The other download events show a toast each time.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            TToast.show(mContext, "\ufffd\ufffd\ufffd\ufffd\ufffd\u0423\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0363", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        TToast.show(mContext, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0363\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        TToast.show(mContext, "\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\u0723\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        TToast.show(mContext, "\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\u0723\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        TToast.show(mContext, "\ufffd\ufffd\u05f0\ufffd\ufffd\u0263\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_LONG);
                    }
                });
            }
        });
    }

    /**
     * Returns at once. The stored reward ad is shown, or a load is started, when the handler
     * processes message 4.
     */
    public static void showVideo() {
        //展示广告
        handler.sendEmptyMessage(4);
    }

}
