// A stand-in for the ByteDance ads SDK (com.bytedance.sdk.openadsdk) that lets the app run: every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

/**
 * Every Builder setter here ignores its argument and the built AdSlot keeps no values, unlike the
 * SDK's AdSlot, which holds each one.
 */
public class AdSlot {
    private AdSlot(Builder builder) {
    }

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public Builder setUserID(String userID) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
