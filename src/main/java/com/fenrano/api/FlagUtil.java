package com.fenrano.api;

/**
 * 标志位处理工具类
 */
public class FlagUtil {

    // 标志位flag，按位标识

    public static final long FLAG_VALUE_1 = 1L; // 1L << 0
    public static final long FLAG_VALUE_2 = 2L; // 1L << 1
    public static final long FLAG_VALUE_4 = 4L; // 1L << 2
    public static final long FLAG_VALUE_8 = 8L;        // 1L << 3
    public static final long FLAG_VALUE_16 = 16L;                   // 1L << 4
    public static final long FLAG_VALUE_32768 = 32768L;             // 1L << 15
    public static final long FLAG_VALUE_65536 = 65536L;             // 1L << 16
    public static final long FLAG_VALUE_131072 = 131072L;           // 1L << 17
    public static final long FLAG_VALUE_262144 = 262144L;           // 1L << 18


    /**
     * 指定标志位是否包含所有指定位信息
     *
     * @param flag    指定标志位
     * @param onFlags 指定位信息集合
     * @return 包含全部时返回true，否则false
     */
    public static boolean containsAll(long flag, long... onFlags) {
        // A null or empty list passes. Each entry needs only one shared bit: containsAll(6, 2, 4)
        // and containsAll(2, 3) are true, containsAll(6, 1) is false, and a 0 entry always fails.
        if (onFlags != null && onFlags.length > 0) {
            for (long of : onFlags) {
                if ((flag & of) == 0L) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 合并多个标志位的位信息
     *
     * @param flags 标志位集合
     * @return 合并后的标志位
     */
    public static long combine(long... flags) {
        // Null or empty input yields 0; combine(1, 4, 16) gives 21.
        long result = 0L;
        if (flags != null && flags.length > 0) {
            for (long of : flags) {
                result |= of;
            }
        }
        return result;
    }

    /**
     * 指定标志位是否与指定位信息有交集
     *
     * @param flag   指定标志位
     * @param onFlag 指定位信息
     * @return 有交集时返回true，否则false
     */
    public static boolean intersects(long flag, long onFlag) {
        // A zero onFlag never intersects.
        return (flag & onFlag) != 0;
    }
}
