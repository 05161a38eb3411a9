/*
 * Rebuilds a ConnectionResult from a Parcel written in the SafeParcel format. It reads tagged
 * fields until the object's end offset and keeps the status code, resolution PendingIntent and
 * message. Once the whole object has been read, it builds the result.
 */
package com.fenrano.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Fields absent from the parcel keep these defaults: status 0, no PendingIntent and no
        // message.
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        int versionCode = 0;
        String message = null;
        // validateObjectHeader returns the absolute position where this object's data ends, and
        // the loop reads fields up to that position.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields are matched by id, so their order in the parcel does not matter. Unknown ids
            // are skipped by their encoded size, so a parcel carrying extra fields still parses.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails when reading did not stop exactly at the end position from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionResult(statusCode, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ConnectionResult[size];
    }
}
