/*
 * Holds the data of one intersection guidance event. updateFrom overwrites it in place from an
 * RGDIInfo_t, and clone and copy produce field-by-field duplicates.
 */
package com.fenrano.api;

import com.didi.hawiinav.swig.RGDIInfo_t;
import com.didi.hawiinav.swig.RGDIIntersection_t;

public class GuidancePoint implements Cloneable {
   public int actionLength;
   public int auxCountA;
   public int auxCountB;
   public int connectLength;
   public int distance;
   public int intersection;
   public int intersectionId;
   public String nextRoadLabel;
   public String nextRoadName;
   public String roadLabel;
   public String roadName;
   public int roadType;
   public int segmentIndex;
   public int totalDistanceLeft;
   public int type = 0;
   public int userTag;

   public Object clone() throws CloneNotSupportedException {
      return this.copy();
   }

   public GuidancePoint copy() throws CloneNotSupportedException {
      // Object.clone makes a shallow copy. The String fields are shared, which is harmless because
      // strings are immutable. Since the class implements Cloneable, the declared exception is not
      // thrown here.
      return (GuidancePoint)super.clone();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RouteGuidanceEventPoint:userTag:");
      builder.append(this.userTag);
      builder.append(" arrowPicUrl");
      builder.append(":");
      builder.append(this.segmentIndex);
      builder.append(" intersection:");
      builder.append(this.intersection);
      builder.append(" distance:");
      builder.append(this.distance);
      builder.append(" type:");
      builder.append(this.type);
      builder.append(" totalDistanceLeft:");
      builder.append(this.totalDistanceLeft);
      return builder.toString();
   }

   public void updateFrom(RGDIInfo_t info) {
      // Sets type to 1 and refreshes the intersection fields. auxCountA, auxCountB, roadType,
      // totalDistanceLeft and userTag keep their earlier values.
      RGDIIntersection_t intersectionInfo = info.getInfoDIIntersection();
      this.type = 1;
      this.intersection = (int)intersectionInfo.getIntersection();
      this.segmentIndex = intersectionInfo.getTargetPos().getCoorIdx();
      // Both road names are read through RouteTrafficInfo.readString with 64 as its second
      // argument. The incoming name fills roadName and roadLabel, and the outgoing name fills
      // nextRoadName and nextRoadLabel.
      String inRoadName = RouteTrafficInfo.readString(intersectionInfo.getRoadName(), 64);
      String outRoadName = RouteTrafficInfo.readString(intersectionInfo.getOutRoadName(), 64);
      this.roadName = inRoadName;
      this.roadLabel = inRoadName;
      // intersectionId and intersection hold the same value, both cast from getIntersection.
      this.intersectionId = (int)intersectionInfo.getIntersection();
      this.distance = info.getDistanceOfVehicleToTarget();
      this.nextRoadName = outRoadName;
      this.nextRoadLabel = outRoadName;
      this.actionLength = (int)intersectionInfo.getActionLength();
      this.connectLength = (int)intersectionInfo.getConnectLength();
   }
}
