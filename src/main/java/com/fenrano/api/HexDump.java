/*
 * Formats part of a byte array as hex-dump text with 16 bytes per line. Each line starts with the
 * offset, and " -" separates bytes 8 and 9. When addressOnly is true, each line also gets padding
 * and the printable characters of its bytes. Returns null for a null buffer, a non-positive count,
 * a negative start, or a range past the array's end.
 */
package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class HexDump {

    @KeepForSdk
    @RecentlyNullable
    public static String toHexDump(@RecentlyNonNull byte[] buf, int start, int count, boolean addressOnly) {
        int offset;
        int width;
        int end = 0;
        StringBuilder sb;
        int value;
        if (buf == null) {
            return null;
        }
        // For example, buf.length 20, start 4 and count 16 pass, since 16 + 4 <= 20; count 17
        // would return null.
        if (count > 0 && start >= 0) {
            if (count + start <= buf.length) {
                int lineLength = !addressOnly ? 57 : 75;
                // Capacity is one line length per 16-byte line: count 20 needs 2 lines, giving 114
                // chars, or 150 when addressOnly is true.
                sb = new StringBuilder(lineLength * ((count + 15) / 16));
                offset = count;
                width = 16;
                int column = 0;
                while (offset > 0) {
                    if (column == 0) {
                        // Offset width follows count, not start: fewer than 65536 bytes print 4
                        // hex digits, otherwise 8.
                        if (count < 65536) {
                            sb.append(String.format("%04X:", new Object[]{Integer.valueOf(start)}));
                        } else {
                            sb.append(String.format("%08X:", new Object[]{Integer.valueOf(start)}));
                        }
                        end = start;
                    } else if (column == 8) {
                        sb.append(" -");
                    }
                    sb.append(String.format(" %02X", new Object[]{Integer.valueOf(buf[start] & 255)}));
                    offset += -1;
                    int filled = column + 1;
                    // pad the last line and append the printable characters of the line
                    if (addressOnly && (filled == width || offset == 0)) {
                        value = width - filled;
                        if (value > 0) {
                            int k = 0;
                            while (k < value) {
                                sb.append("   ");
                                ++k;
                            }
                        }
                        if (value >= 8) {
                            sb.append("  ");
                        }
                        sb.append("  ");
                        int j = 0;
                        while (j < filled) {
                            char c = (char)buf[end + j];
                            if (c < 32 || c > 126) {
                                c = '.';
                            }
                            sb.append(c);
                            ++j;
                        }
                    }
                    if (filled == width || offset == 0) {
                        sb.append('\n');
                        column = 0;
                    } else {
                        column = filled;
                    }
                    ++start;
                }
                return sb.toString();
            }
        }
        return null;
    }
}
