package com.fenrano.api;

import android.os.Bundle;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

/**
 * What a service reports when a client connects: extras, the features it offers, request flags and
 * its telemetry settings. ConnectionConfigCreator reads it from a parcel.
 */
public final class ConnectionInfo {
    public final Bundle extras;
    public final Feature[] availableFeatures;
    public final int requestFlags;
    public final ConnectionTelemetryConfiguration telemetryConfiguration;

    public ConnectionInfo(Bundle extras, Feature[] availableFeatures, int requestFlags,
            ConnectionTelemetryConfiguration telemetryConfiguration) {
        this.extras = extras;
        this.availableFeatures = availableFeatures;
        this.requestFlags = requestFlags;
        this.telemetryConfiguration = telemetryConfiguration;
    }
}
