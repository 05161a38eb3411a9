/*
 * Stores one guidance record in a fixed 32-byte form, as eight consecutive 4-byte ints. The fields
 * are startIndex, segmentIndex, point x, point y, direction, lightFlag, distance and extraFlag.
 * fromBytes and toBytes use the same offsets and ByteConverter, so byte order matches on both
 * sides. nextRoadName is not stored.
 */
package com.fenrano.api;

import android.graphics.Point;

import com.didi.map.core.point.GeoPoint;

public class GuidanceRecord {
   public int direction;
   public int distance;
   public int extraFlag;
   public int lightFlag;
   public String nextRoadName;
   public GeoPoint point = new GeoPoint();
   public int segmentIndex;
   public int startIndex;

   public static GuidanceRecord fromBytes(byte[] bytes) {
      GuidanceRecord record = new GuidanceRecord();
      // One 4-byte buffer is reused for every field. The input must hold at least 32 bytes, or
      // System.arraycopy throws IndexOutOfBoundsException.
      byte[] buffer = new byte[4];
      System.arraycopy(bytes, 0, buffer, 0, 4);
      record.startIndex = ByteConverter.bytesToInt(buffer);
      System.arraycopy(bytes, 4, buffer, 0, 4);
      record.segmentIndex = ByteConverter.bytesToInt(buffer);
      System.arraycopy(bytes, 8, buffer, 0, 4);
      // Offsets 8 and 12 hold the point as x, y. A round trip holds only as far as
      // GeoPointConverter.toPoint and toGeoPoint mirror each other.
      int x = ByteConverter.bytesToInt(buffer);
      System.arraycopy(bytes, 12, buffer, 0, 4);
      record.point = GeoPointConverter.toGeoPoint(x, ByteConverter.bytesToInt(buffer));
      System.arraycopy(bytes, 16, buffer, 0, 4);
      record.direction = ByteConverter.bytesToInt(buffer);
      System.arraycopy(bytes, 20, buffer, 0, 4);
      record.lightFlag = ByteConverter.bytesToInt(buffer);
      System.arraycopy(bytes, 24, buffer, 0, 4);
      record.distance = ByteConverter.bytesToInt(buffer);
      System.arraycopy(bytes, 28, buffer, 0, 4);
      record.extraFlag = ByteConverter.bytesToInt(buffer);
      return record;
   }

   public byte[] toBytes() {
      byte[] result = new byte[32];
      byte[] buffer = ByteConverter.intToBytes(this.startIndex);
      System.arraycopy(buffer, 0, result, 0, 4);
      buffer = ByteConverter.intToBytes(this.segmentIndex);
      System.arraycopy(buffer, 0, result, 4, 4);
      // The point is stored as converted int x and y, not as the GeoPoint itself.
      Point screenPoint = GeoPointConverter.toPoint(this.point);
      buffer = ByteConverter.intToBytes(screenPoint.x);
      System.arraycopy(buffer, 0, result, 8, 4);
      buffer = ByteConverter.intToBytes(screenPoint.y);
      System.arraycopy(buffer, 0, result, 12, 4);
      buffer = ByteConverter.intToBytes(this.direction);
      System.arraycopy(buffer, 0, result, 16, 4);
      buffer = ByteConverter.intToBytes(this.lightFlag);
      System.arraycopy(buffer, 0, result, 20, 4);
      buffer = ByteConverter.intToBytes(this.distance);
      System.arraycopy(buffer, 0, result, 24, 4);
      buffer = ByteConverter.intToBytes(this.extraFlag);
      System.arraycopy(buffer, 0, result, 28, 4);
      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("arrowPicUrl:");
      // segmentIndex is printed under the label arrowPicUrl.
      builder.append(this.segmentIndex);
      builder.append(",startIndex:");
      builder.append(this.startIndex);
      builder.append(", direction:");
      builder.append(this.direction);
      builder.append(", lightFlag:");
      builder.append(this.lightFlag);
      return builder.toString();
   }
}
