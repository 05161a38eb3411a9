/*
 * Declares no members and, being final, cannot be subclassed.
 */
package com.didi.llb_tts_sdk.jni;

public final class LLabTTSBridge {

}
