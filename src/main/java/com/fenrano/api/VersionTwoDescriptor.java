package com.fenrano.api;

/**
 * Always reports the fixed version name "2.0".
 */
public class VersionTwoDescriptor extends CustomJspFactory {
    @Override
    public String getVersionName() {
        return "2.0";
    }
}
