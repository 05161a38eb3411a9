package com.fenrano.api;

import android.content.Context;

/** An implementation of {@link DynamiteModuleLoader} which returns a constant local version number and a remote version of 0. */
public final class ConstantIntResolver implements DynamiteModuleLoader {
    public final int constant;

    /** @param version  the local version number
     * @param x ignored */
    public ConstantIntResolver(int version, int x) {
        // The second argument is dropped; only the version is kept.
        constant = version;
    }

    @Override
    public final int getLocalVersion(Context context, String str) {
        return constant;
    }

    @Override
    public final int findModuleVersion(Context context, String str, boolean isRemote) {
        // Always 0, whatever the name or the isRemote flag.
        return 0;
    }
}
