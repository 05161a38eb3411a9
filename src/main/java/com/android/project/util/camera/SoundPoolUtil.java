/*
 * Keeps one SoundPool that holds the shutter sample. getInstance builds it on the first call and
 * the constructor starts an asynchronous load. The load callback then sets isLoaded, which play()
 * checks.
 */
package com.android.project.util.camera;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.android.project.R;

/**
 * The shutter sound (res/raw/shutter), loaded once when the instance is made and played on each
 * shot.
 */
public class SoundPoolUtil {

    public static SoundPoolUtil soundPoolUtil;

    public SoundPool soundPool;
    public int soundId;
    public boolean isLoaded;

    private SoundPoolUtil(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // With setMaxStreams(1), at most one shutter sound plays at a time.
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // Status 0 means the sample loaded; any other status leaves play() silent.
                isLoaded = status == 0;
            }
        });
        // The application context keeps the singleton from holding the calling Activity.
        soundId = soundPool.load(context.getApplicationContext(), R.raw.shutter, 1);
    }

    public static SoundPoolUtil getInstance(Context context) {
        if (soundPoolUtil == null) {
            synchronized (SoundPoolUtil.class) {
                // Checking again under the lock means two threads racing past the first check
                // build only one pool.
                if (soundPoolUtil == null) {
                    soundPoolUtil = new SoundPoolUtil(context);
                }
            }
        }
        return soundPoolUtil;
    }

    /**
     * Plays the shutter sound once; before it has loaded nothing is played.
     */
    public void play() {
        if (isLoaded) {
            // Plays at full left and right volume with priority 1, no loop (0) and normal rate 1.
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
