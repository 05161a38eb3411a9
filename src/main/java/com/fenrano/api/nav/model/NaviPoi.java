/*
 * Holds a navigation point of interest as a name, an id and a coordinate, and can be built from
 * explicit values, from a map Poi or from a Parcel. Parcelling writes name, poiId and coordinate
 * in that order. The Parcel constructor, reached through CREATOR, reads them back in the same
 * order. All three fields are public and mutable, so setters and direct writes both change the
 * same state.
 */
package com.fenrano.api.nav.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.maps.model.Poi;

/**
 * poi相关
 */
@Keep
public class NaviPoi implements Parcelable {
    public LatLng coordinate;
    public String name;
    public String poiId;

    /**
     * @param name
     *            poi名称
     * @param coordinate
     *            poi位置
     * @param poiId
     *            poiId
     */
    public NaviPoi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    /**
     * 获取poi坐标
     * @return    poi坐标
     */
    public LatLng getCoordinate() {
        return coordinate;
    }

    /**
     * 获取poi名称
     * @return    poi名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取poiId
     * @return  poiId
     */
    public String getPoiId() {
        return poiId;
    }

    /**
     * 设置poi坐标
     * @param coordinate  poi坐标
     */
    public void setCoordinate(LatLng coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * 设置poi名称
     * @param name   poi名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置poiId
     * @param poiId  poiId
     */
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    @Override
    public String toString() {
        return "NaviPoi{" +
                "name='" + name + '\'' +
                ", coordinate=" + coordinate +
                ", poiId='" + poiId + '\'' +
                '}';
    }

    /**
     * A null poi leaves name, poiId and coordinate all null, not empty.
     */
    public NaviPoi(Poi poi) {
        if (poi != null) {
            this.name = poi.getName();
            this.poiId = poi.getPoiId();
            this.coordinate = poi.getCoordinate();
        }
    }
    /**
     * createFromParcel delegates to createNaviPoi, which calls the Parcel constructor. newArray
     * returns an array of the given size filled with nulls.
     */
    public static final Creator<NaviPoi> CREATOR =  new Creator() {
        public NaviPoi createNaviPoi(Parcel parcel) {
            return new NaviPoi(parcel);
        }

        public NaviPoi[] createNaviPoiArray(int size) {
            return new NaviPoi[size];
        }

        @Override
        public NaviPoi createFromParcel(Parcel source) {
            return createNaviPoi(source);
        }

        @Override
        public NaviPoi[] newArray(int size) {
            return createNaviPoiArray(size);
        }
    };
    /**
     * Reads must stay in the same order as writeToParcel (string, string, parcelable), or the
     * fields are filled from the wrong slots. The coordinate is unparcelled with LatLng's class
     * loader.
     */
    public NaviPoi(Parcel in) {
        this.name = in.readString();
        this.poiId = in.readString();
        this.coordinate = in.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special content kinds are flagged for this type.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order here defines the Parcel layout that the Parcel constructor reads back.
        parcel.writeString(this.name);
        parcel.writeString(this.poiId);
        parcel.writeParcelable(this.coordinate, flags);
    }
}
