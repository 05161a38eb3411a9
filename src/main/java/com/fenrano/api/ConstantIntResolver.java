package com.fenrano.api;

import com.google.android.gms.dynamite.DynamiteModule;
import android.content.Context;

/** An implementation of {@link DynamiteModule.VersionPolicy.IVersions} which returns a constant local version number and a remote version of 0. */
public final class ConstantIntResolver implements DynamiteModule.VersionPolicy.IVersions {
    public final int constant;

    /** @param version  the local version number
     * @param x ignored */
    public ConstantIntResolver(int version, int x) {
        // The second argument is dropped; only the version is kept.
        constant = version;
    }

    @Override
    public final int zza(Context context, String moduleName) {
        return constant;
    }

    @Override
    public final int zzb(Context context, String moduleName, boolean isRemote) {
        // Always 0, whatever the name or the isRemote flag.
        return 0;
    }
}
