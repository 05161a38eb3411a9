/*
 * Carries the vehicle data used during guidance to check driving restrictions and vehicle type,
 * and can move between Android components as a Parcelable. writeToParcel writes the plate number,
 * the restriction flag and the type in that order. The Parcel constructor reads them back in the
 * same order, so the two must change together.
 */
package com.fenrano.api.nav.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 引导中使用到的车辆信息，用于判断限行和限制汽车类型
 */
@Keep
public class DMapCarInfo implements Parcelable {

    public static final Creator<DMapCarInfo> CREATOR = new Creator<DMapCarInfo>() {
        @Override
        public DMapCarInfo createFromParcel(Parcel in) {
            return new DMapCarInfo(in);
        }

        @Override
        public DMapCarInfo[] newArray(int size) {
            return new DMapCarInfo[size];
        }
    };

    public String mCarNumber;

    /**
     * Defaults to true, so a freshly built instance asks for restriction checks until
     * setRestriction(false) is called.
     */
    public boolean isRestriction = true;

    public int mCarType = 0;

    public DMapCarInfo() {
    }

    public DMapCarInfo(Parcel in) {
        mCarNumber = in.readString();
        // The boolean travels as one byte: 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        isRestriction = in.readByte() != 0;
        mCarType = in.readInt();
    }

    public String getCarNumber() {
        return mCarNumber;
    }

    public int getCarType() {
        return mCarType;
    }

    public boolean isRestriction() {
        return isRestriction;
    }

    /**
     * 设置车牌号
     *
     * @param carNumber 车牌号
     */
    public void setCarNumber(String carNumber) {
        mCarNumber = carNumber;
    }

    /**
     * 设置车类型
     *
     * @param carType 车类型
     */
    public void setCarType(int carType) {
        mCarType = carType;
    }

    /**
     * 设置是否限行
     *
     * @param restriction true代表限行，false代表不限行
     */
    public void setRestriction(boolean restriction) {
        isRestriction = restriction;
    }

    @Override
    public String toString() {
        return "DMapCarInfo{" + "mCarNumber='" + mCarNumber + '\'' + ", isRestriction=" + isRestriction + ", mCarType=" + mCarType + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCarNumber);
        dest.writeByte((byte) (isRestriction ? 1 : 0));
        dest.writeInt(mCarType);
    }

}
