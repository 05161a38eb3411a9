/*
 * Decides whether to sample one event at a permil rate: with 250, a uniform draw from 0 to 999
 * passes when below 250, about one in four.
 */
package com.didi.vdr.omegautils;

import java.util.Random;

public class OmegaUtils {
    public static final Random RANDOM = new Random();

    //permil范围： 0～1000
    public static boolean isSampledByPermil(int permil){
        if (permil >= 1000) {
            return true;
        } else if (permil <= 0) {
            return false;
        } else {
            return RANDOM.nextInt(1000) < permil;
        }
    }
}
