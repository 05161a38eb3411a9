/*
 * Models a walking route-planning reply that Gson parses from JSON and Android passes as a Parcel.
 * Unlike RouteResponse, each Result holds a single route directly: error code, message, distance,
 * duration and the GeoPoint list, with no nested route list. Each constructor reads its fields in
 * the order its writeToParcel writes them.
 */
package com.fenrano.api.mapwebsdk.response.routeplan;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 步行路线规划响应数据
 */
public final class WalkingRouteResponse implements Parcelable {

    /**
     * 业务状态码
     */
    @SerializedName("status")
    public int status;

    /**
     * 请求状态信息
     */
    @Nullable
    @SerializedName("msg")
    public String msg;

    /**
     * trace id
     */
    @Nullable
    @SerializedName("trace_id")
    public String traceId;

    /**
     * 路线规划结果
     */
    @Nullable
    @SerializedName("results")
    public List<Result> results;

    /**
     * Same order as writeToParcel: status, msg, traceId, then the Result list through
     * Result.CREATOR.
     */
    public WalkingRouteResponse(Parcel in){
        status = in.readInt();
        msg = in.readString();
        traceId = in.readString();
        results = in.createTypedArrayList(Result.CREATOR);
    }

    /**
     * @return 如果已请求成功，返回true。
     */
    public boolean isOk(){
        // Any status other than this fixed code, including the default 0 from a missing field,
        // gives false.
        return status == 10000;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeString(traceId);
        dest.writeTypedList(results);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalkingRouteResponse> CREATOR = new Creator<WalkingRouteResponse>() {
        @Override
        public WalkingRouteResponse createFromParcel(Parcel in) {
            return new WalkingRouteResponse(in);
        }

        @Override
        public WalkingRouteResponse[] newArray(int size) {
            return new WalkingRouteResponse[size];
        }
    };

    /**
     * Combines a per-result error code with the route data itself; errcode is separate from the
     * outer status and is not checked by isOk.
     */
    public static final class Result implements Parcelable {
        /**
         * 错误码
         */
        @SerializedName("errcode")
        public int errcode;

        /**
         * 具体错误信息
         */
        @Nullable
        @SerializedName("errmsg")
        public String errmsg;

        /**
         * 路线距离
         */
        @SerializedName("dist")
        @Nullable
        public Double dist;

        /**
         * 路线耗时
         */
        @SerializedName("duration")
        @Nullable
        public Integer duration;

        /**
         * 路线集合点
         */
        @SerializedName("geo_list")
        @Nullable
        public List<GeoPoint> geoList;

        /**
         * Five fields: the primitive errcode with readInt, errmsg with readString, then the
         * nullable dist and duration with readValue so that null survives, and finally geoList.
         */
        public Result(Parcel in) {
            errcode = in.readInt();
            errmsg = in.readString();
            dist = (Double) in.readValue(Double.class.getClassLoader());
            duration = (Integer) in.readValue(Integer.class.getClassLoader());
            geoList = in.createTypedArrayList(GeoPoint.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(errcode);
            dest.writeString(errmsg);
            dest.writeValue(dist);
            dest.writeValue(duration);
            dest.writeTypedList(geoList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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


    }

    /**
     * Shares its shape with RouteResponse.GeoPoint but is a distinct class, rebuilt only through
     * its own CREATOR.
     */
    public static final class GeoPoint implements Parcelable {
        /**
         * 地理点的纬度
         */
        @SerializedName("latitude")
        @Nullable
        public Double latitude;

        /**
         * 地理点的经度
         */
        @SerializedName("longitude")
        @Nullable
        public Double longitude;

        /**
         * Latitude first, then longitude, exactly as writeToParcel writes them.
         */
        public GeoPoint(Parcel in) {
            latitude = (Double) in.readValue(Double.class.getClassLoader());
            longitude = (Double) in.readValue(Double.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(latitude);
            dest.writeValue(longitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
    }
}
