/*
 * Holds a reverse geocoding reply, filled by Gson from the JSON keys named in @SerializedName and
 * passed between components as a Parcelable. Unlike the forward reply, results is a bare list of
 * Result with no count wrapper. Each Result carries its own nested LocationCoord. That class is
 * separate from the forward response's LocationCoord, so the two cannot be used in place of each
 * other. In each class the Parcel constructor and writeToParcel must handle the same fields in the
 * same order.
 */
package com.fenrano.api.mapwebsdk.response.geocoding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ReverseGeoResponse implements Parcelable {

    @SerializedName("status")
    public int status;
    @SerializedName("msg")
    @Nullable
    public String msg;
    @SerializedName("trace_id")
    @Nullable
    public String traceId;
    @SerializedName("results")
    @Nullable
    public List<Result> results;

    public ReverseGeoResponse(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        traceId = in.readString();
        // Pairs with writeTypedList in writeToParcel. Elements are built with Result.CREATOR, and
        // a list written as null comes back as null.
        results = in.createTypedArrayList(Result.CREATOR);
    }

    /**
     * Succeeds only on a status of exactly 10000. An empty or null results list can still count as
     * success, so callers must check the list separately.
     */
    public boolean isOk() {
        return status == 10000;
    }

    /**********************************************************************************************/
    /* Parcelable */
    /**********************************************************************************************/
    public static final Creator<ReverseGeoResponse> CREATOR = new Creator<ReverseGeoResponse>() {
        @Override
        public ReverseGeoResponse createFromParcel(Parcel in) {
            return new ReverseGeoResponse(in);
        }

        @Override
        public ReverseGeoResponse[] newArray(int size) {
            return new ReverseGeoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeString(this.traceId);
        // writeTypedList writes only each element's fields, not its class name. That is why the
        // reader must use createTypedArrayList with Result.CREATOR rather than a class loader.
        dest.writeTypedList(this.results);
    }

    /**
     * One address match. The name, address, address_all and administrative fields are all optional
     * strings, and null survives the Parcel round trip.
     */
    public static final class Result implements Parcelable {
        @SerializedName("name")
        @Nullable
        public String name;
        @SerializedName("location")
        @Nullable
        public LocationCoord location;
        @SerializedName("address")
        @Nullable
        public String address;
        @SerializedName("city")
        @Nullable
        public String city;
        @SerializedName("district")
        @Nullable
        public String district;
        @SerializedName("adcode")
        @Nullable
        public String adcode;
        @SerializedName("address_all")
        @Nullable
        public String addressAll;
        @SerializedName("province")
        @Nullable
        public String province;

        /**
         * The order here is name, location, then six strings in the order address, city, district,
         * adcode, addressAll, province. It must match writeToParcel exactly. For example, swapping
         * city and district on one side alone would show each value under the other name.
         */
        public Result(Parcel in) {
            name = in.readString();
            // location refers to Result.LocationCoord, the nested class below, so its own class
            // loader is used to resolve the class name that writeParcelable stored.
            location = in.readParcelable(LocationCoord.class.getClassLoader());
            address = in.readString();
            city = in.readString();
            district = in.readString();
            adcode = in.readString();
            addressAll = in.readString();
            province = in.readString();
        }

        /******************************************************************************************/
        /* Parcelable */
        /******************************************************************************************/
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeParcelable(this.location, flags);
            dest.writeString(this.address);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.adcode);
            dest.writeString(this.addressAll);
            dest.writeString(this.province);
        }

        /**
         * A separate coordinate class for reverse results. It writes lng then lat as primitive
         * doubles, so neither value can be null.
         */
        public static final class LocationCoord implements Parcelable {
            @SerializedName("lng")
            public double lng;
            @SerializedName("lat")
            public double lat;

            public LocationCoord(Parcel in) {
                lng = in.readDouble();
                lat = in.readDouble();
            }

            /**************************************************************************************/
            /* Parcelable */
            /**************************************************************************************/
            public static final Creator<LocationCoord> CREATOR = new Creator<LocationCoord>() {
                @Override
                public LocationCoord createFromParcel(Parcel in) {
                    return new LocationCoord(in);
                }

                @Override
                public LocationCoord[] newArray(int size) {
                    return new LocationCoord[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.lng);
                dest.writeDouble(this.lat);
            }
        }
    }
}
