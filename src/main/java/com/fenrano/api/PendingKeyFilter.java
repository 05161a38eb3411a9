/*
 * Predicate on a playback key, checked against its player: true while the key still has a chunk in
 * the pending queue or is the key now playing, false otherwise. The playback poll uses it in a
 * remove-all call so that only keys with nothing left to play stay.
 */
package com.fenrano.api;

import java.util.Collection;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingKeyFilter extends Lambda implements Function1 {

    public final StreamingTtsAudioPlayer player;

    /*
     * If a key has not appeared in the pending list and is not the current playback key, it has finished playing.
     * */
    @Override
    public Object invoke(Object o) {
        String key = (String) o;
        LinkedBlockingQueue<AudioChunk> linkedBlockingQueue = PendingKeyFilter.this.player.pendingChunks;
        boolean result = true;
        boolean isCollection = linkedBlockingQueue instanceof Collection;
        boolean isEmpty = true;
        // An empty queue skips the scan and leaves isEmpty true, so the answer then rests on the
        // current key alone.
        if (!isCollection || !linkedBlockingQueue.isEmpty()) {
            for (AudioChunk audioChunk : linkedBlockingQueue) {
                if (Intrinsics.areEqual(audioChunk.key, key)) {
                    isEmpty = false;
                    break;
                }
            }
        }
        if (isEmpty && !Intrinsics.areEqual(PendingKeyFilter.this.player.currentKey, key)) {
            result = false;
        }
        return result;
    }

    public PendingKeyFilter(StreamingTtsAudioPlayer player) {
        super(1);
        this.player = player;
    }
}
