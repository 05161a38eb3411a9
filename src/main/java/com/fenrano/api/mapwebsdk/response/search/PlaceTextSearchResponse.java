/*
 * Holds the parsed reply of a POI search. Gson fills the public fields from the JSON keys named in
 * @SerializedName, and the Parcelable code lets the whole tree pass through an Android Parcel: the
 * response, its PlaceItem list and each item's LocationCoord. Each level writes its fields in a
 * fixed order and reads them back in that same order in its Parcel constructor. Its CREATOR is the
 * entry point Android uses to rebuild it. isOk gives callers a single check on the status code.
 */
package com.fenrano.api.mapwebsdk.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POI 搜索响应结果
 * <p>
 * 功能性描述：
 * 1. 封装 POI 搜索 API 的响应结果，包括状态码、错误信息、追踪 ID 和 POI 列表
 * 2. 实现 Parcelable 接口
 */
public final class PlaceTextSearchResponse implements Parcelable {
    /**
     * 状态码。10000 表示成功。
     */
    @SerializedName("status")
    public int status;
    /**
     * 错误信息。
     */
    @SerializedName("msg")
    @Nullable
    public String msg;
    /**
     * 追踪 ID。
     */
    @SerializedName("trace_id")
    @Nullable
    public String traceId;
    /**
     * POI 结果列表。
     */
    @SerializedName("results")
    @Nullable
    public List<PlaceItem> results;

    /**
     * Reads in exactly the order writeToParcel writes: status, msg, traceId, results. Swapping any
     * two steps would shift every later value. A null results list written by writeTypedList comes
     * back as null here, not as an empty list.
     */
    public PlaceTextSearchResponse(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        traceId = in.readString();
        results = in.createTypedArrayList(PlaceItem.CREATOR);
    }

    /**
     * Compares only the status code; msg, traceId and results are not looked at. For example,
     * status 10000 gives true, while 0 (an unset int) or any other code gives false.
     */
    public boolean isOk() {
        return status == 10000;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeString(traceId);
        dest.writeTypedList(results);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<PlaceTextSearchResponse> CREATOR = new Creator<PlaceTextSearchResponse>() {
        @Override
        public PlaceTextSearchResponse createFromParcel(Parcel in) {
            return new PlaceTextSearchResponse(in);
        }

        @Override
        public PlaceTextSearchResponse[] newArray(int size) {
            return new PlaceTextSearchResponse[size];
        }
    };

    /**
     * 单条 POI 结果。
     */
    public static final class PlaceItem implements Parcelable {
        /**
         * 名称
         */
        @SerializedName("name")
        @Nullable
        public String name;
        /**
         * 位置坐标（经纬度）。
         */
        @SerializedName("location")
        @Nullable
        public LocationCoord location;
        /**
         * 地址。
         */
        @SerializedName("address")
        @Nullable
        public String address;
        /**
         * 省份
         */
        @SerializedName("province")
        @Nullable
        public String province;
        /**
         * 城市
         */
        @SerializedName("city")
        @Nullable
        public String city;
        /**
         * 地区
         */
        @SerializedName("district")
        @Nullable
        public String district;
        /**
         * 区域编码
         */
        @SerializedName("adcode")
        @Nullable
        public String adcode;
        /**
         * 地址描述。
         */
        @SerializedName("address_all")
        @Nullable
        public String addressAll;
        /**
         * 距离。
         */
        @SerializedName("distance")
        @Nullable
        public Integer distance;

        /**
         * Mirrors writeToParcel field by field. location goes through readParcelable with
         * LocationCoord's class loader, so a null location stays null. distance goes through
         * readValue, so a missing distance stays null instead of becoming 0.
         */
        public PlaceItem(Parcel in) {
            name = in.readString();
            location = in.readParcelable(LocationCoord.class.getClassLoader());
            address = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            adcode = in.readString();
            addressAll = in.readString();
            distance = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            // Passes the caller's flags on to the nested write. writeParcelable also records the
            // class name, which readParcelable needs on the other side.
            dest.writeParcelable(location, flags);
            dest.writeString(address);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(adcode);
            dest.writeString(addressAll);
            dest.writeValue(distance);
        }

        /**
         * createTypedArrayList in the response's Parcel constructor uses this to rebuild each list
         * element.
         */
        public static final Creator<PlaceItem> CREATOR = new Creator<PlaceItem>() {
            @Override
            public PlaceItem createFromParcel(Parcel in) {
                return new PlaceItem(in);
            }

            @Override
            public PlaceItem[] newArray(int size) {
                return new PlaceItem[size];
            }
        };

        /**
         * 经纬度。
         */
        public static final class LocationCoord implements Parcelable {
            /**
             * 经度。
             */
            @SerializedName("lng")
            public double lng;
            /**
             * 纬度。
             */
            @SerializedName("lat")
            public double lat;

            /**
             * Both values are primitive doubles, so unlike the other fields they cannot be null.
             * The read order must stay lng then lat to match writeToParcel.
             */
            public LocationCoord(Parcel in) {
                lng = in.readDouble();
                lat = in.readDouble();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(lng);
                dest.writeDouble(lat);
            }

            /**
             * readParcelable in PlaceItem's Parcel constructor uses this to rebuild location.
             */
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
        }
    }
}
