/*
 * Stand-in for the ad service's interstitial (see TTAdSdk): a show fires onAdShow, then
 * onAdDismiss.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTInteractionAd {
    private final int interactionType;
    private AdInteractionListener listener;

    TTInteractionAd(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped, so no download callback ever fires, unlike in the real ad.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        TTAdSdk.events.add("download listener interaction");
    }

    public void showInteractionAd(Activity activity) {
        TTAdSdk.events.add("show interaction");
        TTAdSdk.post(() -> {
            listener.onAdShow();
            listener.onAdDismiss();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
