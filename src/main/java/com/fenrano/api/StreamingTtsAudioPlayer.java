/*
 * Audio enters through putData into a blocking queue. One writer thread drains that queue, records
 * each chunk in chunkList with its starting frame, and writes it to the track. chunkLock guards
 * chunkList, keyStartFrames and framesWritten, which are shared between that thread and the
 * control methods. removeKey, flush and connect prune queued data, and disconnect sets the end
 * marker. release stops the thread, the polling and the track, and afterwards the track reference
 * is null.
 */
package com.fenrano.api;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.didi.llb_tts_sdk.model.PlayerState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.collections.ArrayDeque;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Plays the PCM chunks of synthesized requests one after another on a streaming AudioTrack. A
 * writer thread feeds the track; PlaybackTask, polled on the main thread, reports start, progress
 * and end per request key from the frames the track has played.
 */
public final class StreamingTtsAudioPlayer implements ApiChannel {

    /** A chunk written to the track, with the frame (relative to playbackBase) it starts at. */
    public static final class ProgressChunk {
        @NotNull
        public final String key;
        @NotNull
        public final byte[] data;
        public final long startFrame;

        public ProgressChunk(@NotNull String key, @NotNull byte[] data, long startFrame) {
            this.key = key;
            this.data = data;
            this.startFrame = startFrame;
        }
    }

    public final int sampleRate;
    public final int bytesPerFrame;
    @Nullable
    public volatile AudioTrack audioTrack;
    @Nullable
    public volatile PlayerListener listener;
    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NotNull
    public final LinkedBlockingQueue<AudioChunk> pendingChunks = new LinkedBlockingQueue<>();
    @NotNull
    public final Object chunkLock = new Object();
    @NotNull
    public final ArrayDeque<ProgressChunk> chunkList = new ArrayDeque<>();
    /**
     * A synchronized set, because the writer thread reads it while callers add to it; writeLoop
     * skips any chunk whose key is in it.
     */
    @NotNull
    public final Set<String> cancelledKeys = java.util.Collections.synchronizedSet(new HashSet<>());
    /**
     * Guarded by chunkLock; flush clears it together with the chunk list.
     */
    @NotNull
    public final Map<String, Long> keyStartFrames = new HashMap<>();
    @NotNull
    public final Set<String> removedKeys = new HashSet<>();
    @Nullable
    public volatile String currentKey;
    @Nullable
    public volatile Runnable scheduledRunnable;
    /**
     * The track's head position at the last flush. Adding a chunk's frame offset to it gives the
     * absolute head position that disconnect uses for the marker.
     */
    public volatile long playbackBase;
    public volatile boolean finishing;
    /**
     * Counts frames handed to the track since the last flush. Each chunk's startFrame is this
     * value before that chunk is added.
     */
    private long framesWritten;
    private final Thread writer;

    public StreamingTtsAudioPlayer(int sampleRate, int channelConfig, int audioFormat) {
        this.sampleRate = sampleRate;
        int channels = channelConfig == AudioFormat.CHANNEL_OUT_STEREO ? 2 : 1;
        // For example, stereo with 16-bit PCM gives 2 channels times 2 bytes, so 4 bytes per
        // frame.
        this.bytesPerFrame = channels * (audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2);
        int minBuffer = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // The buffer is the minimum size or 200 ms of audio, whichever is larger. At 24000 Hz mono
        // 16-bit that is 4800 frames times 2 bytes, or 9600 bytes.
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                audioFormat, Math.max(minBuffer, sampleRate / 5 * bytesPerFrame), AudioTrack.MODE_STREAM);
        // Passing mainHandler makes the marker and period callbacks arrive on the main thread.
        track.setPlaybackPositionUpdateListener(new PlaybackListener(this), mainHandler);
        this.audioTrack = track;
        this.writer = new Thread(this::writeLoop, "TTS-Player");
        this.writer.start();
    }

    private void writeLoop() {
        while (!Thread.currentThread().isInterrupted()) {
            AudioChunk chunk;
            try {
                // Blocks until a chunk arrives. The interrupt sent by release ends the loop here.
                chunk = pendingChunks.take();
            } catch (InterruptedException e) {
                return;
            }
            AudioTrack track = audioTrack;
            // release sets audioTrack to null, so finding null here ends the thread.
            if (track == null) {
                return;
            }
            if (cancelledKeys.contains(chunk.key)) {
                continue;
            }
            currentKey = chunk.key;
            synchronized (chunkLock) {
                // The chunk is recorded before the write, which can block in stream mode until the
                // track has room. Integer division drops any partial frame: 9601 bytes at 2 bytes
                // per frame count as 4800 frames.
                chunkList.addLast(new ProgressChunk(chunk.key, chunk.data, framesWritten));
                framesWritten += chunk.data.length / bytesPerFrame;
            }
            startPolling();
            // Playback is started only when the track is stopped. New data therefore does not
            // resume a paused track.
            if (track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING && track.getPlayState() != AudioTrack.PLAYSTATE_PAUSED) {
                track.play();
                changeState(PlayerState.PLAYING);
            }
            if (track.write(chunk.data, 0, chunk.data.length) < 0) {
                PlayerListener l = listener;
                if (l != null) l.onPlayError(chunk.key);
            }
            // currentKey is cleared only when nothing more is queued after this write.
            if (pendingChunks.isEmpty()) {
                currentKey = null;
            }
        }
    }

    private void startPolling() {
        // Only one PlaybackTask is posted while scheduledRunnable holds a task.
        if (scheduledRunnable == null) {
            Runnable task = new PlaybackTask(this);
            scheduledRunnable = task;
            mainHandler.post(task);
        }
    }

    private void changeState(PlayerState state) {
        PlayerListener l = listener;
        if (l != null) l.onPlayerStateChanged(state);
    }

    @Override
    public void setListener(@NotNull PlayerListener listener) {
        this.listener = listener;
        changeState(PlayerState.IDLE);
    }

    @Override
    public void putData(@NotNull String tag, @NotNull byte[] data) {
        pendingChunks.offer(new AudioChunk(tag, data));
    }

    @Override
    public void removeKey(@NotNull String tag) {
        cancelledKeys.add(tag);
        // The key is dropped from the queue and from chunkList. Audio already written to the track
        // is not pulled back.
        pendingChunks.removeIf(chunk -> chunk.key.equals(tag));
        synchronized (chunkLock) {
            Iterator<ProgressChunk> iterator = chunkList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().key.equals(tag)) iterator.remove();
            }
        }
        PlayerListener l = listener;
        if (l != null) l.onPlayCancel(tag);
    }

    @Override
    public void pause() {
        AudioTrack track = audioTrack;
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            track.pause();
            changeState(PlayerState.PAUSED);
        }
    }

    @Override
    public void resume() {
        AudioTrack track = audioTrack;
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            track.play();
            changeState(PlayerState.PLAYING);
        }
    }

    /**
     * Drops everything queued or written and starts counting frames again from the track's head.
     */
    @Override
    public void flush() {
        pendingChunks.clear();
        AudioTrack track = audioTrack;
        synchronized (chunkLock) {
            chunkList.clear();
            keyStartFrames.clear();
            if (track != null) {
                if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    track.pause();
                }
                track.flush();
                // getPlaybackHeadPosition returns a wrapping int, and the mask reads it as
                // unsigned. A raw value of -1 becomes 4294967295 rather than a negative frame
                // count.
                playbackBase = track.getPlaybackHeadPosition() & 0xFFFFFFFFL;
            }
            framesWritten = 0;
        }
        currentKey = null;
        finishing = false;
        changeState(PlayerState.IDLE);
    }

    /**
     * The synthesis of the current request has ended: the track marks the last written frame.
     */
    @Override
    public void disconnect() {
        AudioTrack track = audioTrack;
        finishing = true;
        if (track != null) {
            synchronized (chunkLock) {
                long queuedFrames = 0;
                // Chunks still queued and not cancelled are counted too, so the marker lands after
                // all pending audio. For example, base 1000 plus 4800 written plus 2400 queued
                // puts the marker at 8200.
                for (AudioChunk chunk : pendingChunks) {
                    if (!cancelledKeys.contains(chunk.key)) queuedFrames += chunk.data.length / bytesPerFrame;
                }
                track.setNotificationMarkerPosition((int) (playbackBase + framesWritten + queuedFrames));
            }
        }
    }

    /**
     * Ready for new input: chunks still queued are dropped.
     */
    @Override
    public void connect() {
        pendingChunks.clear();
        finishing = false;
    }

    @Override
    public void release() {
        // The pending poll is removed before the thread and the track are torn down.
        Runnable task = scheduledRunnable;
        scheduledRunnable = null;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        writer.interrupt();
        pendingChunks.clear();
        AudioTrack track = audioTrack;
        audioTrack = null;
        if (track != null) {
            try {
                // stop can throw IllegalStateException on a track that never initialized. It is
                // caught so that release and the RELEASED state still follow.
                track.stop();
            } catch (IllegalStateException e) {
                Log.e("StreamingTtsAudioPlayer", "stop error", e);
            }
            track.release();
        }
        changeState(PlayerState.RELEASED);
    }
}
