/*
 * Carries the inputs for both geocoding directions: address and city for a forward lookup,
 * location for a reverse lookup. Setters return this so calls chain, for example
 * GeoParams.create().setAddress(...).setCity(...). Parcelable support writes and reads the three
 * strings in the fixed order location, address, city.
 */
package com.fenrano.api.mapwebsdk.service.geocoding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class GeoParams implements Parcelable {
    @Nullable
    public String location;

    @Nullable
    public String address;

    @Nullable
    public String city;

    /**
     * Leaves all three fields null. GeoPinger and ReverseGeoPinger reject the blank fields they
     * need before any request is built.
     */
    public GeoParams() {
    }

    public static GeoParams create() {
        return new GeoParams();
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public String getCity() {
        return city;
    }

    @Nullable
    public String getLocation() {
        return location;
    }

    public GeoParams setAddress(@Nullable String address) {
        this.address = address;
        return this;
    }

    public GeoParams setCity(@Nullable String city) {
        this.city = city;
        return this;
    }

    public GeoParams setLocation(@Nullable String location) {
        this.location = location;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.location);
        dest.writeString(this.address);
        dest.writeString(this.city);

    }

    /**
     * Must read in the same order writeToParcel writes. A null field written by writeString reads
     * back as null.
     */
    public GeoParams(Parcel in) {
        this.location = in.readString();
        this.address = in.readString();
        this.city = in.readString();

    }

    public static final Creator<GeoParams> CREATOR = new Creator<GeoParams>() {
        @Override
        public GeoParams createFromParcel(Parcel source) {
            return new GeoParams(source);
        }

        @Override
        public GeoParams[] newArray(int size) {
            return new GeoParams[size];
        }
    };
}
