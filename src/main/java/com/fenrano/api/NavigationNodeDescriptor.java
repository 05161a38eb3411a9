/*
 * Holds one route node record (target point, its index, pass-point number, arrival flag and POI
 * details) and makes it Parcelable. writeToParcel writes the eight fields in a fixed order, the
 * Parcel constructor reads them back in the same order, and CREATOR routes rebuilding to that
 * constructor. NaviRoute.getWayPoints returns lists of these.
 */
package com.fenrano.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.didi.map.outer.model.LatLng;

/**
 * NavigationNodeDescriptor
 *
 */
public class NavigationNodeDescriptor implements Parcelable {

    /**
     * 当前目标点的坐标
     */
    public LatLng targetPoint = null;

    /**
     * 当前目标点坐标在路线点中的索引
     */
    public int coorIndex = 0;

    /**
     * 当前目标点为途径点或终点时的序号
     */
    public int passPointIndex = -1;

    /**
     * 是否已经完成当前节点
     */
    public boolean hasArrived = false;

    /**
     * 当前节点的原始点坐标
     */
    public LatLng poiLatLng;

    /**
     * poiUID
     */
    public String poiUid;

    /**
     * poiName
     */
    public String poiName;

    /**
     * 地址
     */
    public String address;

    /**
     * Keeps the declared defaults: coorIndex 0, passPointIndex -1, hasArrived false, and null
     * references.
     */
    public NavigationNodeDescriptor() {
    }

    @Override
    public String toString() {
        return "NavigationNodeDescriptor{" +
                "targetPoint=" + targetPoint +
                ", coorIndex=" + coorIndex +
                ", passPointIndex=" + passPointIndex +
                ", hasArrived=" + hasArrived +
                ", poiLatLng=" + poiLatLng +
                ", poiUID='" + poiUid + '\'' +
                ", poiName='" + poiName + '\'' +
                ", addresss='" + address + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 states that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must match the read order in the Parcel constructor. Adding, dropping
        // or reordering a field on one side only shifts every later read.
        parcel.writeParcelable(targetPoint, flags);
        parcel.writeInt(coorIndex);
        parcel.writeInt(passPointIndex);
        // The boolean travels as int 1 or 0, and the constructor tests == 1, so any other int
        // reads back as false.
        parcel.writeInt(hasArrived ? 1 : 0);
        parcel.writeParcelable(poiLatLng, flags);
        parcel.writeString(poiUid);
        parcel.writeString(poiName);
        parcel.writeString(address);
    }


    public NavigationNodeDescriptor(Parcel parcel) {
        // LatLng's class loader is passed so readParcelable can instantiate LatLng objects.
        targetPoint = parcel.readParcelable(LatLng.class.getClassLoader());
        coorIndex = parcel.readInt();
        passPointIndex = parcel.readInt();
        hasArrived = parcel.readInt() == 1;
        poiLatLng = parcel.readParcelable(LatLng.class.getClassLoader());
        poiUid = parcel.readString();
        poiName = parcel.readString();
        address = parcel.readString();
    }


    /**
     * Android locates this static CREATOR to rebuild instances; createFromParcel and newArray
     * simply delegate to createNode and createArray.
     */
    public static final Creator<NavigationNodeDescriptor> CREATOR = new Creator<NavigationNodeDescriptor>() {
        /**
         * createArray
         */
        public NavigationNodeDescriptor[] createArray(int size) {
            return new NavigationNodeDescriptor[size];
        }

        /**
         * createNode
         */
        public NavigationNodeDescriptor createNode(Parcel parcel) {
            return new NavigationNodeDescriptor(parcel);
        }

        @Override
        public NavigationNodeDescriptor createFromParcel(Parcel source) {
            return createNode(source);
        }

        @Override
        public NavigationNodeDescriptor[] newArray(int size) {
            return createArray(size);
        }
    };
}
