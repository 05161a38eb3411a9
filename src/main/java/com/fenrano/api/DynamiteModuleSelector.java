package com.fenrano.api;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Performs version selection during dynamic module loading.
 */
public final class DynamiteModuleSelector implements DynamiteModule.b {

  /**
   * Reads both module versions and sets the selection code: 0 when both versions are 0,
   * 1 when the second version is not lower than the first, else -1.
   */
  @Override
  public final CounterTriple a(Context context,
      String moduleId,
      DynamiteModuleLoader versionPolicy) throws DynamiteModule.a {
    // primary holds the local version, secondary the remote version and tertiary the selection
    // code.
    CounterTriple remoteSelectionInfo = new CounterTriple();

    remoteSelectionInfo.primary = versionPolicy.getLocalVersion(context, moduleId);
    remoteSelectionInfo.secondary = versionPolicy
        .getRemoteVersion(context, moduleId, true);

    int localVersion = remoteSelectionInfo.primary;
    int remoteVersion = remoteSelectionInfo.secondary;
    if (localVersion == 0) {
      if (remoteVersion == 0) {
        remoteSelectionInfo.tertiary = 0;
        return remoteSelectionInfo;
      }
      localVersion = 0;
    }

    // Ties favour the remote version: local 5 and remote 5 give 1, while local 7 and remote 3 give
    // -1.
    if (remoteVersion >= localVersion) {
      remoteSelectionInfo.tertiary = 1;
    } else {
      remoteSelectionInfo.tertiary = -1;
    }

    return remoteSelectionInfo;
  }
}
