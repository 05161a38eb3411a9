/*
 * Holds one camera record for navigation and fills part of it from an RGDICamera_t. fromCamera
 * sets only subType, speed and mapPoint; every other field keeps its default, such as 0, null or a
 * (0,0) LatLng.
 */
package com.fenrano.api;

import com.didi.hawiinav.swig.RGDICamera_t;
import com.didi.map.outer.model.LatLng;

public class CameraInfo2 {
   public int uid = 0;
   public int type = 0;
   public int subType = 0;
   public int roadType = 0;
   public int distance = 0;
   public int speed;
   public String name = null;
   public int segmentIndex = 0;
   public int userTag = 0;
   public int detailCode = 0;
   public LatLng mapPoint = new LatLng(0.0D, 0.0D);
   public String busActiveTime;

   public static CameraInfo2 fromCamera(RGDICamera_t camera) {
      CameraInfo2 info = new CameraInfo2();
      // subType holds the SWIG enum's numeric value of the camera kind.
      info.subType = camera.getKind().swigValue();
      // The speed limit is cast to int, dropping any fraction.
      info.speed = (int)camera.getLimitSpeedValue();
      // CoordinateConverter.toLatLng takes longitude first, then latitude.
      info.mapPoint = CoordinateConverter.toLatLng(camera.getTargetPos().getGeoPoint().getLng(), camera.getTargetPos().getGeoPoint().getLat());
      return info;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("\u8ddd\u79bb:");
      builder.append(this.distance);
      builder.append(", \u8def\u540d:");
      builder.append(this.name);
      builder.append(", subType");
      builder.append(":");
      builder.append(this.subType);
      builder.append(", userTag:");
      builder.append(this.userTag);
      builder.append(", arrowPicUrl");
      builder.append(":");
      // segmentIndex is printed under the label arrowPicUrl.
      builder.append(this.segmentIndex);
      builder.append(", ");
      builder.append("uid");
      builder.append(":");
      builder.append(this.uid);
      builder.append(", mapPoint:");
      builder.append(this.mapPoint.toString());
      builder.append(", busActiveTime:");
      builder.append(this.busActiveTime);
      return builder.toString();
   }
}
