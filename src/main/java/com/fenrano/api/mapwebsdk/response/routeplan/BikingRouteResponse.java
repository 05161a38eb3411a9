/*
 * Holds a biking route planning reply, filled by Gson from the JSON keys named in @SerializedName
 * and passed between components as a Parcelable. The response has an overall status and a list of
 * Result. Each Result has its own errcode and may carry a distance, a duration and a list of
 * GeoPoint. Optional numbers are boxed and sent with writeValue and readValue, so a missing value
 * stays null across the Parcel round trip instead of turning into zero. Reader and writer in each
 * class must keep the same field order.
 */
package com.fenrano.api.mapwebsdk.response.routeplan;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 路径规划结果
 */
public final class BikingRouteResponse implements Parcelable {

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

    public BikingRouteResponse(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        traceId = in.readString();
        results = in.createTypedArrayList(Result.CREATOR);
    }

    /**
     * Reflects only the top-level status being 10000. Each Result has its own errcode, which this
     * method does not examine.
     */
    public boolean isOk() {
        return status == 10000;
    }

    /**********************************************************************************************/
    /* Parcelable */
    /**********************************************************************************************/
    public static final Creator<BikingRouteResponse> CREATOR = new Creator<BikingRouteResponse>() {
        @Override
        public BikingRouteResponse createFromParcel(Parcel in) {
            return new BikingRouteResponse(in);
        }

        @Override
        public BikingRouteResponse[] newArray(int size) {
            return new BikingRouteResponse[size];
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
        dest.writeTypedList(this.results);
    }

    /**
     * One planned route. errcode and errmsg describe this route only, and dist and duration may be
     * null for it even when the overall response is ok.
     */
    public static final class Result implements Parcelable {
        @SerializedName("errcode")
        public int errcode;
        @SerializedName("errmsg")
        @Nullable
        public String errmsg;
        @SerializedName("dist")
        @Nullable
        public Double dist;
        @SerializedName("duration")
        @Nullable
        public Integer duration;
        @SerializedName("geo_list")
        @Nullable
        public List<GeoPoint> geoList;

        public Result(Parcel in) {
            errcode = in.readInt();
            errmsg = in.readString();
            // readValue reads a type tag and then the value, so a null dist written by writeValue
            // comes back as null. A plain readDouble would have no way to carry null. The cast
            // only holds if writeToParcel stored a Double here.
            dist = (Double) in.readValue(Double.class.getClassLoader());
            duration = (Integer) in.readValue(Integer.class.getClassLoader());
            geoList = in.createTypedArrayList(GeoPoint.CREATOR);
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
            dest.writeInt(this.errcode);
            dest.writeString(this.errmsg);
            // writeValue writes a type tag before each boxed value. dist and duration must stay in
            // this order to match readValue in the constructor.
            dest.writeValue(this.dist);
            dest.writeValue(this.duration);
            dest.writeTypedList(this.geoList);
        }
    }

    /**
     * A point on the route, with latitude first and longitude second. That is the reverse of the
     * lng-then-lat order used by the geocoding coordinate classes, so values must not be copied
     * across by position. Both fields are boxed and may be null.
     */
    public static final class GeoPoint implements Parcelable {
        @SerializedName("latitude")
        @Nullable
        public Double latitude;
        @SerializedName("longitude")
        @Nullable
        public Double longitude;

        public GeoPoint(Parcel in) {
            // Reads latitude then longitude to mirror writeToParcel. Each readValue returns null
            // for a null written there.
            latitude = (Double) in.readValue(Double.class.getClassLoader());
            longitude = (Double) in.readValue(Double.class.getClassLoader());
        }

        /******************************************************************************************/
        /* Parcelable */
        /******************************************************************************************/
        public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
            @Override
            public GeoPoint createFromParcel(Parcel in) {
                return new GeoPoint(in);
            }

            @Override
            public GeoPoint[] newArray(int size) {
                return new GeoPoint[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.latitude);
            dest.writeValue(this.longitude);
        }
    }
}
