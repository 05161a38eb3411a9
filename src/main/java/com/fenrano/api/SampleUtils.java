package com.fenrano.api;

import java.util.Random;

public class SampleUtils {
    private static final Random RANDOM = new Random();

    /**
     * True for about permil out of 1000 calls; 0 or less never, 1000 or more always.
     */
    public static boolean isSampledByPermil(int permil) {
        if (permil <= 0) {
            return false;
        }
        return permil >= 1000 || RANDOM.nextInt(1000) < permil;
    }
}
