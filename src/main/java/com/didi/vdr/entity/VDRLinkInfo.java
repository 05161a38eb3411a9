package com.didi.vdr.entity;

import androidx.annotation.Keep;

/**
 * The road link map matching put the car on, handed to the native VDR engine; only the engine
 * reads it.
 */
@Keep
public class VDRLinkInfo {
}
