/*
 * Reads a Feature from a parcel in the SafeParcel layout. It walks field headers until the
 * object's end position, taking field 1 as the name, 2 as an int and 3 as a long, and skips
 * unknown ids.
 */
package com.fenrano.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator<Feature> {
    @Override
    public final Feature createFromParcel(Parcel parcel) {
        // Defaults used when a field is absent from the parcel: version -1, oldVersion 0, name
        // null.
        long version = -1L;
        int oldVersion = 0;
        java.lang.String name = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    oldVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    version = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Checks that reading stopped exactly at the object's end before the Feature is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, oldVersion, version);
    }

    @Override
    public final Feature[] newArray(int size) {
        return new Feature[size];
    }
}
