/*
 * Holds the outcome of one route calculation: an error code given at construction, plus route ids,
 * computed navigation paths, start and end points, an inherit flag and error text, all filled in
 * later through public fields or setters. Nothing is validated or copied, and getters return the
 * stored references as they are. toString renders every field except naviPaths.
 */
package com.fenrano.api.nav.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrano.api.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

/**
 * 路线计算的结果类
 */
@Keep
public class DMapCalcRouteResult {

    /**
     * 最后一次重试失败
     */
    public static final int ERROR_CODE_LAST_RETRY_FAILED = -101;

    /**
     * Starts at 0, but the only constructor overwrites it with its argument.
     * ERROR_CODE_LAST_RETRY_FAILED (-101) is one value it can take.
     */
    public int errorCode = 0;

    /**
     * Stays null until assigned. toString passes it through Arrays.toString, which prints "null"
     * for a null array instead of throwing.
     */
    public long[] routeId;

    public int calcRouteType = 0;

    /**
     * errorDetail defaults to an empty string, while errorDescription and pickupName default to
     * null, so readers meet two different empty forms.
     */
    public String errorDetail = "";

    public String errorDescription;

    public List<DMapNaviPath> naviPaths;

    public LatLng startLatLng;

    public LatLng endLatLng;

    public boolean isInheritSuccess;

    public String pickupName;

    /**
     * Sets only the error code. Every other field keeps its declared default until it is assigned.
     */
    public DMapCalcRouteResult(int code) {
        errorCode = code;
    }

    public int getCalcRouteType() {
        return calcRouteType;
    }

    @Nullable
    public LatLng getEndLatLng() {
        return endLatLng;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * 获取错误信息
     */
    public String getErrorDetail() {
        return errorDetail;
    }

    public List<DMapNaviPath> getNaviPaths() {
        return naviPaths;
    }

    public String getPickupName() {
        return pickupName;
    }

    public long[] getRouteId() {
        return routeId;
    }

    public LatLng getStartLatLng() {
        return startLatLng;
    }

    public boolean isInheritSuccess() {
        return isInheritSuccess;
    }

    public void setCalcRouteType(int calcRouteType) {
        this.calcRouteType = calcRouteType;
    }

    public void setEndLatLng(LatLng endLatLng) {
        this.endLatLng = endLatLng;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * 设置错误信息
     */
    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public void setInheritSuccess(boolean inheritSuccess) {
        isInheritSuccess = inheritSuccess;
    }

    public void setNaviPaths(List<DMapNaviPath> naviPaths) {
        this.naviPaths = naviPaths;
    }

    public void setPickupName(String pickupName) {
        this.pickupName = pickupName;
    }

    public void setRouteId(long[] routeId) {
        this.routeId = routeId;
    }

    public void setStartLatLng(LatLng startLatLng) {
        this.startLatLng = startLatLng;
    }

    @Override
    @NonNull
    public String toString() {
        return "DMapCalcRouteResult{" + "errorCode=" + errorCode + ", routeId=" + Arrays
                .toString(routeId) + ", calcRouteType=" + calcRouteType + ", errorDetail='" + errorDetail + '\'' + ", errorDescription='" + errorDescription + '\'' + ", startLatLng=" + startLatLng + ", endLatLng=" + endLatLng + ", isInheritSuccess=" + isInheritSuccess + ", pickupName=" + pickupName + '}';
    }
}
