// Stand-in for the DMap navigation SDK's TTS task priority (not in the repository): the levels its callers name.
package com.fenrano.api.nav.tts;

public enum Priority {
    INVALID(-1),
    NAVI(1);

    private final int value;

    Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
