/*
 * Plays the audio identified by the PlayData's raw id through the inherited audio player, for
 * raw-type list entries.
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
 * description: 播放raw的task
 */
public class RawPlayTask extends AudioPlayTask {

    public RawPlayTask(Context context, Priority priority, PlayData data, PlayStateListener listener, String text, String mccId, String productId) {
        super(context, priority, data, listener, text, mccId, productId);

    }

    public RawPlayTask(Context context, Priority priority, PlayData data, PlayStateListener listener) {
        this(context, priority, data, listener, "", "", "");
    }

    @Override
    public Integer onExecute(Result.Listener<Integer> listener) throws Exception {
        MR2Log.i("TaskPool","RawPlayTask");
        // With a null player, the task neither posts the start nor plays, but it still returns its
        // hash code as its result id, like the other player-backed tasks.
        if(mAudioPlayer!=null){
            postVoiceDataStart();
            mAudioPlayer.play(mContext,mData.getRawId());
        }
        return this.hashCode();
    }
}
