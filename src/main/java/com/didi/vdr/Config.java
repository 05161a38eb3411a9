package com.didi.vdr;

/**
 * Settings of the VDR engine.
 */
public class Config {
    /**
     * Run the ESKF engine in its reduced ("min system") form.
     */
    public static boolean isNeedUseEskfMinSystem = false;
}
