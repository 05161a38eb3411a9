package com.fenrano.api.nav.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * 导航的路况信息
 */
@Keep
public class DMapTrafficStatus {

    /**
     * All fields start at 0 and setters store values unchecked, so a start index after the end
     * index is not rejected.
     */
    public int mStartIndex;
    public int mEndIndex;
    public int mStatus;
    /**
     * mFineStatus is set and read separately from mStatus; neither is derived from the other.
     */
    public int mFineStatus;
    public int mLength;
    /**
     * mLinkIndex has no accessor; it is read and written only as a public field.
     */
    public int mLinkIndex;


    /**
     * 路况在当前路线的起始索引
     * @return 路况在当前路线的起始索引
     */
    public int getStartIndex() {
        return mStartIndex;
    }

    /**
     *  设置路况在当前路线的起始索引
     * @param startIndex 起始索引
     */
    public void setStartIndex(int startIndex) {
        mStartIndex = startIndex;
    }

    /**
     * 路况在当前路线的终点索引
     * @return 路况在当前路线的终点索引
     */
    public int getEndIndex() {
        return mEndIndex;
    }

    /**
     * 路况在当前路线的终点索引
     * @param index 终点索引
     */
    public void setEndIndex(int index) {
        mEndIndex = index;
    }

    /**
     * 获得该路况的状态
     * @return 路况的状态
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * 获得该路段的长度
     * @return 路段的长度
     */
    public int getLength() {
        return mLength;
    }

    /**
     * 该路段更详细的路况信息
     * @return 路段更详细的路况信息
     */
    public int getTrafficFineStatus() {
        return mFineStatus;
    }

    /**
     * set 路况的状态
     * @param status 路况的状态
     */
    public void setStatus(int status) {
        this.mStatus = status;
    }

    /**
     * set 路段的长度
     * @param length 路段的长度
     */
    public void setLength(int length) {
        this.mLength = length;
    }

    /**
     * set 路段更详细的路况信息
     * @param fineStatus 路段更详细的路况信息
     */
    public void setTrafficFineStatus(int fineStatus) {
        this.mFineStatus = fineStatus;
    }

    /**
     * 返回 toString
     */
    @NonNull
    @Override
    public String toString() {
        // mLinkIndex is not printed.
        return "DMapTrafficStatus{" +
                "mStartIndex=" + mStartIndex +
                ", mEndIndex=" + mEndIndex +
                ", mStatus=" + mStatus +
                ", mFineStatus=" + mFineStatus +
                ", mLength=" + mLength +
                '}';
    }
}
