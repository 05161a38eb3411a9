/*
 * Polls the player's audio track, turns the chunks it has played past into per-key progress,
 * reports that to the player's listener and schedules the next poll. Under the chunk lock it
 * drains played chunks from the front of the chunk list, merges each key's bytes, advances that
 * key's frame total and marks keys seen for the first time. Keys with no chunk left in the list
 * become finish candidates. Listener calls run after the lock is released, in the order start,
 * audio data, end.
 */
package com.fenrano.api;

import android.media.AudioTrack;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackTask implements Runnable {

    public final StreamingTtsAudioPlayer player;

    @Override
    public void run() {
        AudioTrack audioTrack = this.player.audioTrack;
        if (audioTrack == null) return;
        try {
            // The head position is read as an unsigned 32-bit count and made relative to the
            // player's playback base, so chunk start frames compare against it directly.
            long currentFrame = (audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL) - this.player.playbackBase;
            Map<String, List<byte[]>> groupedChunks = new LinkedHashMap<>();
            List<Triple<String, byte[], Integer>> groupedResults = new ArrayList<>();
            List<String> newStartedKeys = new ArrayList<>();
            List<String> finishedKeys = new ArrayList<>();
            synchronized (this.player.chunkLock) {
                Set<String> processedKeys = new LinkedHashSet<>();
                // Take every chunk that the audio track has already played past
                while (!player.chunkList.isEmpty()) {
                    StreamingTtsAudioPlayer.ProgressChunk pc = player.chunkList.first();
                    int chunkFrames = pc.data.length / player.bytesPerFrame;
                    // A chunk is taken only once all its frames are played: a 3200-byte chunk at 2
                    // bytes per frame spans 1600 frames, so from start frame 0 it leaves when the
                    // position reaches 1600. The first unplayed chunk stops the scan.
                    if (pc.startFrame + chunkFrames <= currentFrame) {
                        player.chunkList.removeFirst();
                        String key = pc.key;
                        List<byte[]> list = groupedChunks.get(key);
                        if (list == null) {
                            list = new ArrayList<>();
                            groupedChunks.put(key, list);
                        }
                        list.add(pc.data);
                        processedKeys.add(pc.key);
                    } else {
                        break;
                    }
                }
                for (Map.Entry<String, List<byte[]>> entry : groupedChunks.entrySet()) {
                    String key = entry.getKey();
                    List<byte[]> dataList = entry.getValue();
                    // Cancelled keys are still drained from the list but get no merged data, start
                    // event or timestamp.
                    if (player.cancelledKeys.contains(key)) continue;
                    Iterator<byte[]> iterator = dataList.iterator();
                    if (!iterator.hasNext()) {
                        throw new UnsupportedOperationException("Empty collection can't be reduced.");
                    }
                    byte[] merged = iterator.next();
                    while (iterator.hasNext()) {
                        merged = ArraysKt.plus(merged, iterator.next());
                    }
                    long frames = merged.length / player.bytesPerFrame;
                    long totalFrames = player.keyStartFrames.getOrDefault(key, 0L) + frames;
                    player.keyStartFrames.put(key, totalFrames);
                    // Milliseconds played for the key so far: 24000 total frames at a 48000 Hz
                    // sample rate give 500.
                    int timeStamp = (int) (totalFrames * 1000 / player.sampleRate);
                    // The add succeeds only on a key's first drained chunk, so the start is
                    // reported in exactly one poll.
                    if (player.removedKeys.add(key)) {
                        newStartedKeys.add(key);
                    }
                    groupedResults.add(new Triple<>(key, merged, timeStamp));
                }
                for (String key : processedKeys) {
                    if (player.cancelledKeys.contains(key)) continue;
                    boolean stillInQueue = false;
                    for (StreamingTtsAudioPlayer.ProgressChunk pc : player.chunkList) {
                        if (Intrinsics.areEqual(pc.key, key)) {
                            stillInQueue = true;
                            break;
                        }
                    }
                    if (!stillInQueue) {
                        finishedKeys.add(key);
                    }
                }
            }
            // Drops candidates that still have pending audio or are the key now playing, leaving
            // only keys that are done.
            CollectionsKt.removeAll(finishedKeys, new PendingKeyFilter(this.player));
            for (String key : newStartedKeys) {
                PlayerListener listener = this.player.listener;
                // A missing listener skips the event without stopping the loop, and each event
                // reads the listener afresh.
                if (listener == null) continue;
                listener.onPlayStart(key);
            }
            for (Triple<String, byte[], Integer> r : groupedResults) {
                String k = r.getFirst();
                byte[] merged = r.getSecond();
                int timeStamp = r.getThird();
                PlayerListener listener = this.player.listener;
                if (listener == null) continue;
                listener.onAudioData(k, merged, timeStamp);
            }
            for (String key : finishedKeys) {
                if (!this.player.cancelledKeys.contains(key)) {
                    PlayerListener listener = this.player.listener;
                    if (listener == null) continue;
                    listener.onPlayEnd(key);
                }
            }
        } catch (Exception e) {
            Log.e("StreamingTtsAudioPlayer", "postRunnable error", e);
        } finally {
            // The next poll is posted 50 ms later from every path through the try, errors
            // included. The early return before the try ends the polling instead, as does a null
            // scheduled runnable.
            Runnable scheduledRunnable = this.player.scheduledRunnable;
            if (scheduledRunnable != null) {
                this.player.mainHandler.postDelayed(scheduledRunnable, 50);
            }
        }
    }

    public PlaybackTask(StreamingTtsAudioPlayer player) {
        this.player = player;
    }
}
