// Stand-in for the ADSuyi ad SDK (not served here): the extra parameters of an ad request.
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiExtraParams {
    public ADSuyiAdSize adSize;

    public static class Builder {
        private final ADSuyiExtraParams params = new ADSuyiExtraParams();

        public Builder adSize(ADSuyiAdSize adSize) {
            params.adSize = adSize;
            return this;
        }

        public ADSuyiExtraParams build() {
            return params;
        }
    }
}
