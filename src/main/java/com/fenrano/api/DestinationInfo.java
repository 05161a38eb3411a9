/*
 * Holds the immutable index, distance and time of a route destination read from an RGDIInfo_t.
 */
package com.fenrano.api;

import com.didi.hawiinav.swig.RGDIInfo_t;

public class DestinationInfo {
   /**
    * UNKNOWN is a shared instance with all three values at -1.
    */
   public static final DestinationInfo UNKNOWN = new DestinationInfo(-1, -1, -1);
   public final int distance;
   public final int index;
   public final int time;

   /**
    * The constructor takes index before distance and time.
    */
   public DestinationInfo(int index, int distance, int time) {
      this.index = index;
      this.distance = distance;
      this.time = time;
   }

   public static DestinationInfo fromInfo(RGDIInfo_t info) {
      // Reads the destination number, then the vehicle's distance and time to the target.
      return new DestinationInfo(info.getInfoDIDest().getDestNo(), info.getDistanceOfVehicleToTarget(), info.getTimeOfVehicleToTarget());
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("[DestinationInfo: index=");
      builder.append(this.index);
      builder.append(", distance=");
      builder.append(this.distance);
      builder.append(", time=");
      builder.append(this.time);
      builder.append("]");
      return builder.toString();
   }
}
