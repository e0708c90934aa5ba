package com.vivo.mobilead.model;

/** Stand-in for the ad SDK's init config; only the media id is read. */
public class VAdConfig {
    private final String mediaId;

    private VAdConfig(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String mediaId;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        /** The stand-in logs nothing, so the flag is not kept. */
        public Builder setDebug(boolean debug) {
            return this;
        }

        /** The stand-in collects no device data, so the switches are not read. */
        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mediaId);
        }
    }
}
