/*
 * Stand-in for the ad service's banner (see TTAdSdk): its view is a plain solid-colour block of
 * the slot's accepted size, tagged with the dislike callback.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class TTBannerAd {
    private final View view;

    TTBannerAd(Context context, AdSlot slot) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.width, slot.height));
    }

    public View getBannerView() {
        return view;
    }

    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        TTAdSdk.post(() -> listener.onAdShow(view, 1));
    }

    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        view.setTag(callback);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}
