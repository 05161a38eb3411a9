package com.fenrano.api;

import android.os.IBinder;

/**
 * A signature query for a calling package: its name, three flags and the binder that holds its
 * certificate. ParcelableDataCreator reads it from a parcel.
 */
public final class CertificatesQuery {
    public final String name;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final IBinder binder;
    public final boolean thirdFlag;

    public CertificatesQuery(String name, boolean firstFlag, boolean secondFlag, IBinder binder, boolean thirdFlag) {
        this.name = name;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.binder = binder;
        this.thirdFlag = thirdFlag;
    }
}
