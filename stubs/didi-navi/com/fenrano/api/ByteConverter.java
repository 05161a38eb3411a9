// Stand-in for the DiDi navigation engine's byte converter (absent from the repository): the engine's
// fixed-size records (SegmentRecord, RouteEventRecord, GuidanceRecord) hold 4-byte ints in the byte order
// of the devices it runs on (little-endian) and texts as zero-terminated UTF-8.
package com.fenrano.api;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ByteConverter {
    private ByteConverter() {
    }

    public static int bytesToInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    /** Reads up to the first zero byte, or the whole array if there is none. */
    public static String bytesToString(byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    /** Null gives no bytes. */
    public static byte[] stringToBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
