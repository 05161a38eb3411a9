/*
 * Converts a route event between eight int fields and a fixed 32-byte array, each int occupying a
 * 4-byte slot in declaration order. The position is stored as an x/y pair that GeoPointConverter
 * produces and consumes. fromBytes and serialize use the same slot offsets, and ByteConverter
 * decides the byte order within each slot.
 */
package com.fenrano.api;

import android.graphics.Point;

import com.didi.map.core.point.GeoPoint;

public class RouteEventRecord {
    public int eventIndex;
    public int innerEventIndex;
    public int startIndex;
    /**
     * Starts as an empty GeoPoint; fromBytes replaces it with the converted x/y pair.
     */
    public GeoPoint position = new GeoPoint();
    public int speedLimit;
    public int priority;
    public int distance;

    /**
     * bytes转RouteEventRecord
     * @param data
     * @return RouteEventRecord
     */
    public static RouteEventRecord fromBytes(byte[] data) {
        // Requires at least 32 bytes; a shorter array makes System.arraycopy throw an
        // IndexOutOfBoundsException before any record is returned, and bytes past offset 31 are
        // ignored.
        RouteEventRecord event = new RouteEventRecord();

        final int intSize = 4;

        // One 4-byte scratch buffer is reused for every field; each copy overwrites all four
        // bytes, so no value leaks into the next.
        byte[] hex = new byte[intSize];

        //event_index
        System.arraycopy(
                data, 0,
                hex, 0,
                intSize
        );
        event.eventIndex = ByteConverter.bytesToInt(hex);

        //inner_event_index
        System.arraycopy(
                data,  intSize,
                hex, 0,
                intSize
        );

        event.innerEventIndex = ByteConverter.bytesToInt(hex);


        //pos_index
        System.arraycopy(
                data, 2 * intSize,
                hex, 0,
                intSize
        );

        event.startIndex= ByteConverter.bytesToInt(hex);


        //position
        System.arraycopy(
                data, 3 * intSize,
                hex, 0,
                intSize
        );
        // The two position ints sit at offsets 12 and 16 and are combined into one GeoPoint below.
        final int x =  ByteConverter.bytesToInt(hex);


        System.arraycopy(
                data, 4 * intSize,
                hex, 0,
                intSize
        );
        final int y =  ByteConverter.bytesToInt(hex);

        event.position =  GeoPointConverter.toGeoPoint(x, y);

        //speed_limit
        System.arraycopy(
                data, 5 * intSize,
                hex, 0,
                intSize
        );

        event.speedLimit = ByteConverter.bytesToInt(hex);

        //priority
        System.arraycopy(
                data, 6 * intSize,
                hex, 0,
                intSize
        );
        event.priority = ByteConverter.bytesToInt(hex);


        //distance
        System.arraycopy(
                data, 7 * intSize,
                hex, 0,
                intSize
        );
        // The last slot spans offsets 28 to 31, the end of the 32-byte layout.
        event.distance = ByteConverter.bytesToInt(hex);

        return event;
    }


    /**
     * RouteEventRecord转bytes
     * @return RouteEventRecord字节码
     */
    public byte[] serialize() {
        final int intSize = 4;

        // Eight 4-byte slots give a 32-byte array; every slot is written, so no byte keeps its
        // zero default.
        byte[] data = new byte[8 * intSize];
        byte[] hex;

        //event_index
        hex = ByteConverter.intToBytes(eventIndex);
        System.arraycopy(
                hex, 0,
                data, 0,
                intSize
        );

        //inner_event_index
        hex = ByteConverter.intToBytes(innerEventIndex);
        System.arraycopy(
                hex, 0,
                data, intSize,
                intSize
        );

        //pos_index
        hex = ByteConverter.intToBytes(startIndex);
        System.arraycopy(
                hex, 0,
                data,  intSize * 2,
                intSize
        );


        //position
        Point point =  GeoPointConverter.toPoint(this.position);

        // The GeoPoint was converted back to an x/y Point above, and its two coordinates fill
        // offsets 12 and 16.
        hex = ByteConverter.intToBytes(point.x);		//x坐标
        System.arraycopy(
                hex, 0,
                data, 3 * intSize,
                intSize
        );


        hex = ByteConverter.intToBytes(point.y);		//y坐标
        System.arraycopy(
                hex, 0,
                data, 4 * intSize,
                intSize
        );

        //speed_limit
        hex = ByteConverter.intToBytes(speedLimit);
        System.arraycopy(
                hex, 0,
                data, 5 * intSize,
                intSize
        );
        //priority
        hex = ByteConverter.intToBytes(priority);
        System.arraycopy(
                hex, 0,
                data, 6 * intSize,
                intSize
        );

        //distance
        hex = ByteConverter.intToBytes(distance);
        System.arraycopy(
                hex, 0,
                data, 7 * intSize,
                intSize
        );


        return data;
    }


    @Override
    public String toString() {
        // Prints only the three index fields and the speed limit; position, priority and distance
        // are left out.
        return  "eventIndex:" + eventIndex + ","
                + "innerEventIndex:"  + innerEventIndex + ","
                + "startIndex:" + startIndex + ","
                + "speedLimit:" + speedLimit ;
    }
}
