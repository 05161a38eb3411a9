package com.fenrano.api;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoader implements DynamiteModule.b {
    @Override // com.google.android.gms.dynamite.DynamiteModule.b
    public final CounterTriple a(Context context, String str, DynamiteModuleLoader dynamiteModuleLoader) throws DynamiteModule.a {
        CounterTriple counterTriple = new CounterTriple();
        counterTriple.primary = dynamiteModuleLoader.getLocalVersion(context, str);
        // A nonzero local version sets tertiary to -1 and skips the remote query.
        if (counterTriple.primary != 0) {
            counterTriple.tertiary = -1;
        } else {
            counterTriple.secondary = dynamiteModuleLoader.getRemoteVersion(context, str, true);
            // Otherwise tertiary becomes 1 only when a remote version exists, and keeps its
            // default when neither exists.
            if (counterTriple.secondary != 0) {
                counterTriple.tertiary = 1;
            }
        }
        return counterTriple;
    }
}
