/*
 * Holds the mutable request parameters shared by the bicycle, walking, bus and driving planners;
 * each planner reads only the fields it needs. Setters assign without checking and return this so
 * calls can be chained, while all validation, trimming and clamping happens in the planners. As a
 * Parcelable the object can be passed between components. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, and each nullable boxed number or flag is
 * preceded by a presence byte.
 */
package com.fenrano.api.mapwebsdk.service.routeplanning;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * 路线规划请求参数封装，支持链式设置与 Parcelable 传递。
 * <p>
 * 使用示例：
 * <pre>
 * RouteParams params = RouteParams.create()
 *     .setOrigin("经度,纬度")
 *     .setDestination("经度,纬度")
 *     .setRouteplanType(RouteParams.TYPE_PICKUP);
 * </pre>
 */
public final class RouteParams implements Parcelable {
    /**
     * 起点：经度,纬度（必填）
     */
    public String origin;
    /**
     * 终点：经度,纬度（必填）
     */
    public String destination;
    /**
     * 请求类型：取值见 TYPE_PICKUP / TYPE_DROPOFF（驾车规划必填）
     */
    public String routeplanType;
    /**
     * 出发时间（可选）
     */
    @Nullable
    public Long departureTime;
    /**
     * ETA 策略（可选）
     */
    @Nullable
    public Integer etaStrategy;
    /**
     * 是否需要返回路径经纬度（可选）
     */
    @Nullable
    public Boolean needPolyline;
    /**
     * 路线途经点（可选）
     */
    @Nullable
    public String waypoints;
    /**
     * 驾车路线规划策略：取值见 DRIVING_STRATEGY_* 常量（可选）
     */
    @Nullable
    public String drivingStrategy;
    /**
     * 额外返回信息（可选）
     */
    @Nullable
    public String showFields;
    /**
     * 公交路线筛选策略：取值见 BUS_STRATEGY_* 常量（可选）
     */
    @Nullable
    public Integer strategy;
    /**
     * 公交城市（公交规划时必填）
     */
    @Nullable
    public String city;
    /**
     * 公交路线规划返回结果数（可选，请求时限定在1-10）
     */
    @Nullable
    public Integer routeNum;

    /**
     * Every field starts null, so the required fields must be set before a request is fired.
     */
    public RouteParams() {
    }

    /**
     * Same as the public no-arg constructor; it lets a chain start with RouteParams.create().
     */
    public static RouteParams create(){
        return new RouteParams();
    }

    @Nullable
    public String getCity() {
        return city;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of the given size with every slot
     * null.
     */
    public static final Creator<RouteParams> CREATOR = new Creator<RouteParams>() {
        public RouteParams createRouteParams(Parcel in) {
            return new RouteParams(in);
        }
        @Override
        public RouteParams createFromParcel(Parcel in) {
            return createRouteParams(in);
        }
        public RouteParams[] newRouteParamsArray(int size) {
            return new RouteParams[size];
        }
        @Override
        public RouteParams[] newArray(int size) {
            return newRouteParamsArray(size);
        }
    };
    @Nullable
    public Long getDepartureTime() {
        return departureTime;
    }
    public String getDestination() {
        return destination;
    }
    @Nullable
    public String getDrivingStrategy() {
        return drivingStrategy;
    }
    @Nullable
    public Integer getEtaStrategy() {
        return etaStrategy;
    }
    @Nullable
    public Boolean getNeedPolyline() {
        return needPolyline;
    }
    public String getOrigin() {
        return origin;
    }
    @Nullable
    public Integer getRouteNum() {
        return routeNum;
    }
    public String getRouteplanType() {
        return routeplanType;
    }
    @Nullable
    public String getShowFields() {
        return showFields;
    }
    @Nullable
    public Integer getStrategy() {
        return strategy;
    }
    @Nullable
    public String getWaypoints() {
        return waypoints;
    }
    /**
     * Only the bus planner reads city, and it rejects a blank value.
     */
    public RouteParams setCity(@Nullable String city) {
        this.city = city;
        return this;
    }
    public RouteParams setDepartureTime(@Nullable Long departureTime) {
        this.departureTime = departureTime;
        return this;
    }
    public RouteParams setDestination(String destination) {
        this.destination = destination;
        return this;
    }
    public RouteParams setDrivingStrategy(@Nullable String drivingStrategy) {
        this.drivingStrategy = drivingStrategy;
        return this;
    }
    public RouteParams setEtaStrategy(@Nullable Integer etaStrategy) {
        this.etaStrategy = etaStrategy;
        return this;
    }
    public RouteParams setNeedPolyline(@Nullable Boolean needPolyline) {
        this.needPolyline = needPolyline;
        return this;
    }
    /**
     * Stored as given. The bicycle, walking and bus planners trim it when building the URL, while
     * the driving planner sends it unchanged.
     */
    public RouteParams setOrigin(String origin) {
        this.origin = origin;
        return this;
    }
    /**
     * Stored unclamped. The bus planner limits it to 1..10 when building the URL, and the driving
     * planner sends it as given.
     */
    public RouteParams setRouteNum(@Nullable Integer routeNum) {
        this.routeNum = routeNum;
        return this;
    }
    /**
     * The driving planner accepts only "0" or "1" here; the other planners never read it.
     */
    public RouteParams setRouteplanType(String routeplanType) {
        this.routeplanType = routeplanType;
        return this;
    }
    public RouteParams setShowFields(@Nullable String showFields) {
        this.showFields = showFields;
        return this;
    }
    /**
     * This integer is the bus strategy and is sent as the query parameter strategy.
     * drivingStrategy is a separate string field that the driving planner writes under the same
     * JSON key name.
     */
    public RouteParams setStrategy(@Nullable Integer strategy) {
        this.strategy = strategy;
        return this;
    }
    public RouteParams setWaypoints(@Nullable String waypoints) {
        this.waypoints = waypoints;
        return this;
    }
    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and primitive values.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor: origin, destination,
        // routeplanType, departureTime, needPolyline, etaStrategy, waypoints, drivingStrategy,
        // showFields, city, strategy, routeNum. needPolyline comes before etaStrategy, unlike in
        // the field declarations. Adding or reordering a field here needs the same change in the
        // constructor.
        dest.writeString(origin);
        dest.writeString(destination);
        dest.writeString(routeplanType);
        writeNullableLong(dest, departureTime);
        writeNullableBoolean(dest, needPolyline);
        writeNullableInteger(dest, etaStrategy);
        dest.writeString(waypoints);
        dest.writeString(drivingStrategy);
        dest.writeString(showFields);
        dest.writeString(city);
        writeNullableInteger(dest, strategy);
        writeNullableInteger(dest, routeNum);
    }

    @Nullable
    private Boolean readNullableBoolean(Parcel parcel) {
        // A zero marker means null and no value follows; any other marker means the value is read
        // next.
        return parcel.readByte() == 0 ? null : parcel.readBoolean();
    }

    @Nullable
    private Integer readNullableInteger(Parcel parcel) {
        return parcel.readByte() == 0 ? null : parcel.readInt();
    }

    @Nullable
    private Long readNullableLong(Parcel parcel) {
        return parcel.readByte() == 0 ? null : parcel.readLong();
    }

    /**
     * Encodes null as a single 0 byte and a value as a 1 byte followed by the value. For example,
     * routeNum 3 writes byte 1 then int 3, while null writes only byte 0, so the reader knows
     * whether to consume a value.
     */
    private void writeNullableBoolean(Parcel dest, @Nullable Boolean value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeBoolean(value);
        }
    }

    private void writeNullableInteger(Parcel dest, @Nullable Integer value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
    }

    private void writeNullableLong(Parcel dest, @Nullable Long value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(value);
        }
    }
    /**
     * Reads in exactly the order writeToParcel writes. A mismatch would shift every later field
     * and misread its bytes.
     */
    public RouteParams(Parcel in) {
        this.origin = in.readString();
        this.destination = in.readString();
        this.routeplanType = in.readString();
        this.departureTime = readNullableLong(in);
        this.needPolyline = readNullableBoolean(in);
        this.etaStrategy = readNullableInteger(in);
        this.waypoints = in.readString();
        this.drivingStrategy = in.readString();
        this.showFields = in.readString();
        this.city = in.readString();
        this.strategy = readNullableInteger(in);
        this.routeNum = readNullableInteger(in);
    }
    /** 上车点 */
    public static final String TYPE_PICKUP = "0";
    /** 下车点 */
    public static final String TYPE_DROPOFF = "1";

    // 驾车策略
    /** 驾车：距离最短 */
    public static final String DRIVING_STRATEGY_SHORT_DISTANCE = "5";
    /** 驾车：时间优先 */
    public static final String DRIVING_STRATEGY_TIME_FIRST = "2";
    /** 驾车：高速优先 */
    public static final String DRIVING_STRATEGY_HIGHWAY_FIRST = "11";
    /** 驾车：不走高速 */
    public static final String DRIVING_STRATEGY_NO_HIGHWAY = "13";
    /** 驾车：默认策略 */
    public static final String DRIVING_STRATEGY_DEFAULT = "1";

    // 公交策略
    /** 公交：推荐 */
    public static final int BUS_STRATEGY_RECOMMEND = 0;
    /** 公交：最快捷 */
    public static final int BUS_STRATEGY_FASTEST = 1;
    /** 公交：少步行 */
    public static final int BUS_STRATEGY_MIN_WALK = 2;
    /** 公交：少换乘 */
    public static final int BUS_STRATEGY_MIN_TRANSFER = 3;
    /** 公交：不坐地铁 */
    public static final int BUS_STRATEGY_NO_SUBWAY = 4;
    /** 公交：地铁优先 */
    public static final int BUS_STRATEGY_SUBWAY_FIRST = 5;
}
