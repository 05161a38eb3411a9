/*
 * Provides the shared base of a text-to-speech engine. Subclasses supply request keys, model
 * checks, downloads, model loading and voice selection. This class runs synthesis work on one
 * worker thread and keeps each request key's futures in taskMap under lock. It routes streamed
 * chunks either to a streaming audio player or to the event listener, and forwards player
 * callbacks outward. init must run before submitTask, because work is dropped while executor is
 * null. The cancelled flag lets cancelAll run once until reset clears it.
 */
package com.fenrano.api;

import android.content.Context;

import com.didi.llb_tts_sdk.DownloadCallback;
import com.didi.llb_tts_sdk.InitCallback;
import com.didi.llb_tts_sdk.ModelCallback;
import com.didi.llb_tts_sdk.SdkPrepareCallback;
import com.didi.llb_tts_sdk.TtsEventListener;
import com.didi.llb_tts_sdk.model.PlayerState;
import com.didi.llb_tts_sdk.model.TTSInitConfig;
import com.didi.llb_tts_sdk.model.TtsRequest;
import com.didi.llb_tts_sdk.utils.LlabTtsLogger;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractTtsEngine implements PlayerListener, TtsDataListener {

    @NotNull
    public CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Nullable
    public NaviOverlayHelper stateListener;

    /**
     * Starts as NOT_INIT and changes only through onPlayerStateChanged.
     */
    @NotNull
    public volatile PlayerState playerState = PlayerState.NOT_INIT;
    @Nullable
    public TTSInitConfig config;
    /**
     * Set once by release; after that checkReleased reports true, so onData returns -1 and later
     * release calls return early.
     */
    public volatile boolean released;

    @Nullable
    public Context context;

    @Nullable
    public TtsEventListener listener;

    @Nullable
    public ThreadPoolExecutor executor;
    @NotNull
    public final Object lock = new Object();

    /**
     * Maps a request key to the futures submitted for it. Done futures are pruned only on the next
     * submit for the same key; cancelAll and release clear the whole map.
     */
    @NotNull
    public final HashMap<String, List<Future<?>>> taskMap = new HashMap<>();

    /**
     * Queues a runnable on the executor and records its future under the key so cancelAll can
     * cancel it later. If executor is null (before init or after release), the call does nothing.
     */
    public final void submitTask(@NotNull String requestKey, @NotNull Runnable runnable) {
        try {
            synchronized (lock) {
                ThreadPoolExecutor localExecutor = executor;
                if (localExecutor == null) {
                    return;
                }
                List<Future<?>> list = taskMap.get(requestKey);
                if (list != null) {
                    // Drops finished futures first so each list holds mostly outstanding work; for
                    // example, three done futures are removed before the fourth is added.
                    list.removeIf(AbstractTtsEngine::isTaskDone);
                }
                Future<?> future = localExecutor.submit(runnable);
                // Looks the list up again and creates it on first use for this key.
                List<Future<?>> orPut = taskMap.get(requestKey);
                if (orPut == null) {
                    orPut = new ArrayList<>();
                    taskMap.put(requestKey, orPut);
                }
                orPut.add(future);
            }
        } catch (Exception e) {
            // A shut-down executor makes submit throw RejectedExecutionException; it is logged
            // here and not rethrown, so the caller sees no failure.
            LlabTtsLogger.INSTANCE.e("startSynthesize execute error");
            e.printStackTrace();
        }
    }

    /**
     * Every call after release builds a RESOURCE_RELEASED telemetry record, not just the first.
     */
    public final boolean checkReleased() {
        if (released) {
            Telemetry.Companion.create(
                ErrorCode.RESOURCE_RELEASED,
                null
            );
            return true;
        }
        return false;
    }

    /** Channel used to push synthesized audio chunks for sequential playback. */
    @Nullable
    public ApiChannel audioPlayer;

    public volatile boolean synthesizing;

    /**
     * Used as a one-shot latch: compareAndSet in cancelAll flips it, and reset sets it back to
     * false.
     */
    @NotNull
    public volatile AtomicBoolean cancelled = new AtomicBoolean(false);

    public volatile boolean autoSpeakEnabled;

    public volatile boolean paused;

    public volatile boolean starting;

    @NotNull
    public abstract String toRequestKey(@NotNull TtsRequest request);

    // =======================================================================
    //  PlayerListener callbacks
    // =======================================================================

    @Override
    public void onPlayStart(@NotNull String requestKey) {
        TtsEventListener l = listener;
        if (l != null) l.onSpeechStart(requestKey);
    }

    @Override
    public void onPlayEnd(@NotNull String requestKey) {
        TtsEventListener l = listener;
        if (l != null) l.onSpeechFinish(requestKey);
    }

    @Override
    public void onPlayCancel(@NotNull String requestKey) {
        // Empty keys are ignored for cancel and error but still forwarded for start, end and audio
        // progress.
        if (requestKey.length() > 0) {
            TtsEventListener l = listener;
            if (l != null) l.onCancel(requestKey);
        }
    }

    @Override
    public void onPlayError(@NotNull String requestKey) {
        if (requestKey.length() > 0) {
            TtsEventListener l = listener;
            if (l != null) l.onError(requestKey, ErrorCode.ENGINE_RUNTIME_ERROR.code);
        }
    }

    @Override
    public void onAudioData(@NotNull String requestKey, @NotNull byte[] chunk, int length) {
        TtsEventListener l = listener;
        if (l != null) l.onSpeechProgressChanged(requestKey, chunk, length);
    }

    @Override
    public void onPlayerStateChanged(@NotNull PlayerState newState) {
        // The state is stored before stateListener is notified, so a listener that reads
        // playerState sees the new value.
        playerState = newState;
        NaviOverlayHelper l = stateListener;
        if (l != null) l.onPlayerStateChanged(playerState);
    }

    // =======================================================================
    //  TtsDataListener -- streaming synthesis callback
    // =======================================================================

    /**
     * Marker chunks signal the start and the end of a synthesis; any other
     * chunk carries audio data.
     */
    @Override
    public int onData(@NotNull String requestKey, @NotNull byte[] data) {
        // Returns -1 once released and 0 for every handled chunk.
        if (checkReleased()) return -1;

        // Checks run in order against the start, complete and final marker constants; a chunk
        // matching none of them is treated as audio.
        if (HttpClientHolder.INSTANCE.startsWith(data, ServiceUrls.SYNTH_START_MARKER)) {
            TtsEventListener l = listener;
            if (l != null) l.onSynthStart(requestKey);
        } else if (HttpClientHolder.INSTANCE.startsWith(
                data, ServiceUrls.SYNTH_COMPLETE_MARKER
        )) {
            TtsEventListener l = listener;
            // The boolean tells the listener which marker arrived: false for the complete marker,
            // true for the final one.
            if (l != null) l.onSynthComplete(requestKey, false);
            TTSInitConfig c = config;
            // In auto-speak mode the player is disconnected once synthesis ends.
            if (c != null && c.isAutoSpeak() && audioPlayer != null) {
                audioPlayer.disconnect();
            }
        } else if (HttpClientHolder.INSTANCE.startsWith(
                data, ServiceUrls.SYNTH_FINAL_MARKER
        )) {
            TtsEventListener l = listener;
            if (l != null) l.onSynthComplete(requestKey, true);
            TTSInitConfig c = config;
            if (c != null && c.isAutoSpeak() && audioPlayer != null) {
                audioPlayer.disconnect();
            }
        } else {
            TTSInitConfig c = config;
            boolean autoSpeak = c != null && c.isAutoSpeak();
            // With auto-speak on, chunks go to the player, and playback events come back through
            // the PlayerListener methods above. With it off, the raw chunks go to
            // onAudioAvailable.
            if (autoSpeak) {
                ApiChannel player = audioPlayer;
                if (player != null) player.putData(requestKey, data);
            } else {
                TtsEventListener l = listener;
                if (l != null) l.onAudioAvailable(requestKey, data);
            }
        }
        return 0;
    }

    // =======================================================================
    //  Public API
    // =======================================================================

    public abstract boolean isModelAvailable(@NotNull String language);

    public abstract void prepare(@NotNull SdkPrepareCallback listener);

    public abstract void downloadResource(@NotNull String language, @NotNull DownloadCallback listener);

    public abstract void loadModel(@NotNull ModelCallback listener);
    public abstract void selectVoice(@NotNull String path, @NotNull String type);

    public void init(@NotNull InitCallback listener) {
        // One core and one max thread with an unbounded queue, so submitted tasks run one at a
        // time in submission order on threads named TTS-Synth.
        executor = new ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                AbstractTtsEngine::newSynthThread
        );

        TTSInitConfig c = config;
        boolean autoSpeak = c != null && c.isAutoSpeak();
        if (autoSpeak) {
            // The rate is 16000 when the resource name equals SPEECH_16K_RESOURCE, otherwise
            // 24000; a null resource name also gives 24000.
            int sampleRate = ServiceUrls.SPEECH_16K_RESOURCE.equals(
                    c.getResourceName()
            ) ? 16000 : 24000;
            ApiChannel player = new StreamingTtsAudioPlayer(
                    sampleRate,
                    4,
                    2
            );
            audioPlayer = player;
            // Registers this engine so player callbacks reach the PlayerListener methods.
            player.setListener(this);
        }
    }

    /**
     * Cancels every pending task and notifies the listener per key. Runs only
     * once until {@link #reset()} is called.
     */
    public void cancelAll() {
        // Only the call that flips the flag from false to true proceeds; further calls return
        // until reset.
        if (!cancelled.compareAndSet(false, true)) {
            return;
        }
        if (audioPlayer != null) {
            audioPlayer.connect();
        }
        List<Map.Entry<String, List<Future<?>>>> snapshot;
        // Copies keys and future lists and clears the map under the lock, so cancelling and
        // listener callbacks run outside it and submitTask is not blocked by listener code.
        synchronized (lock) {
            Set<Map.Entry<String, List<Future<?>>>> entries = taskMap.entrySet();
            snapshot = new ArrayList<>(entries.size());
            for (Map.Entry<String, List<Future<?>>> entry : entries) {
                snapshot.add(
                    new AbstractMap.SimpleEntry<String, List<Future<?>>>(
                        entry.getKey(),
                        new ArrayList<Future<?>>(entry.getValue())
                    )
                );
            }
            taskMap.clear();
        }
        for (Map.Entry<String, List<Future<?>>> pair : snapshot) {
            String key = pair.getKey();
            for (Future<?> future : pair.getValue()) {
                // cancel(true) also interrupts a task that is already running.
                future.cancel(true);
            }
            TtsEventListener l = listener;
            // onCancel fires once per key, even when all of that key's futures had already
            // finished.
            if (l != null) l.onCancel(key);
        }

    }

    /**
     * Flushes queued player data, then reopens cancelAll for the next cancellation.
     */
    public final void reset() {
        ApiChannel player = audioPlayer;
        if (player != null) {
            player.flush();
        }
        cancelled.set(false);
    }

    /**
     * Terminate the engine and all background threads.
     */
    public void release() {
        if (checkReleased()) return;
        released = true;
        // The released flag is set before any cleanup, so onData and later release calls see it
        // immediately.
        synthesizing = false;

        ApiChannel player = audioPlayer;
        if (player != null) {
            player.release();
        }
        synchronized (lock) {
            taskMap.clear();
        }
        // Stops new work, waits up to 3000 ms for queued tasks, then forces shutdown with
        // interrupts.
        ThreadPoolExecutor localExecutor = executor;
        if (localExecutor != null && !localExecutor.isShutdown()) {
            localExecutor.shutdown();
            try {
                if (!localExecutor.awaitTermination(3000, TimeUnit.MILLISECONDS)) {
                    localExecutor.shutdownNow();
                } else {
                    System.out.println("ThreadPool gracefully terminated");
                }
                // Cleared only when the wait was not interrupted; on interrupt the reference
                // stays, already shut down.
                executor = null;
            } catch (InterruptedException e) {
                // Interrupted while waiting; the executor reference is kept
            }
        }
    }

    /**
     * Thread factory for the synthesis executor.
     */
    public static final Thread newSynthThread(Runnable runnable) {
        return new Thread(runnable, "TTS-Synth");
    }

    /**
     * Predicate used by removeIf in submitTask.
     */
    public static final boolean isTaskDone(Future<?> it) {
        return it.isDone();
    }
}
