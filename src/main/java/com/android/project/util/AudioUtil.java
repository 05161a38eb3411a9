package com.android.project.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

/**
 * Mutes the system's own tip sounds (STREAM_SYSTEM: touch and focus clicks) while the camera is
 * in front, and restores them afterwards.
 */
public class AudioUtil {

    public static void closeTipsVoice(Context context) {
        setSystemMute(context, true);
    }

    public static void openTipsVoice(Context context) {
        setSystemMute(context, false);
    }

    @SuppressWarnings("deprecation")
    public static void setSystemMute(Context context, boolean mute) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM,
                        mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, mute);
            }
        } catch (SecurityException e) {
            // Do-not-disturb mode may refuse volume changes; the sounds then stay as they are.
        }
    }
}
