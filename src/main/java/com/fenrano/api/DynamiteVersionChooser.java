package com.fenrano.api;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Picks between two module versions reported by the loader.
 */
public final class DynamiteVersionChooser implements DynamiteModule.b {
    public DynamiteVersionChooser() {
    }

    @Override
    public final CounterTriple a(Context context, String moduleName, DynamiteModuleLoader loader) throws DynamiteModule.a {
        CounterTriple result = new CounterTriple();
        result.primary = loader.getPrimaryVersion(context, moduleName);
        // The secondary lookup gets true only when no primary version exists.
        if (result.primary == 0) {
            result.secondary = loader.getSecondaryVersion(context, moduleName, true);
        } else {
            result.secondary = loader.getSecondaryVersion(context, moduleName, false);
        }
        int primary = result.primary;
        // Selection 0 means neither version exists, -1 means primary is newer or equal, and 1
        // means secondary is newer.
        if (primary == 0 && result.secondary == 0) {
            result.selection = 0;
        } else if (primary >= result.secondary) {
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
