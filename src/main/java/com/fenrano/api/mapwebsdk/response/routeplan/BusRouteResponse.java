/*
 * Models a transit route-planning reply as a tree of public fields. Gson fills them from the JSON
 * keys named in each @SerializedName, and Android can pass the whole tree between components as a
 * Parcel. The top level holds a status, a message, a trace id and a list of BusRouteResult. Each
 * result is split into BusSegment entries, and each segment carries an optional WalkingSegment
 * with its WalkingStep list and a list of BusDetail rides that refer to BusStop values. Every type
 * writes its fields in one fixed order in writeToParcel and reads them back in that same order in
 * its Parcel constructor, so the two methods of each type must always be changed together.
 */
package com.fenrano.api.mapwebsdk.response.routeplan;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交路线规划响应数据
 */
public class BusRouteResponse implements Parcelable {

    /**
     * Primitive int, so a reply whose JSON lacks "status" leaves it at 0, and isOk then returns
     * false.
     */
    @SerializedName("status")
    public int status;

    /**
     * Nullable fields here may be absent from the JSON; writeString and readString carry a null
     * string through a round trip unchanged.
     */
    @Nullable
    @SerializedName("msg")
    public String msg;

    @Nullable
    @SerializedName("trace_id")
    public String traceId;

    /**
     * Null and empty stay distinct: writeTypedList marks a null list so createTypedArrayList
     * rebuilds null, while an empty list comes back empty.
     */
    @Nullable
    @SerializedName("results")
    public List<BusRouteResult> results;

    /**
     * Reads in exactly the order writeToParcel writes: int, two strings, then the typed list; a
     * reordered or added field must be mirrored on both sides or every later value is read from
     * the wrong position.
     */
    public BusRouteResponse(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        traceId = in.readString();
        results = in.createTypedArrayList(BusRouteResult.CREATOR);
    }

    /**
     * @return 如果已请求成功，返回true。
     */
    public boolean isOk(){
        // Compares against one fixed code only; any other value, including the default 0, gives
        // false.
        return status == 10000;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeString(traceId);
        // Elements are flattened through BusRouteResult.writeToParcel without their class name,
        // which is why the constructor must pass BusRouteResult.CREATOR to read them back.
        dest.writeTypedList(results);
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so no content flags are reported.
        return 0;
    }

    /**
     * Parcel readers such as readParcelable and Intent extras find this field by its name, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<BusRouteResponse> CREATOR = new Creator<BusRouteResponse>() {
        @Override
        public BusRouteResponse createFromParcel(Parcel in) {
            return new BusRouteResponse(in);
        }

        @Override
        public BusRouteResponse[] newArray(int size) {
            return new BusRouteResponse[size];
        }
    };

    /**
     * One planned trip with overall totals and the ordered segments that make up the journey.
     */
    public static class BusRouteResult implements Parcelable {

        public BusRouteResult(Parcel in) {
            origin = in.readString();
            destination = in.readString();
            // cost, duration, distance and walkingDistance are boxed and go through readValue,
            // which reads the type tag that writeValue stored before each value; a null written by
            // writeToParcel therefore comes back as null rather than 0, and each cast holds
            // because writeToParcel wrote the matching boxed type.
            cost = (Integer) in.readValue(Integer.class.getClassLoader());
            duration = (Integer) in.readValue(Integer.class.getClassLoader());
            distance = (Double) in.readValue(Double.class.getClassLoader());
            walkingDistance = (Double) in.readValue(Double.class.getClassLoader());
            // Read last because writeToParcel writes segments last.
            segments = in.createTypedArrayList(BusSegment.CREATOR);
        }

        /**
         * 导航起点
         */
        @Nullable
        @SerializedName("origin")
        public String origin;

        /**
         * 导航终点
         */
        @Nullable
        @SerializedName("destination")
        public String destination;

        /**
         * 总费用
         */
        @Nullable
        @SerializedName("cost")
        public Integer cost;

        /**
         * 总耗时
         */
        @Nullable
        @SerializedName("duration")
        public Integer duration;

        /**
         * 总距离
         */
        @Nullable
        @SerializedName("distance")
        public Double distance;

        /**
         * 步行距离
         */
        @Nullable
        @SerializedName("walking_distance")
        public Double walkingDistance;

        /**
         * 分段换乘方案
         */
        @Nullable
        @SerializedName("segments")
        public List<BusSegment> segments;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is origin, destination, cost, duration, distance, walkingDistance,
            // segments; the Parcel constructor must read the same sequence.
            dest.writeString(origin);
            dest.writeString(destination);
            dest.writeValue(cost);
            dest.writeValue(duration);
            dest.writeValue(distance);
            dest.writeValue(walkingDistance);
            dest.writeTypedList(segments);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passed by the outer constructor to createTypedArrayList to rebuild each result.
         */
        public static final Creator<BusRouteResult> CREATOR = new Creator<BusRouteResult>() {
            @Override
            public BusRouteResult createFromParcel(Parcel in) {
                return new BusRouteResult(in);
            }

            @Override
            public BusRouteResult[] newArray(int size) {
                return new BusRouteResult[size];
            }
        };
    }

    /**
     * 分段换乘方案
     */
    public static class BusSegment implements Parcelable {
        /**
         * 出行方案
         */
        @Nullable
        @SerializedName("mode")
        public String mode;

        /**
         * Written with writeParcelable, which records the class name first, so a null walking leg
         * survives the round trip as null and a present one is rebuilt through WalkingSegment's
         * CREATOR, found with the given class loader.
         */
        @Nullable
        @SerializedName("walking")
        public WalkingSegment walking;

        /**
         * The rides in this segment, kept under the JSON key "metrobus" and rebuilt with
         * BusDetail.CREATOR.
         */
        @Nullable
        @SerializedName("metrobus")
        public List<BusDetail> metrobus;

        /**
         * Mirrors writeToParcel: the mode string, then the walking Parcelable, then the BusDetail
         * list.
         */
        public BusSegment(Parcel in) {
            mode = in.readString();
            walking = in.readParcelable(WalkingSegment.class.getClassLoader());
            metrobus = in.createTypedArrayList(BusDetail.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mode);
            // The incoming flags are passed on, so the nested write runs in the same context as
            // the outer one.
            dest.writeParcelable(walking, flags);
            dest.writeTypedList(metrobus);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by BusRouteResult's constructor through createTypedArrayList.
         */
        public static final Creator<BusSegment> CREATOR = new Creator<BusSegment>() {
            @Override
            public BusSegment createFromParcel(Parcel in) {
                return new BusSegment(in);
            }

            @Override
            public BusSegment[] newArray(int size) {
                return new BusSegment[size];
            }
        };
    }

    /**
     * 公交出行详情
     */
    public static class BusDetail implements Parcelable {

        /**
         * 车次名称
         */
        @Nullable
        @SerializedName("name")
        public String name;

        /**
         * 车次ID
         */
        @Nullable
        @SerializedName("id")
        public String id;

        /**
         * 公交类型
         */
        @Nullable
        @SerializedName("type")
        public Integer type;

        /**
         * 上车站点
         */
        @Nullable
        @SerializedName("departure_stop")
        public BusStop departureStop;

        /**
         * 下车站点
         */
        @Nullable
        @SerializedName("arrival_stop")
        public BusStop arrivalStop;

        /**
         * 首末站点：起点
         */
        @Nullable
        @SerializedName("start_station")
        public String startStation;

        /**
         * 首末站点：终点
         */
        @Nullable
        @SerializedName("terminal_station")
        public String terminalStation;

        /**
         * 分段距离
         */
        @Nullable
        @SerializedName("distance")
        public Double distance;

        /**
         * 分段时间
         */
        @Nullable
        @SerializedName("duration")
        public Integer duration;

        /**
         * 费用
         */
        @Nullable
        @SerializedName("cost")
        public Integer cost;

        /**
         * 首班车时间
         */
        @Nullable
        @SerializedName("first_time")
        public String firstTime;

        /**
         * 末班车时间
         */
        @Nullable
        @SerializedName("last_time")
        public String lastTime;

        /**
         * 该路段的地理信息
         */
        @Nullable
        @SerializedName("polyline")
        public String polyline;

        /**
         * 途经站点数目
         */
        @Nullable
        @SerializedName("via_stops_count")
        public Integer viaStopsCount;

        /**
         * 途径站点列表
         */
        @Nullable
        @SerializedName("via_stops")
        public List<BusStop> viaStops;

        /**
         * Fifteen fields are read in the exact order writeToParcel emits them: strings with
         * readString, nullable numbers with readValue, the two stops with readParcelable and
         * viaStops with BusStop.CREATOR.
         */
        public BusDetail(Parcel in) {
            name = in.readString();
            id = in.readString();
            type = (Integer) in.readValue(Integer.class.getClassLoader());
            // departureStop and arrivalStop are written with writeParcelable, which includes the
            // class name, while viaStops uses writeTypedList, which does not, so each kind must be
            // read with its matching method.
            departureStop = in.readParcelable(BusStop.class.getClassLoader());
            arrivalStop = in.readParcelable(BusStop.class.getClassLoader());
            startStation = in.readString();
            terminalStation = in.readString();
            distance = (Double) in.readValue(Double.class.getClassLoader());
            duration = (Integer) in.readValue(Integer.class.getClassLoader());
            cost = (Integer) in.readValue(Integer.class.getClassLoader());
            firstTime = in.readString();
            lastTime = in.readString();
            polyline = in.readString();
            // viaStopsCount is stored on its own beside viaStops; nothing here checks that it
            // equals the list size.
            viaStopsCount = (Integer) in.readValue(Integer.class.getClassLoader());
            viaStops = in.createTypedArrayList(BusStop.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any change to this sequence must be made to the constructor above in the same
            // position.
            dest.writeString(name);
            dest.writeString(id);
            dest.writeValue(type);
            dest.writeParcelable(departureStop, flags);
            dest.writeParcelable(arrivalStop, flags);
            dest.writeString(startStation);
            dest.writeString(terminalStation);
            dest.writeValue(distance);
            dest.writeValue(duration);
            dest.writeValue(cost);
            dest.writeString(firstTime);
            dest.writeString(lastTime);
            dest.writeString(polyline);
            dest.writeValue(viaStopsCount);
            dest.writeTypedList(viaStops);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by BusSegment's constructor through createTypedArrayList.
         */
        public static final Creator<BusDetail> CREATOR = new Creator<BusDetail>() {
            @Override
            public BusDetail createFromParcel(Parcel in) {
                return new BusDetail(in);
            }

            @Override
            public BusDetail[] newArray(int size) {
                return new BusDetail[size];
            }
        };
    }

    /**
     * 中转站信息
     */
    public static class BusStop implements Parcelable {

        /**
         * 站点名称
         */
        @Nullable
        @SerializedName("name")
        public String name;

        /**
         * 站点id
         */
        @Nullable
        @SerializedName("id")
        public String id;

        /**
         * 站点坐标
         */
        @Nullable
        @SerializedName("location")
        public String location;

        /**
         * Three strings read as name, id, location, matching writeToParcel.
         */
        public BusStop(Parcel in) {
            name = in.readString();
            id = in.readString();
            location = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
            dest.writeString(location);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reached two ways: through readParcelable for the departure and arrival stops, and
         * directly through createTypedArrayList for viaStops.
         */
        public static final Creator<BusStop> CREATOR = new Creator<BusStop>() {
            @Override
            public BusStop createFromParcel(Parcel in) {
                return new BusStop(in);
            }

            @Override
            public BusStop[] newArray(int size) {
                return new BusStop[size];
            }
        };
    }

    /**
     * 步行路线
     */
    public static class WalkingSegment implements Parcelable {
        /**
         * 起点
         */
        @Nullable
        @SerializedName("origin")
        public String origin;

        /**
         * 终点
         */
        @Nullable
        @SerializedName("destination")
        public String destination;

        /**
         * 路段距离
         */
        @Nullable
        @SerializedName("distance")
        public Double distance;

        /**
         * 路段耗时
         */
        @Nullable
        @SerializedName("duration")
        public Integer duration;

        /**
         * The ordered walking instructions for this leg, rebuilt with WalkingStep.CREATOR.
         */
        @Nullable
        @SerializedName("steps")
        public List<WalkingStep> steps;

        /**
         * Order is origin, destination, distance, duration, steps, the same as writeToParcel.
         */
        public WalkingSegment(Parcel in) {
            origin = in.readString();
            destination = in.readString();
            distance = (Double) in.readValue(Double.class.getClassLoader());
            duration = (Integer) in.readValue(Integer.class.getClassLoader());
            steps = in.createTypedArrayList(WalkingStep.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(origin);
            dest.writeString(destination);
            dest.writeValue(distance);
            dest.writeValue(duration);
            dest.writeTypedList(steps);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found through the class loader when BusSegment reads its walking leg with
         * readParcelable.
         */
        public static final Creator<WalkingSegment> CREATOR = new Creator<WalkingSegment>() {
            @Override
            public WalkingSegment createFromParcel(Parcel in) {
                return new WalkingSegment(in);
            }

            @Override
            public WalkingSegment[] newArray(int size) {
                return new WalkingSegment[size];
            }
        };
    }


    /**
     * 具体导航步骤
     */
    public static class WalkingStep implements Parcelable {
        @Nullable
        @SerializedName("instruction")
        public String instruction;

        @Nullable
        @SerializedName("road")
        public String road;

        @Nullable
        @SerializedName("distance")
        public Double distance;

        @Nullable
        @SerializedName("duration")
        public Integer duration;

        @Nullable
        @SerializedName("polyline")
        public String polyline;

        /**
         * action and direction are string lists written with writeStringList and rebuilt by
         * createStringArrayList, which keeps a null list null.
         */
        @Nullable
        @SerializedName("action")
        public List<String> action;

        /**
         * Boxed integers go through writeList and readList, which tag each element, unlike the
         * plain string lists beside it.
         */
        @Nullable
        @SerializedName("action_code")
        public List<Integer> actionCode;

        @Nullable
        @SerializedName("direction")
        public List<String> direction;

        public WalkingStep(Parcel in) {
            instruction = in.readString();
            road = in.readString();
            distance = (Double) in.readValue(Double.class.getClassLoader());
            duration = (Integer) in.readValue(Integer.class.getClassLoader());
            polyline = in.readString();
            action = in.createStringArrayList();
            // readList fills a fresh list in place, so after unparceling actionCode is never null,
            // even where the string lists can be.
            actionCode = new ArrayList<>();
            in.readList(actionCode, Integer.class.getClassLoader());
            direction = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(instruction);
            dest.writeString(road);
            dest.writeValue(distance);
            dest.writeValue(duration);
            dest.writeString(polyline);
            dest.writeStringList(action);
            // Each Integer is written with a type tag; the constructor reads them back with
            // Integer's class loader into a new ArrayList.
            dest.writeList(actionCode);
            dest.writeStringList(direction);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by WalkingSegment's constructor through createTypedArrayList.
         */
        public static final Creator<WalkingStep> CREATOR = new Creator<WalkingStep>() {
            @Override
            public WalkingStep createFromParcel(Parcel in) {
                return new WalkingStep(in);
            }

            @Override
            public WalkingStep[] newArray(int size) {
                return new WalkingStep[size];
            }
        };
    }
}
