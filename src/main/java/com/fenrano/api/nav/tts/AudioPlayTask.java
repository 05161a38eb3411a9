/*
 * Base for voice tasks that play through an AudioPlayer, which is built with this task's segment
 * listener so that segment outcomes flow back into the task. When a segment ends or fails for byte
 * or file data, the listener queues main-thread notices for the end of voice data, preceded by an
 * error on failure. It then passes the result code to mCatchResultListener on the calling thread.
 * Both cancel paths queue an interrupt notice, stop the player and then run the parent's cancel
 * logic.
 */
package com.fenrano.api.nav.tts;

import android.content.Context;

import com.fenrano.api.MainThreadUtils;
import com.fenrano.api.nav.utils.MR2Log;

/**
 * 文件播放语音实现类
 */
public abstract class AudioPlayTask extends CommonPlayTask {

    public AudioPlayer mAudioPlayer;

    /**
     * Posted through postVoiceDataStart, so the listener learns on the main thread that voice data
     * began (true).
     */
    public final Runnable mOnVoiceDataStart = new Runnable() {
        @Override
        public void run() {
            if (mPlayStateListener != null) {
                mPlayStateListener.onVoicePlayStateChanged(true);
            }
        }
    };

    /**
     * Posted through postVoiceDataEnd; reports false, meaning voice data stopped, and skips the
     * call when no listener was given.
     */
    public final Runnable mOnVoiceDataEnd = new Runnable() {
        @Override
        public void run() {
            if (mPlayStateListener != null) {
                mPlayStateListener.onVoicePlayStateChanged(false);
            }
        }
    };

    public final SegmentCompleteListener mSegmentCompleteListener =
            new SegmentCompleteListener() {
                @Override
                public void onSegmentComplete(int result) {
                    MR2Log.i("TaskPool", "audio：onSegmentComplete" + this);
                    // Only byte and file data post the end notice. Other data types, such as
                    // lists, go straight to the result report.
                    PlayData.DataType type = mData.getType();
                    if (type == PlayData.DataType.DATA_TYPE_BYTE || type == PlayData.DataType.DATA_TYPE_FILE) {
                        postVoiceDataEnd();
                    }
                    // The result listener is called directly, not through MainThreadUtils.
                    mCatchResultListener.onResult(result);
                }

                @Override
                public void onSegmentError(int result) {
                    MR2Log.i("TaskPool", "audio：onSegmentError" + this);
                    PlayData.DataType type = mData.getType();
                    // The error notice is queued before the end notice, so the main thread sees
                    // the error first.
                    if (type == PlayData.DataType.DATA_TYPE_BYTE || type == PlayData.DataType.DATA_TYPE_FILE) {
                        postPlayError();
                        postVoiceDataEnd();
                    }
                    mCatchResultListener.onResult(result);
                }
            };

    public AudioPlayTask(Context context, Priority priority, PlayData data,
                  PlayStateListener iTaskStateListener, String eventId, String businessType,
                  String extInfo) {
        super(context, priority, data, iTaskStateListener, eventId, businessType, extInfo);
        mAudioPlayer = new AudioPlayer(mSegmentCompleteListener);
    }

    @Override
    public void cancel() {
        // Anything thrown while posting or stopping is swallowed so that super.cancel still runs.
        try {
            postPlayInterrupt();
            if (null != mAudioPlayer) {
                mAudioPlayer.stop();
            }
        } catch (Throwable e) {

        }
        MR2Log.i("TaskPool", "audio cancel");
        super.cancel();
    }

    @Override
    public void cancelByOther(int pushSource, String eventId, String businessType) {
        // Same guard as cancel, so super.cancelByOther always gets the source, event id and
        // business type.
        try {
            postPlayInterrupt();
            if (null != mAudioPlayer) {
                mAudioPlayer.stop();
            }
        } catch (Throwable e) {

        }
        MR2Log.i("TaskPool", "audio cancel by other");
        super.cancelByOther(pushSource, eventId, businessType);
    }

    @Override
    public boolean isInnerAsyncCall() {
        return true;
    }

    public void postVoiceDataEnd() {
        MainThreadUtils.postToMainThread(mOnVoiceDataEnd);
    }

    public void postVoiceDataStart() {
        MainThreadUtils.postToMainThread(mOnVoiceDataStart);
    }

}
