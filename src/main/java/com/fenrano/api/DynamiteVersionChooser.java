/*
 * Implements a DynamiteModule version policy. It reads the local and remote versions of a module,
 * prefers the newer one, and keeps the local one on a tie.
 */
package com.fenrano.api;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionChooser implements DynamiteModule.VersionPolicy {
    public DynamiteVersionChooser() {
    }

    /**
     * zzb gets true only when zza reported local version 0. Example: local 3 and remote 5 give
     * selection 1, local 5 and remote 5 give -1, and both 0 give 0.
     */
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions loader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = loader.zza(context, moduleName);
        if (result.localVersion == 0) {
            result.remoteVersion = loader.zzb(context, moduleName, true);
        } else {
            result.remoteVersion = loader.zzb(context, moduleName, false);
        }
        int primary = result.localVersion;
        if (primary == 0 && result.remoteVersion == 0) {
            result.selection = 0;
        } else if (primary >= result.remoteVersion) {
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
