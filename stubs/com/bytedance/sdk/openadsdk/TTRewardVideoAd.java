/*
 * Stand-in for the ad service's reward video (see TTAdSdk): a show fires onAdShow,
 * onVideoComplete, onRewardVerify with the slot's reward, and onAdClose.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Imitates a reward video ad. In this stub, setDownloadListener ignores its listener, unlike the
 * ad SDK, which reports app download progress to it.
 */
public final class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdSdk.events.add("show reward");
        boolean verified = TTAdSdk.verifyReward;
        TTAdSdk.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(verified, slot.rewardAmount, slot.rewardName);
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onVideoError();
    }
}
