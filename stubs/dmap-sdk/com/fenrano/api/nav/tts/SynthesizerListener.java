// Stand-in for the DMap navigation SDK's synthesizer listener (not in the repository): passes the engine's end of speech,
// cancel and error on to the task that spoke, under that task's id.
package com.fenrano.api.nav.tts;

public class SynthesizerListener {
    public final int taskId;
    public final SegmentCompleteListener listener;

    public SynthesizerListener(int taskId, SegmentCompleteListener listener) {
        this.taskId = taskId;
        this.listener = listener;
    }

    public void onSpeechFinish() {
        if (listener != null) {
            listener.onNewSegmentComplete(taskId);
        }
    }

    public void onCancel() {
        if (listener != null) {
            listener.onNewSegmentComplete(taskId);
        }
    }

    public void onError() {
        if (listener != null) {
            listener.onSegmentError(taskId);
        }
    }
}
