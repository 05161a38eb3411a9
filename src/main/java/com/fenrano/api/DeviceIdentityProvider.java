/*
 * Holds the process-wide DeviceIdentity, chosen once in the static initializer from the
 * implementations that ServiceLocator finds.
 */
package com.fenrano.api;

public class DeviceIdentityProvider {

    public static DeviceIdentity identity;

    static {
        // The empty identity stays in place if no implementation is found, or if loading throws
        // before any implementation is assigned.
        identity = new EmptyDeviceIdentity();
        try {
            // 使用最后一个找到的实现
            for (DeviceIdentity item :
                    ServiceLocator.load(DeviceIdentity.class)) {
                // Null entries are skipped, so a null can never replace an identity that is
                // already set.
                if (item != null) {
                    identity = item;
                }
            }
        } catch (Exception e) {
        }
    }

    public static DeviceIdentity getIdentity() {
        return identity;
    }

    /**
     * Fallback identity whose getters return empty strings instead of null, so callers need no
     * null checks. It can only be created here.
     */
    public static final class EmptyDeviceIdentity implements DeviceIdentity {
        private EmptyDeviceIdentity() {
        }

        @Override
        public String getUid() {
            return "";
        }

        @Override
        public String getToken() {
            return "";
        }

        @Override
        public String getPhone() {
            return "";
        }

        @Override
        public String getPlateNumber() {
            return "";
        }
    }
}
