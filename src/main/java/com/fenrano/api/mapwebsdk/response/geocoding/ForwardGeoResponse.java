/*
 * Holds a forward geocoding reply, filled by Gson from the JSON keys named in @SerializedName, and
 * lets it pass between Android components as a Parcelable. The response nests a ResultsWrapper,
 * which holds a list of GeoItem, and each GeoItem holds a LocationCoord. Each level writes its own
 * fields and then hands the nested object to that object's writeToParcel. Reading goes back
 * through each class's CREATOR. In every class the Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, because a Parcel stores bare values with no field names.
 */
package com.fenrano.api.mapwebsdk.response.geocoding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ForwardGeoResponse implements Parcelable {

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
    public ResultsWrapper results;

    /**
     * Reads status, msg, traceId and results in the same order writeToParcel writes them.
     * Reordering either side shifts every later value into the wrong field. A results value
     * written as null comes back as null.
     */
    public ForwardGeoResponse(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        traceId = in.readString();
        results = in.readParcelable(ResultsWrapper.class.getClassLoader());
    }

    /**
     * True only when status is exactly 10000, and false for any other value. Neither msg nor
     * results is checked, so results can still be null when this returns true.
     */
    public boolean isOk() {
        return status == 10000;
    }

    /**********************************************************************************************/
    /* Parcelable */
    /**********************************************************************************************/
    public static final Creator<ForwardGeoResponse> CREATOR = new Creator<ForwardGeoResponse>() {
        @Override
        public ForwardGeoResponse createFromParcel(Parcel in) {
            // Android finds this object through the static field named CREATOR when it rebuilds a
            // ForwardGeoResponse from a Parcel, so the field must keep that name and stay public
            // static.
            return new ForwardGeoResponse(in);
        }

        @Override
        public ForwardGeoResponse[] newArray(int size) {
            return new ForwardGeoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeString(this.traceId);
        // writeParcelable stores the class name before the fields. That is why the constructor
        // passes ResultsWrapper's class loader to readParcelable.
        dest.writeParcelable(this.results, flags);
    }

    /**
     * count is read from its own JSON key, and nothing here checks that it matches the size of
     * geocodes.
     */
    public static final class ResultsWrapper implements Parcelable {
        @SerializedName("count")
        public int count;
        @SerializedName("geocodes")
        @Nullable
        public List<GeoItem> geocodes;

        public ResultsWrapper(Parcel in) {
            count = in.readInt();
            // createTypedArrayList pairs with the writeTypedList call in writeToParcel. Element
            // class names are not stored, so GeoItem.CREATOR builds each element, and a list
            // written as null comes back as null.
            geocodes = in.createTypedArrayList(GeoItem.CREATOR);
        }

        /******************************************************************************************/
        /* Parcelable */
        /******************************************************************************************/
        public static final Creator<ResultsWrapper> CREATOR = new Creator<ResultsWrapper>() {
            @Override
            public ResultsWrapper createFromParcel(Parcel in) {
                return new ResultsWrapper(in);
            }

            @Override
            public ResultsWrapper[] newArray(int size) {
                return new ResultsWrapper[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeTypedList(this.geocodes);
        }
    }

    /**
     * One geocoded match. Any of its strings may be null, and writeString and readString carry
     * null through unchanged.
     */
    public static final class GeoItem implements Parcelable {
        @SerializedName("country")
        @Nullable
        public String country;
        @SerializedName("province")
        @Nullable
        public String province;
        @SerializedName("city")
        @Nullable
        public String city;
        @SerializedName("district")
        @Nullable
        public String district;
        @SerializedName("adcode")
        @Nullable
        public String adcode;
        @SerializedName("location")
        @Nullable
        public LocationCoord location;

        public GeoItem(Parcel in) {
            country = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            adcode = in.readString();
            // location is read last because writeToParcel writes it last, after the five strings.
            location = in.readParcelable(LocationCoord.class.getClassLoader());
        }

        /******************************************************************************************/
        /* Parcelable */
        /******************************************************************************************/
        public static final Creator<GeoItem> CREATOR = new Creator<GeoItem>() {
            @Override
            public GeoItem createFromParcel(Parcel in) {
                return new GeoItem(in);
            }

            @Override
            public GeoItem[] newArray(int size) {
                return new GeoItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.country);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.adcode);
            dest.writeParcelable(this.location, flags);
        }
    }

    /**
     * Coordinates are primitive doubles, so unlike the boxed fields in the biking response they
     * can never be null.
     */
    public static final class LocationCoord implements Parcelable {
        @SerializedName("lng")
        public double lng;
        @SerializedName("lat")
        public double lat;

        public LocationCoord(Parcel in) {
            // lng is read before lat to mirror writeToParcel. If one side were swapped, a point
            // written as lng 116.4 and lat 39.9 would come back as lng 39.9 and lat 116.4, with no
            // error.
            lng = in.readDouble();
            lat = in.readDouble();
        }

        /******************************************************************************************/
        /* Parcelable */
        /******************************************************************************************/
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
