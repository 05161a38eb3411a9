/*
 * Plays the voice data held in the PlayData through the inherited audio player, as the leaf task
 * ListPlayTask builds for byte-type entries.
 */
package com.fenrano.api.nav.tts.task;

import android.content.Context;

import com.fenrano.api.nav.tts.AudioPlayTask;
import com.fenrano.api.nav.tts.PlayData;
import com.fenrano.api.nav.tts.PlayStateListener;
import com.fenrano.api.nav.tts.Priority;
import com.fenrano.api.nav.tts.Result;
import com.fenrano.api.nav.utils.MR2Log;

/**
 * description: 播放音频的task
 */
public class BytePlayTask extends AudioPlayTask {

    public BytePlayTask(Context context, Priority priority, PlayData data, PlayStateListener listener, String text, String mccId, String productId) {
        super(context, priority, data, listener, text, mccId, productId);
    }

    public BytePlayTask(Context context, Priority priority, PlayData data, PlayStateListener listener) {
        this(context, priority, data, listener, "", "", "");
    }
    @Override
    public Integer onExecute(Result.Listener<Integer> listener) throws Exception {
        MR2Log.i("TaskPool","BytePlayTask");
        // With a null player, nothing is posted or played, but the task still returns its hash
        // code as its result id. postVoiceDataStart always runs before play begins.
        if(mAudioPlayer!=null){
            postVoiceDataStart();
            mAudioPlayer.play(mContext,mData.getVoice());
        }
        return this.hashCode();
    }
}
