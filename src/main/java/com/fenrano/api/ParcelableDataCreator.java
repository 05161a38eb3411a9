package com.fenrano.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzn;

public final class ParcelableDataCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzn[size];
    }

    /**
     * Fields may arrive in any order. Ids 1 to 5 fill the name, three flags and the binder;
     * unknown ids are skipped, and absent fields stay null or false.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    thirdFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks the read position against the end taken from the object header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzn(name, firstFlag, secondFlag, binder, thirdFlag);
    }
}
