/*
 * Stand-in for the ad service's request (see TTAdSdk): it keeps what the stand-in's ads use.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    final int width;
    final int height;
    final String rewardName;
    final int rewardAmount;

    private AdSlot(Builder builder) {
        width = builder.width;
        height = builder.height;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
    }

    public static final class Builder {
        private int width;
        private int height;
        private String rewardName;
        private int rewardAmount;

        /**
         * setCodeId, setSupportDeepLink, setOrientation, setUserID and setMediaExtra drop their
         * argument in this stub, while the real builder keeps each in the request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
