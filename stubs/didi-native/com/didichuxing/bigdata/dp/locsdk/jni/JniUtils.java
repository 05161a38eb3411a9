/*
 * Stand-in for the location SDK's native coordinate transform (library flp-vdr-trans-v2p, which
 * is not available here). The caller only uses it once that library has loaded; the answer
 * {0, 0} means "transform failed", so the caller keeps its own WGS-84 to GCJ-02 formula.
 */
package com.didichuxing.bigdata.dp.locsdk.jni;

public class JniUtils {
    public static int[] wgToChinaGjc(int flag, int lng, int lat, int alt, int week, int second) {
        return new int[]{0, 0};
    }
}
