/*
 * An unsupported-operation exception that carries the missing Feature and reports it as "Missing "
 * followed by the feature's string form.
 */
package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.annotation.KeepForSdk;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    @KeepForSdk
    public MissingFeatureException(@RecentlyNonNull Feature feature) {
        this.feature = feature;
    }

    @Override
    @RecentlyNonNull
    public String getMessage() {
        String value = String.valueOf(feature);
        // The capacity adds 8 for the length of "Missing "; a null feature prints as "null".
        StringBuilder sb = new StringBuilder(String.valueOf(value).length() + 8);
        sb.append("Missing ");
        sb.append(value);
        return sb.toString();
    }
}
