// Stand-in for the DMap navigation SDK's audio player (not in the repository): plays a voice file, raw resource or byte
// buffer with the framework MediaPlayer and reports the end or an error to the task's segment listener.
package com.fenrano.api.nav.tts;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

public class AudioPlayer {
    private final CommonPlayTask.SegmentCompleteListener listener;
    private MediaPlayer player;

    public AudioPlayer(CommonPlayTask.SegmentCompleteListener listener) {
        this.listener = listener;
    }

    public void play(Context context, String path) {
        try {
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(path);
            mp.prepare();
            start(mp);
        } catch (Exception e) {
            listener.onSegmentError(-1);
        }
    }

    public void play(Context context, int rawId) {
        MediaPlayer mp = MediaPlayer.create(context, rawId);
        try {
            start(mp);
        } catch (Exception e) {
            listener.onSegmentError(-1);
        }
    }

    public void play(Context context, byte[] voice) {
        try {
            File file = File.createTempFile("voice", ".audio", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(voice);
            }
            play(context, file.getAbsolutePath());
        } catch (Exception e) {
            listener.onSegmentError(-1);
        }
    }

    private synchronized void start(MediaPlayer mp) {
        player = mp;
        mp.setOnCompletionListener(p -> {
            release();
            listener.onSegmentComplete(0);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            release();
            listener.onSegmentError(what);
            return true;
        });
        mp.start();
    }

    public synchronized void stop() {
        if (player != null) {
            player.stop();
            release();
        }
    }

    private synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
