package com.vivo.mobilead.unified.base;

/** Stand-in for the ad SDK's ad request parameters; only the position id is read. */
public class AdParams {
    public final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /** The placeholder ads play no video, so the policy is not kept. */
        public void setVideoPolicy(int policy) {
        }

        /** The placeholder banner does not refresh, so the interval is not kept. */
        public void setRefreshIntervalSeconds(int seconds) {
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
