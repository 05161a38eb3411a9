/*
 * Plays an audio file from the PlayData through the inherited audio player, as the leaf task
 * ListPlayTask creates for file-type entries.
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
public class FilePlayTask extends AudioPlayTask {

    public FilePlayTask(Context context, Priority priority, PlayData data, PlayStateListener listener, String text, String mccId, String productId) {
        super(context, priority, data, listener, text, mccId, productId);

    }
    public FilePlayTask(Context context, Priority priority, PlayData data, PlayStateListener listener) {
        this(context, priority, data, listener, "", "", "");
    }

    @Override
    public Integer onExecute(Result.Listener<Integer> listener) throws Exception {
        MR2Log.i("TaskPool","FilePlayTask");
        // A null player skips both the start post and playback, and the hash code is still
        // returned.
        if(mAudioPlayer!=null){
            postVoiceDataStart();
            // The player receives the file's absolute path as a string, so mData.getFile() must be
            // non-null by the time this runs.
            mAudioPlayer.play(mContext,mData.getFile().getAbsolutePath());
        }
        return this.hashCode();
    }
}
