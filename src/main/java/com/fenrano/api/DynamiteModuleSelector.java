package com.fenrano.api;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Performs version selection during dynamic module loading.
 */
public final class DynamiteModuleSelector implements DynamiteModule.VersionPolicy {

  /**
   * Reads both module versions and sets the selection code: 0 when both versions are 0,
   * 1 when the second version is not lower than the first, else -1.
   */
  @Override
  public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context,
      String moduleId,
      DynamiteModule.VersionPolicy.IVersions versionPolicy) throws DynamiteModule.LoadingException {
    // primary holds the local version, secondary the remote version and tertiary the selection
    // code.
    DynamiteModule.VersionPolicy.SelectionResult remoteSelectionInfo = new DynamiteModule.VersionPolicy.SelectionResult();

    remoteSelectionInfo.localVersion = versionPolicy.zza(context, moduleId);
    remoteSelectionInfo.remoteVersion = versionPolicy
        .zzb(context, moduleId, true);

    int localVersion = remoteSelectionInfo.localVersion;
    int remoteVersion = remoteSelectionInfo.remoteVersion;
    if (localVersion == 0) {
      if (remoteVersion == 0) {
        remoteSelectionInfo.selection = 0;
        return remoteSelectionInfo;
      }
      localVersion = 0;
    }

    // Ties favour the remote version: local 5 and remote 5 give 1, while local 7 and remote 3 give
    // -1.
    if (remoteVersion >= localVersion) {
      remoteSelectionInfo.selection = 1;
    } else {
      remoteSelectionInfo.selection = -1;
    }

    return remoteSelectionInfo;
  }
}
