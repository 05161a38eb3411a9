/*
 * Rebuilds a ConnectionInfo from a safe-parcel. It reads the object header to learn where the
 * object ends, then reads tagged fields until that offset, keeping the four known ids and skipping
 * any others. At the end it checks that the read position matches the declared end.
 */
package com.fenrano.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionConfigCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Bundle bundle = null;
    ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
    int requestFlags = 0;
    Feature[] availableFeatures = null;

    // Fields may arrive in any order. A repeated id overwrites the earlier value, and an absent id
    // leaves its null or 0 default.
    while (parcel.dataPosition() < end) {
      int fieldHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldHeader)) {
        case 1:
          bundle = SafeParcelReader.createBundle(parcel, fieldHeader);
          break;
        case 2:
          availableFeatures = SafeParcelReader.createTypedArray(parcel, fieldHeader, Feature.CREATOR);
          break;
        case 3:
          requestFlags = SafeParcelReader.readInt(parcel, fieldHeader);
          break;
        case 4:
          connectionTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, fieldHeader, ConnectionTelemetryConfiguration.CREATOR);
          break;
        // Unknown ids are stepped over by their encoded length, so a parcel with extra fields
        // still parses.
        default:
          SafeParcelReader.skipUnknownField(parcel, fieldHeader);
      }
    }
    // SafeParcelReader raises a parse error when the position after the loop differs from the end
    // given in the header.
    SafeParcelReader.ensureAtEnd(parcel, end);

    return new ConnectionInfo(bundle, availableFeatures, requestFlags, connectionTelemetryConfiguration);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectionInfo[size];
  }
}
