/*
 * Plays several PlayData entries one after another as a single queued task. The constructor turns
 * each entry into a leaf task according to its type, and all of them share one
 * ListPlayStateListener that wraps the caller's listener. onExecute runs the leaf tasks in list
 * order on the calling thread and records the running one in mCurrentTask, so cancel,
 * cancelByOther and ifNotifyThreadOnCancel can forward to it. mCancelLock keeps the cancel flag
 * and mCurrentTask consistent between the executing thread and a cancelling thread.
 */
package com.fenrano.api.nav.tts.task;

import android.content.Context;

import com.fenrano.api.nav.tts.CommonPlayTask;
import com.fenrano.api.nav.tts.ListPlayStateListener;
import com.fenrano.api.nav.tts.PlayData;
import com.fenrano.api.nav.tts.PlayStateListener;
import com.fenrano.api.nav.tts.Priority;
import com.fenrano.api.nav.tts.Result;
import com.fenrano.api.nav.tts.Task;
import com.fenrano.api.nav.utils.MR2Log;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 处理播放多个音频的任务
 */
public class ListPlayTask extends CommonPlayTask{

    /**
     * Leaf tasks in play order. Entries of unknown type are left out, so this list can be shorter
     * than data.getmList().
     */
    public List<Task> mTaskList = new ArrayList<>();
    /**
     * Volatile so that cancelByOther, which does not take mCancelLock, still sees the latest task
     * set by onExecute.
     */
    public volatile Task mCurrentTask = null;
    private final Object mCancelLock = new Object();
    //构造函数内，根据data的具体类型生成对应的子任务
    public ListPlayTask(Context context, Priority priority, PlayData data, PlayStateListener listener, String text, String mccId, String productId) {
        super(context, priority, data, listener, text, mccId, productId);
        PlayStateListener joinListener = new ListPlayStateListener(listener);
        List<PlayData> dataList = data.getmList();
        for(PlayData temp: dataList){
            CommonPlayTask task = createTaskByData(context, priority, temp, joinListener, text, mccId, productId);
            if(task!=null){
                mTaskList.add(task);
            }
        }
    }

    public ListPlayTask(Context context, Priority priority, PlayData data, PlayStateListener listener) {
        this(context,priority,data,listener,"","","");
    }

    /**
     * Maps the entry's type to a leaf task. Any type other than text, byte, raw or file yields
     * null, and the constructor skips it.
     */
    private CommonPlayTask createTaskByData(Context context, Priority priority, PlayData data, PlayStateListener listener, String text, String mccId, String productId) {
        if(data.getType()==PlayData.DataType.DATA_TYPE_TXT){
            return new TextPlayTask(context,priority,data,listener,text,mccId,productId);
        }

        if(data.getType()==PlayData.DataType.DATA_TYPE_BYTE){
            return new BytePlayTask(context,priority,data,listener,text,mccId,productId);
        }
        if(data.getType()==PlayData.DataType.DATA_TYPE_RAW){
            return new RawPlayTask(context,priority,data,listener,text,mccId,productId);
        }
        if(data.getType()==PlayData.DataType.DATA_TYPE_FILE){
            return new FilePlayTask(context,priority, data, listener,text, mccId, productId);
        }
        return null;
    }

    @Override
    public void cancel() {
        MR2Log.i("TaskPool","list play cancel");
        // Setting the flag and reading mCurrentTask under the same lock means a task about to
        // start either sees the cancel and is skipped, or is already in mCurrentTask and gets
        // cancelled here.
        synchronized (mCancelLock) {
            super.cancel();
            if(mCurrentTask!=null){
                mCurrentTask.cancel();
            }
        }
    }

    @Override
    public void cancelByOther(int priority, String text, String mccId) {
        MR2Log.i("TaskPool","list play cancel by other");
        super.cancelByOther(priority, text, mccId);
        if(mCurrentTask!=null){
            mCurrentTask.cancelByOther(priority,text,mccId);
        }
    }

    @Override
    public boolean isInnerAsyncCall() {
        return false;
    }

    @Override
    public boolean ifNotifyThreadOnCancel() {
        //没有正在执行的task时，外层执行callback
        if(mCurrentTask!=null){
            return mCurrentTask.ifNotifyThreadOnCancel();
        }
        return true;
    }

    @Override
    public String getText() {
        // Reports the first leaf task's text. An empty list falls back to the text passed to the
        // constructor.
        if(mTaskList!=null&&mTaskList.size()>0&&mTaskList.get(0)!=null){
            return mTaskList.get(0).getText();
        }
        return super.getText();
    }

    @Override
    public Integer onExecute(Result.Listener<Integer> listener) throws Exception {
        MR2Log.i("TaskPool","ListPlayTask  size"+(mTaskList!=null?mTaskList.size():0));
        for(Task playTask: mTaskList){
            boolean canceled;
            synchronized (mCancelLock) {
                canceled = mIsCanceled;
                if(!canceled){
                    mCurrentTask = playTask;
                }
            }
            if(!canceled){
                //这里阻塞
                try{
                    // An exception from one leaf is printed and swallowed so the remaining entries
                    // still play.
                    playTask.execute();
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }else{
                // Once cancelled, this entry and every later one are dropped and the loop ends.
                MR2Log.i("TaskPool","ListPlayTask  canceled  throw data");
                break;
            }
        }
        return this.hashCode();
    }
}
