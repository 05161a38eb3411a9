package com.fenrano.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzi;

public final class ConnectionConfigCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields are read until the position reaches the end returned by the header. They may arrive
    // in any order, since each is dispatched by its id.
    int end = ParcelReader.readHeader(parcel);
    Bundle bundle = null;
    ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
    int requestFlags = 0;
    Feature[] availableFeatures = null;

    while (parcel.dataPosition() < end) {
      int fieldHeader = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(fieldHeader)) {
        case 1:
          bundle = ParcelReader.readBundle(parcel, fieldHeader);
          break;
        case 2:
          availableFeatures = ParcelReader.readParcelableArray(parcel, fieldHeader, Feature.CREATOR);
          break;
        case 3:
          requestFlags = ParcelReader.readInt(parcel, fieldHeader);
          break;
        case 4:
          connectionTelemetryConfiguration = ParcelReader.readParcelable(parcel, fieldHeader, ConnectionTelemetryConfiguration.CREATOR);
          break;
        // Unknown field ids are skipped, so extra fields do not stop parsing. Absent fields keep
        // null or 0.
        default:
          ParcelReader.skipField(parcel, fieldHeader);
      }
    }
    ParcelReader.finishHeader(parcel, end);

    return new zzi(bundle, availableFeatures, requestFlags, connectionTelemetryConfiguration);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzi[size];
  }
}
