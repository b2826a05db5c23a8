/*
 * Stand-in for the ad service's loader and its listeners (see TTAdSdk).
 */
package com.bytedance.sdk.openadsdk;

/**
 * Declares only the four loads this app calls, while the real loader has more, such as splash and
 * feed loads.
 */
public interface TTAdNative {

    interface CommonListener {
        void onError(int code, String message);
    }

    interface BannerAdListener extends CommonListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    interface InteractionAdListener extends CommonListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    void loadBannerAd(AdSlot slot, BannerAdListener listener);

    void loadInteractionAd(AdSlot slot, InteractionAdListener listener);

    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);

    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);
}
