/*
 * Holds one shared array of GmsScopes.first and GmsScopes.second, in that order.
 */
package com.fenrano.api;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.common.zzi;

@VisibleForTesting
public final class DefaultScopes {
    public static final zzi[] scopes = {GmsScopes.first, GmsScopes.second};
}
