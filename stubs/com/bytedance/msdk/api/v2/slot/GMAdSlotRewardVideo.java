// Stand-in for GroMore's mediation SDK: a rewarded video's slot, kept as given.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    public final String rewardName;
    public final int rewardAmount;
    public final String userId;

    GMAdSlotRewardVideo(Builder builder) {
        this.rewardName = builder.rewardName;
        this.rewardAmount = builder.rewardAmount;
        this.userId = builder.userId;
    }

    public static class Builder {
        private String rewardName;
        private int rewardAmount;
        private String userId;

        /**
         * This, setVolume, setGMAdSlotGDTOption and setOrientation drop their argument in this
         * stub; GroMore's builder keeps each setting in the slot it builds.
         */
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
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
            this.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}
