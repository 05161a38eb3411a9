package com.fenrano.api.nav.tts;

import android.content.Context;

import com.fenrano.api.StringUtils2;
import com.fenrano.api.nav.tts.task.ListPlayTask;
import com.fenrano.api.nav.tts.task.TextPlayTask;

import java.util.List;

/**
 * 语音播报对外接口
 */
public class TtsHelper {

  public static final String TAG = "TtsHelper";

  /***
   * 初始化
   * @param context
   */
  public static void initEngine(Context context) {
    VoiceSynthesizerHelper.getInstance().initEngine(context);
  }

  /**
   * 播放导航任务
   *
   * @param context Context
   * @param text    文本
   * @return play task id
   */
  public static int play(Context context, String text) {
    return play(context, text, Priority.NAVI);
  }

  /**
   * 播放任务
   *
   * @param context  Context
   * @param text     文本
   * @param priority priority
   * @return play task taskId
   */
  public static int play(Context context, String text, Priority priority) {
    // Empty or null text returns -1 without creating a task.
    if (!StringUtils2.isEmpty(text)) {
      return play(new TextPlayTask(context, priority, new PlayData(text), null));
    }
    return -1;
  }

  /***
   * 播放单个任务
   * @param task
   * @return
   */
  public static int play(CommonPlayTask task) {
    // Restarting calls TaskPool.start, which clears any tasks already queued.
    if (!TaskPool.getInstance().checkThreadIsAlive()) {
      //线程不可用，再次启动
      TaskPool.getInstance().start();
    }
    // add can reject the task and return null, but the hashCode below is returned either way.
    TaskPool.getInstance().add(task);
    // The id is the task's hashCode. stop(id) cancels by comparing against this value, so both
    // sides must keep using hashCode.
    return task.hashCode();
  }

  /**
   * 导航定制化播放任务
   *
   * @param context       Context
   * @param listData      文本列表
   * @param playCallback  播放回调
   * @param versionNumber 数据版本
   * @param packageID     packageID
   * @param priority      播放优先级
   * @return play task taskId
   */

  public static int playNaviList(Context context, List<PlayData> listData, PlayStateListener playCallback, String versionNumber, String packageID, Priority priority) {
    if (listData == null || listData.isEmpty()) {
      return -1;
    }
    final ListPlayTask playTask = new ListPlayTask(context, priority, new PlayData(listData, packageID), playCallback, versionNumber, "2", "");
    play(playTask);
    return playTask.hashCode();
  }

  /**
   * 导航定制化播放任务
   *
   * @param context       Context
   * @param listData      文本列表
   * @param playCallback  播放回调
   * @param versionNumber 数据版本
   * @param packageID     packageID
   * @return play task taskId
   */

  public static int playNaviList(Context context, List<PlayData> listData, PlayStateListener playCallback, String versionNumber, String packageID) {
    if (listData == null || listData.isEmpty()) {
      return -1;
    }
    final ListPlayTask playTask = new ListPlayTask(context, Priority.NAVI, new PlayData(listData, packageID), playCallback, versionNumber, "2", "");
    play(playTask);
    return playTask.hashCode();
  }

  /**
   * 播放列表
   *
   * @param context      Context
   * @param listData     文本列表
   * @param priority     播放优先级
   * @param playCallback 播放回调
   * @return play task taskId
   */
  public static int playList(Context context, List<PlayData> listData, Priority priority, PlayStateListener playCallback) {
    if (listData == null || listData.isEmpty()) {
      return -1;
    }
    ListPlayTask listPlayTask = new ListPlayTask(context, priority, new PlayData(listData), playCallback);
    TtsHelper.play(listPlayTask);
    return listPlayTask.hashCode();
  }

  public static void stop(int id) {
    // Cancels the current task if it matches the id. Otherwise it marks matching queued tasks as
    // cancelled.
    TaskPool.getInstance().cancelByTag(id);
  }

  public static void stopAll() {
    TaskPool.getInstance().cancelAll();
  }

  public static void stopAllByOtherAndNow() {
    TaskPool.getInstance().cancelOtherAndNow();
  }

  /**
   * 停止导航播报
   */
  public static void stopNavi() {
    TaskPool.getInstance().cancelNavi();
  }

  /**
   * 导航是否正在播报
   *
   * @return 播报状态
   */

  public static boolean isNavTtsPlaying() {
    TaskPool taskPool = TaskPool.getInstance();
    // True only when the dispatcher's current task is an executing NAVI task and the engine also
    // reports playback.
    return taskPool.isCurrentNaviTask() && VoiceSynthesizerHelper.getInstance().isPlaying();
  }

  /**
   * 获取播报状态
   **/
  public static boolean isTtsPlaying() {
    return VoiceSynthesizerHelper.getInstance().isPlaying();
  }

  /**
   * 释放资源
   */
  public static void release() {
    try {
      // Any failure during release is swallowed, so callers never see it.
      VoiceSynthesizerHelper.getInstance().release();
    } catch (Throwable throwable) {
      //ignored exception
    }
  }
}
