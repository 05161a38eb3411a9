// Stand-in for the Pangle (CSJ) ads SDK (not served here): mediation settings of an AdSlot. The
// stand-in loader serves no ads, so it reads none of them.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {

    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
