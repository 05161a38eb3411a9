// Stand-in for the ADSuyi ad SDK (not served here): the settings handed to ADSuyiSdk.init.
package cn.admobiletop.adsuyi.config;

public final class ADSuyiInitConfig {
    public String appId;
    public boolean debug;
    public boolean agreePrivacyStrategy;
    public boolean canUseOaid;
    public boolean canUseWifiState;
    public boolean canUseLocation;
    public boolean canUsePhoneState;
    public boolean filterThirdQuestion;
    public boolean floatingAdBlock;
    public String[] floatingAdBlockList;

    public static final class Builder {
        private final ADSuyiInitConfig config = new ADSuyiInitConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder agreePrivacyStrategy(boolean agree) {
            config.agreePrivacyStrategy = agree;
            return this;
        }

        public Builder isCanUseOaid(boolean can) {
            config.canUseOaid = can;
            return this;
        }

        public Builder isCanUseWifiState(boolean can) {
            config.canUseWifiState = can;
            return this;
        }

        public Builder isCanUseLocation(boolean can) {
            config.canUseLocation = can;
            return this;
        }

        public Builder isCanUsePhoneState(boolean can) {
            config.canUsePhoneState = can;
            return this;
        }

        public Builder filterThirdQuestion(boolean filter) {
            config.filterThirdQuestion = filter;
            return this;
        }

        public Builder floatingAdBlockList(boolean block, String... classNames) {
            config.floatingAdBlock = block;
            config.floatingAdBlockList = classNames;
            return this;
        }

        public ADSuyiInitConfig build() {
            return config;
        }
    }
}
