// Stand-in for the DMap navigation SDK's TTS task result holder (not in the repository): the listener a task reports its result to.
package com.fenrano.api.nav.tts;

public final class Result {
    private Result() {
    }

    public interface Listener<T> {
        void onResult(T result);
    }
}
