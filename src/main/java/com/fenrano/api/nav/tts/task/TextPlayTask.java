/*
 * Speaks the PlayData's text through the shared VoiceSynthesizerHelper, using this object's hash
 * code as the id for both playback and cancellation. Unlike the audio tasks, onExecute returns as
 * soon as synthesis is handed off and reports the outcome later through the listener callbacks,
 * which is why isInnerAsyncCall returns true.
 */
package com.fenrano.api.nav.tts.task;

import android.content.Context;

import com.fenrano.api.nav.tts.CommonPlayTask;
import com.fenrano.api.nav.tts.PlayData;
import com.fenrano.api.nav.tts.PlayStateListener;
import com.fenrano.api.nav.tts.Priority;
import com.fenrano.api.nav.tts.Result;
import com.fenrano.api.nav.tts.SegmentCompleteListener;
import com.fenrano.api.nav.tts.VoiceSynthesizerHelper;
import com.fenrano.api.nav.utils.MR2Log;

/**
 * description: 内容转音频的具体task
 */
public class TextPlayTask extends CommonPlayTask {
    public static final String TAG = "TextPlayTask";

    public TextPlayTask(Context context, Priority priority, PlayData data, PlayStateListener listener, String text, String mccId, String productId) {
        super(context, priority, data, listener, text, mccId, productId);
    }

    public TextPlayTask(Context context, Priority priority, PlayData data, PlayStateListener listener) {
        this(context,priority,data,listener,"","","");
    }

    @Override
    public void cancel() {
        // The flag is set before the synthesizer is stopped. Any exception from that stop or from
        // the interrupt post is ignored, so super.cancel always runs.
        mIsCanceled = true;
        int taskId = this.hashCode();
        try{
            VoiceSynthesizerHelper.getInstance().cancel(taskId);
            //取消发送后执行一次中断消息
            postPlayInterrupt();
        }catch (Exception e){
        }
        super.cancel();
    }


    @Override
    public void cancelByOther(int priority, String text, String mccId) {
        // Takes the same steps as cancel and ends in the superclass's cancelByOther.
        mIsCanceled = true;
        int taskId = this.hashCode();
        try{
            VoiceSynthesizerHelper.getInstance().cancel(taskId);
            //取消发送后执行一次中断消息
            postPlayInterrupt();
        }catch (Exception e){
        }
        super.cancelByOther(priority, text, mccId);
    }

    @Override
    public boolean isInnerAsyncCall() {
        return true;
    }

    /**
     * 取消后不需要用responseHandleThread
     */
    @Override
    public boolean ifNotifyThreadOnCancel() {
        return false;
    }

    @Override
    public Integer onExecute(final Result.Listener<Integer> listener) throws Exception {
        MR2Log.d(TAG,"onExecute "+mData.getText());
        // The last argument is the same hash code that cancel passes, which ties this playback to
        // its cancel calls.
        boolean innerResult = VoiceSynthesizerHelper.getInstance().play(mData.getText(), new com.fenrano.api.nav.tts.SegmentCompleteListener() {
            @Override
            public void onNewSegmentComplete(int retCode) {
                listener.onResult(retCode);
            }

            @Override
            public void onSegmentError(int retCode) {
                listener.onResult(retCode);
                postPlayError();
            }

            @Override
            public void onTTSPlayerError(int retCode) {
                listener.onResult(retCode);
                postPlayError();
            }
        }, this.hashCode());
        if(innerResult){//如果返回成功，直接等待onResult方法回调到上层
            return this.hashCode();
        }else{//直接结束
            // -1 signals that synthesis did not start, distinct from the hash-code id returned on
            // success.
            return -1;
        }
    }
}
