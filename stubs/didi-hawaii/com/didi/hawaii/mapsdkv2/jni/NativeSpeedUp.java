// Stand-in for the DiDi Hawaii SDK's native math (not served by any registry), done in Java here.
package com.didi.hawaii.mapsdkv2.jni;

public final class NativeSpeedUp {
    private NativeSpeedUp() {
    }

    /** The value a {@code fraction} of the way from {@code start} to {@code end}. */
    public static double doubleEvaluateNative(double start, double end, float fraction) {
        return start + (end - start) * fraction;
    }
}
