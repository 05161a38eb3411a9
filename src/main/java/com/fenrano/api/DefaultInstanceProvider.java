package com.fenrano.api;

import com.google.android.gms.internal.common.zze;

/**
 * The default instance of DefaultInstanceHolder. Like the provider type it implements, it has no
 * members; the constructor argument is not used.
 */
public final class DefaultInstanceProvider implements zze {
    public DefaultInstanceProvider(Object unused) {
    }
}
