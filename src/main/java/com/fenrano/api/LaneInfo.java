/*
 * Holds one lane guidance entry filled from an RGDILane_t, with two text forms for logging. The
 * instance initializer gives every object a (0,0) mapPoint; fromLane then replaces it with the
 * lane's converted position.
 */
package com.fenrano.api;

import com.didi.hawiinav.swig.RGDIFlashStateEnum;
import com.didi.hawiinav.swig.RGDILane_t;
import com.didi.hawiinav.swig.RGGeoPoint_t;
import com.didi.hawiinav.swig.RGMapRoutePoint_t;
import com.didi.map.outer.model.LatLng;

public class LaneInfo {
   public String arrow;
   public int emptyCount;
   public int eventId;
   public int extraFlag;
   public String flag;
   public String newFlag;
   public long linkId;
   public String property;
   public String recFlag;
   public RGDIFlashStateEnum recommendState;
   public int reserved;
   public int startIndex;
   public LatLng mapPoint;
   {
      this.mapPoint = new LatLng(0.0D, 0.0D);
   }

   /**
    * Copies lane data field by field. flag and newFlag both get getFlag. reserved and extraFlag
    * are forced to 0.
    */
   public static LaneInfo fromLane(RGDILane_t lane) {
      LaneInfo info = new LaneInfo();
      RGMapRoutePoint_t targetPos = lane.getTargetPos();
      RGGeoPoint_t geoPoint = lane.getTargetPos().getGeoPoint();
      info.startIndex = targetPos.getCoorIdx();
      info.reserved = 0;
      // CoordinateConverter.toLatLng takes longitude first, then latitude.
      info.mapPoint = CoordinateConverter.toLatLng(geoPoint.getLng(), geoPoint.getLat());
      info.flag = lane.getFlag();
      info.newFlag = lane.getFlag();
      info.arrow = lane.getArrow();
      info.property = lane.getProperty();
      info.extraFlag = 0;
      info.emptyCount = lane.getEmptyCount();
      // getLinkId is narrowed with longValue.
      info.linkId = lane.getLinkId().longValue();
      info.recFlag = lane.getRecflag();
      info.eventId = lane.getEventId();
      info.recommendState = lane.getRecommendState();
      return info;
   }

   public String toFlagString() {
      // Joins flag, newFlag, arrow and property as key=value pairs separated by "||", with arrow
      // labelled lane.
      StringBuilder builder = new StringBuilder();
      builder.append("flag=");
      builder.append(this.flag);
      builder.append("||");
      builder.append("newFlag");
      builder.append("=");
      builder.append(this.newFlag);
      builder.append("||");
      builder.append("lane");
      builder.append("=");
      builder.append(this.arrow);
      builder.append("||");
      builder.append("property");
      builder.append("=");
      builder.append(this.property);
      return builder.toString();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("startIndex");
      builder.append(":");
      builder.append(this.startIndex);
      builder.append(", ");
      builder.append("flag");
      builder.append(":");
      builder.append(this.flag);
      builder.append(", ");
      builder.append("arrow");
      builder.append(":");
      builder.append(this.arrow);
      return builder.toString();
   }
}
