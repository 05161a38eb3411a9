/*
 * Fills a SelectionResult from two lookups. A nonzero localVersion from the first lookup sets
 * selection to -1 without running the second. Otherwise the second lookup fills remoteVersion, and
 * selection becomes 1 only when that is nonzero.
 */
package com.fenrano.api;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoader implements DynamiteModule.VersionPolicy {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions dynamiteModuleLoader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult counterTriple = new DynamiteModule.VersionPolicy.SelectionResult();
        counterTriple.localVersion = dynamiteModuleLoader.zza(context, moduleName);
        // A nonzero local version short-circuits, so remoteVersion keeps its default.
        if (counterTriple.localVersion != 0) {
            counterTriple.selection = -1;
        } else {
            counterTriple.remoteVersion = dynamiteModuleLoader.zzb(context, moduleName, true);
            // When both versions are zero, selection keeps the SelectionResult default.
            if (counterTriple.remoteVersion != 0) {
                counterTriple.selection = 1;
            }
        }
        return counterTriple;
    }
}
