/*
 * Stand-in for the ad service's manager (see TTAdSdk): it makes ad loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
                if (!TTAdSdk.failLoad("banner", listener)) {
                    TTAdSdk.post(() -> listener.onBannerAdLoad(new TTBannerAd(context, slot)));
                }
            }

            @Override
            public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
                if (!TTAdSdk.failLoad("interaction", listener)) {
                    TTAdSdk.post(() -> listener.onInteractionAdLoad(new TTInteractionAd(TTAdSdk.interactionType)));
                }
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                if (!TTAdSdk.failLoad("full", listener)) {
                    TTAdSdk.post(() -> {
                        // The load and cached answers come in one posted task here, while the real
                        // SDK reports caching only after the video has downloaded.
                        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                        listener.onFullScreenVideoCached();
                    });
                }
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                if (!TTAdSdk.failLoad("reward", listener)) {
                    TTAdSdk.post(() -> {
                        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                        listener.onRewardVideoCached();
                    });
                }
            }
        };
    }

    /** The service asks for phone and storage permissions; this stand-in only records it. */
    public void requestPermissionIfNecessary(Context context) {
        TTAdSdk.events.add("permission");
    }
}
