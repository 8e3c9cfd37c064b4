// Stand-in for the Kuaishou SDK's KsAdVideoPlayConfig: video play options of a feed ad (the stand-in's ads play no video).
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    private final boolean dataFlowAutoStart;
    private final int videoAutoPlayType;

    private KsAdVideoPlayConfig(boolean dataFlowAutoStart, int videoAutoPlayType) {
        this.dataFlowAutoStart = dataFlowAutoStart;
        this.videoAutoPlayType = videoAutoPlayType;
    }

    public static class Builder {
        private boolean dataFlowAutoStart;
        private int videoAutoPlayType;

        public Builder dataFlowAutoStart(boolean autoStart) {
            this.dataFlowAutoStart = autoStart;
            return this;
        }

        public Builder videoAutoPlayType(int type) {
            this.videoAutoPlayType = type;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig(dataFlowAutoStart, videoAutoPlayType);
        }
    }
}
