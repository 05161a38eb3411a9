/*
 * Names integer source codes and classifies them with three predicates. Every code passing the
 * limited check also passes the special check, and every special code passes the known check.
 */
package com.fenrano.api;

/**
 * 来源类型
 */

public class SourceCodes {
    public static final int SOURCE_UNKNOWN = 0;

    public static final int SOURCE_CODE_1 = 1;
    public static final int SOURCE_CODE_2 = 2;
    public static final int SOURCE_CODE_3 = 3;
    public static final int SOURCE_CODE_4 = 4;
    public static final int SOURCE_CODE_5 = 5;
    public static final int SOURCE_CODE_6 = 6;
    public static final int SOURCE_CODE_7 = 7;
    public static final int SOURCE_CODE_8 = 8;
    public static final int SOURCE_CODE_9 = 9;
    public static final int SOURCE_CODE_10 = 10;

    public static final int SOURCE_CODE_9000 = 9000;
    public static final int SOURCE_CODE_9001 = 9001;
    public static final int SOURCE_CODE_9002 = 9002;
    public static final int SOURCE_CODE_9003 = 9003;
    public static final int SOURCE_CODE_9004 = 9004;
    public static final int SOURCE_CODE_9005 = 9005;
    public static final int SOURCE_CODE_9006 = 9006;
    public static final int SOURCE_CODE_9007 = 9007;
    public static final int SOURCE_CODE_9008 = 9008;
    public static final int SOURCE_CODE_10000 = 10000;

    public SourceCodes() {
    }

    /**
     * Accepts 9, 10000 and the whole range 9000 to 9998. So 9008 and 9500 pass, while 9999, 10, 0
     * and codes 1 to 8 fail.
     */
    public static boolean isKnownSource(final int event) {
        if (event == 9 || event == 10000) {
            return true;
        }

        return event >= 9000 && event < 9999;
    }

    /**
     * True for 10000, 9007 and 9008 only; isLimitedSource drops 10000 from that set.
     */
    public static boolean isSpecialSource(int event) {
        return event == 10000 || event == 9007 || event == 9008;
    }

    public static boolean isLimitedSource(int event) {
        return event == 9007 || event == 9008;
    }
}
