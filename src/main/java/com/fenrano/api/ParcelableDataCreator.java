/*
 * Rebuilds a CertificatesQuery from a parcel written in the safe-parcel layout. The object header
 * gives the end offset, then each field header is read and routed by its id until that offset is
 * reached.
 */
package com.fenrano.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableDataCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The array is typed as CertificatesQuery, the type createFromParcel builds.
        return new CertificatesQuery[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        IBinder binder = null;
        // Fields absent from the parcel keep these defaults, null or false.
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids are skipped rather than rejected, so parcels with extra fields still
                // decode.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless the read position ended exactly on the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CertificatesQuery(name, firstFlag, secondFlag, binder, thirdFlag);
    }
}
