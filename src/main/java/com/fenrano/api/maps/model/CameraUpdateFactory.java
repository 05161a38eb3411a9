/*
 * Builds CameraUpdate objects for moving, zooming, rotating, scrolling or fitting the map view.
 * Each one is a CameraUpdateParams of a single CameraUpdateType, with only the fields that type
 * uses filled in. Zoom values arrive as float and are stored widened to double in level. The
 * list-based bounds overloads first collect the non-null points into a LatLngBounds. Two of them
 * fall back to a plain center move on animatedTo when the list is null or empty.
 */
package com.fenrano.api.maps.model;

import java.util.List;

/**
 *
 * 地图状态更新描述产生工厂类
 */
public final class CameraUpdateFactory {

    /**
     * 创建一个按新的地理位置点移动地图中心点的地图状态更新。
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.CENTER);
        para.latLng = latLng;
        // A center-only move stores -1 as its level, where newLatLngZoom stores the requested
        // zoom.
        para.level = -1d;
        return new CameraUpdate(para);
    }

    /**
     * 创建一个包含地图中心点和缩放级别的地图状态更新。
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        CameraUpdate.CameraUpdateParams para        = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.CENTER_ZOOM);
        para.latLng = latLng;
        para.level = (double) zoom;
        return new CameraUpdate(para);
    }

    /**
     * 创建一个新的矩形地理范围和padding值的地图状态更新。
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.BOUNDS);
        para.latlngbounds = bounds;
        // Uniform padding goes through setPadding, not the four margin fields that BOUNDS_RECT
        // updates use.
        para.setPadding(padding);
        return new CameraUpdate(para);
    }

    /**
     * 创建一个新的矩形地理范围和边距值的地图状态更新。
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int marginLeft, int marginRight, int marginTop, int marginBom) {
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.BOUNDS_RECT);
        para.latlngbounds = bounds;
        para.marginLeft = marginLeft;
        para.marginRight = marginRight;
        para.marginTop = marginTop;
        para.marginBom = marginBom;
        return new CameraUpdate(para);
    }

    /**
     * 创建一个新的矩形地理范围和边距值的地图状态更新。
     */
    public static CameraUpdate newLatLngBoundsRect(List<LatLng> list, int marginLeft, int marginRight, int marginTop, int marginBom) {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        // A null list throws NullPointerException here, since this overload has no empty check.
        // Null entries are skipped, so a list of only nulls reaches build() with no points
        // included.
        for (LatLng latLng : list) {
            if (latLng != null) {
                boundsBuilder.include(latLng);
            }
        }
        LatLngBounds bounds = boundsBuilder.build();
        // Delegates so the result matches the LatLngBounds overload exactly, with latLng and level
        // not assigned.
        return newLatLngBoundsRect(bounds, marginLeft, marginRight, marginTop, marginBom);
    }

    /**
     * 创建一个新的矩形地理范围和边距值的地图状态更新。
     */
    public static CameraUpdate newLatLngBoundsRect(List<LatLng> list, LatLng animatedTo, int marginLeft, int marginRight, int marginTop, int marginBom) {
        // An empty list gives no points to bound, so the update only recenters on animatedTo.
        if (list == null || list.isEmpty()) {
            // 如果list为空，直接调用newLatLng
            return newLatLng(animatedTo);
        }
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (LatLng latLng : list) {
            if (latLng != null) {
                boundsBuilder.include(latLng);
            }
        }
        LatLngBounds bounds = boundsBuilder.build();
        // Builds the params here instead of delegating, because this overload also records
        // animatedTo in latLng alongside the bounds.
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.BOUNDS_RECT);
        para.latlngbounds = bounds;
        para.marginLeft = marginLeft;
        para.marginRight = marginRight;
        para.marginTop = marginTop;
        para.marginBom = marginBom;
        para.latLng = animatedTo;
        return new CameraUpdate(para);
    }

	/**
	 * 创建一个新的矩形地理范围和边距值的地图状态更新。
	 */
	public static CameraUpdate newLatLngBoundsRect(List<LatLng> list, LatLng animatedTo, int marginLeft, int marginRight, int marginTop, int marginBom, float maxZoomLevel) {
		if (list == null || list.isEmpty()) {
			// 如果list为空，直接调用newLatLng
			if (maxZoomLevel > 0) {
				return newLatLngZoom(animatedTo, maxZoomLevel);
			} else {
				return newLatLng(animatedTo);
			}
		}
		LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
		for (LatLng latLng : list) {
			if (latLng != null) {
				boundsBuilder.include(latLng);
			}
		}
		LatLngBounds bounds = boundsBuilder.build();
		CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.BOUNDS_RECT);
		para.latlngbounds = bounds;
		para.marginLeft = marginLeft;
		para.marginRight = marginRight;
		para.marginTop = marginTop;
		para.marginBom = marginBom;
		para.latLng = animatedTo;
		// Unlike the empty-list branch, the level is copied even when it is zero or negative, so
		// 0f becomes 0.0.
		para.level = (double) maxZoomLevel;
		return new CameraUpdate(para);
	}

    /**
     * 创建一个滚动地图可视区域的地图状态更新。
     * @return
     */
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.SCROLL_BY);
        para.type = CameraUpdate.CameraUpdateParams.CameraUpdateType.SCROLL_BY;
        // The xPixel and yPixel values are stored as given, without conversion.
        para.scrollbyX = xPixel;
        para.scrollbyY = yPixel;
        return new CameraUpdate(para);
    }

    /**
     * 创建一个缩放级别增加的地图状态更新。
     */
    public static CameraUpdate zoomIn() {
        // Zoom in and zoom out carry only their type, and no step size is stored in the params.
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.ZOOM_IN);
        return new CameraUpdate(para);
    }

    /**
     * 创建一个缩放级别降低的地图状态更新。
     */
    public static CameraUpdate zoomOut() {
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.ZOOM_OUT);
        return new CameraUpdate(para);
    }

    /**
     * 创建一个新的地理位置点和zoom的地图状态更新。
     */
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.CAMERA_POSITION);
        // A null position throws NullPointerException on this first field read.
        para.latLng = position.target;
        para.level = (double)position.zoom;
        para.bearing = position.bearing;
        para.tilt = position.tilt;
        return new CameraUpdate(para);
    }

    /**
     * 改变地图的级别
     */
    public static CameraUpdate zoomTo(float zoom) {
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.ZOOM_TO);
        // zoomTo stores an absolute level, so 12f becomes 12.0.
        para.level = (double)zoom;
        return new CameraUpdate(para);
    }

    /**
     * 给地图设置一个增加或者减少缩放级别的地图状态更新
     */
    public static CameraUpdate zoomBy(float zoom) {
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.ZOOM_BY);
        // zoomBy reuses level to hold a relative change, so zoomBy(-2f) stores -2.0 rather than a
        // target level.
        para.level = (double)zoom;
        return new CameraUpdate(para);
    }

    /**
     * 创建一个旋转到指定角度的地图状态更新。
     */
    public static CameraUpdate rotateTo(float bearing) {
        CameraUpdate.CameraUpdateParams para = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.ROTATE_TO);
        // Only bearing is set, and target, level and tilt keep whatever the params constructor
        // gave them.
        para.bearing = bearing;
        return new CameraUpdate(para);
    }
}
