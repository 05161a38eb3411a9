/*
 * Chooses between the local and remote versions of a Play services dynamite module. It reads the
 * local version first and asks for the remote one with true only when no local version exists.
 * Selection is 0 when both versions are 0, 1 when remote is at least local (ties included), and -1
 * otherwise.
 */
package com.fenrano.api;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamicModuleLoader
  implements DynamiteModule.VersionPolicy
{
  @Override
  public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name, DynamiteModule.VersionPolicy.IVersions loader)
    throws DynamiteModule.LoadingException
  {
    DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();

    result.localVersion = loader.zza(context, name);

    if (result.localVersion != 0) {
      result.remoteVersion = loader.zzb(context, name, false);
    } else {
      result.remoteVersion = loader.zzb(context, name, true);
    }

    // For example local 3 and remote 5 give 1, local 5 and remote 0 give -1, and local 4 and
    // remote 4 give 1.
    if ((result.localVersion == 0) && (result.remoteVersion == 0))
    {
      result.selection = 0;
    }
    else if (result.remoteVersion >= result.localVersion)
    {
      result.selection = 1;
    }
    else {
      result.selection = -1;
    }

    return result;
  }
}
