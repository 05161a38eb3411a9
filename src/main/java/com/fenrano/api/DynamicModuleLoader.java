package com.fenrano.api;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamicModuleLoader
  implements DynamiteModule.b
{
  /**
   * tertiary is 0 when both counts are 0, 1 when secondary >= primary, and -1 otherwise. For
   * example, primary 3 and secondary 2 give -1.
   */
  @Override
  public final CounterTriple a(Context context, String name, DynamiteModuleLoader loader)
    throws DynamiteModule.a
  {
    CounterTriple result = new CounterTriple();

    result.primary = loader.getPrimary(context, name);

    if (result.primary != 0) {
      // The flag is true only when primary is 0.
      result.secondary = loader.getSecondary(context, name, false);
    } else {
      result.secondary = loader.getSecondary(context, name, true);
    }

    if ((result.primary == 0) && (result.secondary == 0))
    {
      result.tertiary = 0;
    }
    else if (result.secondary >= result.primary)
    {
      result.tertiary = 1;
    }
    else {
      result.tertiary = -1;
    }

    return result;
  }
}
