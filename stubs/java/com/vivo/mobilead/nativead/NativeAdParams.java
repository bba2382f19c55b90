/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.nativead;

/**
 * Builds params that keep only the position id and ad count (1 unless set); the floor price,
 * privacy and wxAppId setters discard their arguments.
 */
public class NativeAdParams {
    private final String positionId;
    private final int adCount;

    private NativeAdParams(String positionId, int adCount) {
        this.positionId = positionId;
        this.adCount = adCount;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private final String positionId;
        private int adCount = 1;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setFloorPrice(int floorPrice) {
            return this;
        }

        public Builder setUsePrivacyAndPermission(boolean use) {
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            return this;
        }

        public NativeAdParams build() {
            return new NativeAdParams(positionId, adCount);
        }
    }
}
