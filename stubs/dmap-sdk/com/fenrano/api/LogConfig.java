// Stand-in for the DMap SDK's log settings (not in the repository): the phone number and folder that log files
// would be tagged with and written to.
package com.fenrano.api;

public final class LogConfig {
    private static String phoneNumber;
    private static String path;

    private LogConfig() {
    }

    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    public static void setPath(String logPath) {
        path = logPath;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static String getPath() {
        return path;
    }
}
