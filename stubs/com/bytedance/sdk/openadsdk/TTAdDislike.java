/*
 * Stand-in for the ad service's dislike dialog (see TTAdSdk). No dialog is drawn: the banner
 * view's tag holds the callback, and choosing a reason is calling its onSelected.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
