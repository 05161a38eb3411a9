/*
 * Shared base for voice play tasks. It keeps the play data, context, priority, listener and
 * identifying strings, and turns lifecycle events into listener callbacks. Each post method queues
 * one prebuilt Runnable on the main thread. That Runnable calls the matching PlayStateListener
 * method with this task's hashCode() as the id, and does nothing when no listener was given.
 * isFilterPlayData compares data types so that a task can tell whether other play data is of the
 * same kind as its own.
 */
package com.fenrano.api.nav.tts;

import android.content.Context;
import android.text.TextUtils;

import com.fenrano.api.MainThreadUtils;

/**
 * 文件播放语音对应数据类型定义类
 */

public abstract class CommonPlayTask extends Task<PlayData, Integer> {
    /**
     * Starting value of mTimeSpeedParam, which stays public and can be changed per task.
     */
    public static final float DEFAULT_SPEED = 0.6f;
    public final PlayData mData;
    public final Context mContext;
    public float     mTimeSpeedParam     = DEFAULT_SPEED;
    public final PlayStateListener mPlayStateListener;

    /**
     * Each callback Runnable is created once per task and reused on every post, so repeated posts
     * send the same id.
     */
    public final Runnable mPlayStart = new Runnable() {
        @Override
        public void run() {
            if (mPlayStateListener != null) {
                mPlayStateListener.onPlayStart(CommonPlayTask.this.hashCode());
            }
        }
    };

    public final Runnable mPlayComplete = new Runnable() {
        @Override
        public void run() {
            if (mPlayStateListener != null) {
                mPlayStateListener.onPlayComplete(CommonPlayTask.this.hashCode());
            }
        }
    };

    public final Runnable mPlayInterruptted = new Runnable() {
        @Override
        public void run() {
            if (mPlayStateListener != null) {
                mPlayStateListener.onPlayInterrupt(CommonPlayTask.this.hashCode());
            }
        }
    };

    public final Runnable mPlayError = new Runnable() {
        @Override
        public void run() {
            if (mPlayStateListener != null) {
                mPlayStateListener.onPlayError(CommonPlayTask.this.hashCode());
            }
        }
    };

    public final Runnable mPlayBeThrow = new Runnable() {
        @Override
        public void run() {
            if (mPlayStateListener != null) {
                mPlayStateListener.onPlayBeThrow(CommonPlayTask.this.hashCode());
            }
        }
    };

    /**
     * 内部片段播放完成监听
     */
    public interface SegmentCompleteListener {

        /**
         * 片段播放完成
         *
         * @param result 结果
         */
        void onSegmentComplete(int result);

        /**
         * 片段播放异常
         *
         * @param result 结果
         */
        void onSegmentError(int result);
    }

    /**
     * 构造函数
     *
     * @param context             上下文
     * @param task                PlayData
     * @param iTaskStateListener  监听
     * @param priority            播放权限
     * @param eventId             eventId
     * @param businessType        businessType
     * @param extInfo             extInfo
     */
    public CommonPlayTask(Context context, Priority priority, PlayData task,
                          PlayStateListener iTaskStateListener, String eventId, String businessType,
                          String extInfo) {
        // Null play data makes the task's priority INVALID whatever priority was passed, and
        // leaves mData null.
        if (task != null) {
            this.mPriority = priority;
            this.mData = task;
        } else {
            this.mPriority = Priority.INVALID;
            this.mData = null;
        }
        this.mContext = context;
        this.mPlayStateListener = iTaskStateListener;
        this.mEventId = eventId;
        // Runs after mData is assigned, so null play data gives an empty voice id instead of a
        // call on null.
        mVoiceId = mData != null ? mData.getVoiceId() : "";
        this.mBusinessType = businessType;
        this.mExtInfo = extInfo;
    }

    @Override
    public String getText() {
        // Returns an empty string, never null, when there is no data or its text is empty.
        if (mData != null && !TextUtils.isEmpty(mData.getText())) {
            return mData.getText();
        }
        return "";
    }


    /**
     * The post methods are final and queue the same shared Runnable on MainThreadUtils each time,
     * so subclasses cannot change how callbacks are dispatched.
     */
    @Override
    public final void postPlayBeThrow() {
        MainThreadUtils.postToMainThread(mPlayBeThrow);
    }

    @Override
    public final void postPlayComplete() {
        MainThreadUtils.postToMainThread(mPlayComplete);
    }

    public final void postPlayError() {
        MainThreadUtils.postToMainThread(mPlayError);
    }

    public final void postPlayInterrupt() {
        MainThreadUtils.postToMainThread(mPlayInterruptted);
    }

    @Override
    public final void postPlayStart() {
        MainThreadUtils.postToMainThread(mPlayStart);
    }

    @Override
    public boolean isFilterPlayData(PlayData taskData) {
        // With no data of its own, the task reports a match for any incoming data.
        if (mData == null) {
            return true;
        }
        // For list data the first element's type stands for the whole list, and a null or empty
        // list matches anything. Example: if the first element is DATA_TYPE_FILE, a taskData of
        // DATA_TYPE_FILE gives true and one of DATA_TYPE_BYTE gives false. taskData is
        // dereferenced here and below, so it must be non-null.
        if (mData.getType() == PlayData.DataType.DATA_TYPE_LIST) {
            if (mData.getmList() != null && !mData.getmList().isEmpty()) {
                return (mData.getmList().get(0)).getType() == taskData.getType();
            } else {
                return true;
            }
        } else {
            // Non-list data matches only on an exact type equality.
            return mData.getType() == taskData.getType();
        }
    }
}
