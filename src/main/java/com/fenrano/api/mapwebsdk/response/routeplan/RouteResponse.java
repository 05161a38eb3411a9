/*
 * Models a general route-planning reply that Gson fills from JSON and Android can parcel: a
 * status, a message, a trace id and a list of Result. Each Result has its own error code and
 * message plus a list of Route, and each Route carries a distance, a duration, a tag and an
 * ordered list of GeoPoint coordinates. Every type's Parcel constructor reads its fields in
 * exactly the order its writeToParcel writes them, passing nested lists to the child type's
 * CREATOR.
 */
package com.fenrano.api.mapwebsdk.response.routeplan;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 路线规划响应数据
 */
public final class RouteResponse implements Parcelable{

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
     * Reads an int, two strings and then the Result list, in the order writeToParcel writes them.
     */
    public RouteResponse(Parcel in){
        status = in.readInt();
        msg = in.readString();
        traceId = in.readString();
        results = in.createTypedArrayList(Result.CREATOR);
    }

    /**
     * @return 如果已请求成功，返回true。
     */
    public boolean isOk(){
        // Only this one code counts as success; a missing status stays 0 and fails the check.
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

    public static final Creator<RouteResponse> CREATOR = new Creator<RouteResponse>() {
        @Override
        public RouteResponse createFromParcel(Parcel in) {
            return new RouteResponse(in);
        }

        @Override
        public RouteResponse[] newArray(int size) {
            return new RouteResponse[size];
        }
    };

    /**
     * errcode is a primitive int kept apart from the outer status; isOk does not look at it, so
     * each result's code must be checked on its own.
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
         * 路线列表
         */
        @Nullable
        @SerializedName("routes")
        public List<Route> routes;

        /**
         * errcode, errmsg, routes in that order, mirroring writeToParcel; errcode is read as a
         * plain int and so can never be null.
         */
        public Result(Parcel in) {
            errcode = in.readInt();
            errmsg = in.readString();
            routes = in.createTypedArrayList(Route.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(errcode);
            dest.writeString(errmsg);
            dest.writeTypedList(routes);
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
     * One candidate route; its nullable numbers travel through writeValue and readValue, so an
     * absent distance or duration stays null after parceling.
     */
    public static final class Route implements Parcelable {
        /**
         * 当前规划路线总距离
         */
        @SerializedName("dist")
        @Nullable
        public Double dist;

        /**
         * 当前规划路线耗时
         */
        @SerializedName("duration")
        @Nullable
        public Integer duration;

        /**
         * 路线描述
         */
        @SerializedName("tag")
        @Nullable
        public String tag;

        /**
         * 路线集合点
         */
        @SerializedName("geo_list")
        @Nullable
        public List<GeoPoint> geoList;

        public Route(Parcel in) {
            dist = (Double) in.readValue(Double.class.getClassLoader());
            duration = (Integer) in.readValue(Integer.class.getClassLoader());
            tag = in.readString();
            // Point order is kept as writeTypedList wrote it, so the polyline is rebuilt in the
            // same sequence.
            geoList = in.createTypedArrayList(GeoPoint.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(dist);
            dest.writeValue(duration);
            dest.writeString(tag);
            dest.writeTypedList(geoList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Route> CREATOR = new Creator<Route>() {
            @Override
            public Route createFromParcel(Parcel in) {
                return new Route(in);
            }

            @Override
            public Route[] newArray(int size) {
                return new Route[size];
            }
        };
    }

    /**
     * A separate type from WalkingRouteResponse.GeoPoint even though the fields match, so the two
     * cannot be mixed in typed lists.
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
         * Latitude then longitude, matching writeToParcel; swapping the order on only one side
         * would silently swap the coordinates.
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
