/*
 * Queues text-to-speech tasks by priority and hands them to one dispatcher thread that reads the
 * same queue. add checks that the pool is running and the priority is valid, numbers the task,
 * then passes it to dispatch. dispatch compares the new task's priority with the task now running
 * and uses STATE_ARRAY to interrupt that task, queue the new one, or drop it. It also sets a
 * timeout from the text length. The cancel methods act on the running task first and on queued
 * tasks only if that one did not match. start and stop replace the dispatcher and reset the queue
 * and numbering together.
 */
package com.fenrano.api.nav.tts;

import com.fenrano.api.TaskPoolThread;
import com.fenrano.api.nav.tts.task.TextPlayTask;
import com.fenrano.api.nav.utils.MR2Log;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskPool {
  public static final TaskPool INSTANCE = new TaskPool();
  /**
   * 状态表：行 0 优先级相同，行 1 新任务优先级更高，行 2 新任务优先级更低；列为新任务优先级；
   * 值 1 打断当前任务并入队，0 入队，-1 丢弃
   */
  public static final int[][] STATE_ARRAY = new int[][]{
      {1, 0, 1, 0, 0},
      {1, 1, 1, 0, 1},
      {-1, 0, -1, 0, 0},
  };
  public static final int MAX_WAIT_TIME = 30 * 1000;
  public static final int MILLISECOND = 1000;
  /**
   * Seconds of timeout allowed per character of text; it is static and mutable, so a change
   * affects every later dispatch.
   */
  public static float sTimeSpeedParam=0.6f;
  public static final float DEFAULT_SPEED=0.6f;
  /**
   * 待分配 id 序列号
   */
  public final AtomicInteger mSequenceGenerator = new AtomicInteger();
  /**
   * 未完成队列（按照优先级排序）
   */
  public final PriorityBlockingQueue<Task<?, ?>> mPendingQueue;
  /**
   * 分发任务的线程
   */
  public TaskPoolThread mDispatcher;
  /**
   * 线程状态
   */
  public boolean mIsRunning = false;

  public TaskPool() {
    mPendingQueue = new PriorityBlockingQueue<>();
    start();
  }

  /**
   * 获取实例
   *
   * @return TaskPool
   */
  public static TaskPool getInstance() {
    return INSTANCE;
  }

  public static boolean objEquals(Object o1, Object o2) {
    return o1 == o2 || (o1 != null && o1.equals(o2));
  }

  private int getSequenceNumber() {
    return mSequenceGenerator.incrementAndGet();
  }

  /**
   * 添加任务
   *
   * @param request 加入的任务，进入线程池
   * @param <I>     输入
   * @param <O>     输出
   * @return 传入的任务
   */
  public <I, O> Task<I, O> add(Task<I, O> request) {
    MR2Log.i("TaskPool", " add task" + request);
    // Any of the three early returns gives null and leaves the task with no pool and no sequence.
    if (request == null) {
      return null;
    }
    if (!mIsRunning) {
      //线程未运行
      return null;
    }
    if (request.getPriority().getValue() == Priority.INVALID.getValue()) {
      //不是有效的优先级，返回为null
      return null;
    }
    request.setTaskPool(this);
    // Sequence numbers count up from 1 and restart after each stop, because stop sets the
    // generator back to 0.
    request.setSequence(getSequenceNumber());
    return dispatch(request);
  }

  /**
   * 取消任务
   *
   * @param filter 过滤器，null 时不取消
   */
  public void cancel(final RequestFilter filter) {
    synchronized (mPendingQueue) {
      // A null filter cancels nothing. If the running task matches, only that task is cancelled
      // and the queued tasks are not checked.
      if (filter == null || cancelCurrentTask(filter)) {
        //取消成功，不继续了
        return;
      }
      for (Task<?, ?> request : mPendingQueue) {
        if (filter.apply(request)) {
          request.cancel();
        }
      }

    }
  }

  /**
   * 直接停止就好了
   */
  public void cancelAll() {
    MR2Log.i("TaskPool", "stop all task");
    // The queue is cleared both before and after the current task is cancelled, so tasks added
    // during that cancel are dropped too.
    mPendingQueue.clear();
    cancelCurrentTask(null);
    mPendingQueue.clear();
    MR2Log.i("TaskPool", "stop all task --end");
  }

  /**
   * 停止滞留清空
   */
  public void cancelOtherAndNow() {
    MR2Log.i("TaskPool", "stop all task");
    mPendingQueue.clear();
    cancelCurrentTask(null);
    mPendingQueue.clear();
    MR2Log.i("TaskPool", "stop all task --end");
  }

  public void cancelByTag(final Object tag) {
    MR2Log.i("TaskPool", "stop by tag" + tag);
    cancel(new RequestFilter() {
      @Override
      public boolean apply(Task<?, ?> request) {
        // The tag is matched against each task's hashCode, which is the id TtsHelper returns, so a
        // boxed Integer id equal to that hashCode matches. A null tag matches nothing.
        return tag != null && objEquals(tag, request.hashCode());
      }
    });
  }

  /***
   * 当前是否是导航任务
   * @return
   */
  public boolean isCurrentNaviTask() {
    if (mDispatcher != null) {
      Task<?, ?> task = mDispatcher.getCurrentTask();
      if (task != null) {
        return task.getPriority() == Priority.NAVI && task.isExecuting();
      }
    }
    return false;
  }

  /**
   * 停止当前导航任务
   */
  public void cancelNavi() {
    cancelCurrentTask(new RequestFilter() {
      @Override
      public boolean apply(Task<?, ?> request) {
        return request.isExecuting() && request.mPriority == Priority.NAVI;
      }
    });

  }

  /**
   * 获取所有当前任务
   *
   * @return 任务列表
   */
  public List<Task<?, ?>> getTasks() {
    return getTasks(new RequestFilter() {
      @Override
      public boolean apply(Task<?, ?> request) {
        return true;
      }
    });
  }

  /**
   * tag列表
   *
   * @param tag 任务tag
   * @return 对应tag列表
   */
  public List<Task<?, ?>> getTasksByTag(final Object tag) {
    return getTasks(new RequestFilter() {
      @Override
      public boolean apply(Task<?, ?> request) {
        // Only queued tasks are searched here, because getTasks does not look at the dispatcher's
        // current task.
        return objEquals(request.hashCode(), tag);
      }
    });
  }

  private boolean cancelCurrentTask(RequestFilter filter) {
    if (mDispatcher != null) {
      Task<?, ?> currentTask = mDispatcher.getCurrentTask();
      // A null filter matches any running task.
      if (currentTask != null && (filter == null || filter.apply(currentTask))) {
        currentTask.cancel();
        return true;
      }
    }
    return false;
  }

  /**
   * 收集所有的task
   *
   * @param filter 过滤器
   * @return 所有task
   */
  public List<Task<?, ?>> getTasks(RequestFilter filter) {
    List<Task<?, ?>> result = new LinkedList<>();
    synchronized (mPendingQueue) {
      // Iteration is synchronized on the queue, the same lock cancel holds.
      // PriorityBlockingQueue's iterator does not return tasks in priority order.
      for (Task<?, ?> request : mPendingQueue) {
        if (filter.apply(request)) {
          result.add(request);
        }
      }
    }
    return result;
  }

  private <I, O> Task<I, O> dispatch(final Task<I, O> task) {
    int state = 0;//默认状态：入队
    final Task<?, ?> currentTask = mDispatcher.getCurrentTask();
    if (currentTask != null) {
      final Priority taskPriority = task.getPriority();
      final Priority currentTaskPriority = (currentTask.getPriority());
      int priorityFrom = 0;
      // Example: the current value is 2. A new task with value 3 takes row 1, so STATE_ARRAY[1][3]
      // = 0 and it is queued. A new task with value 2 takes row 0, so [0][2] = 1 and the current
      // task is interrupted. A new task with value 0 takes row 2, so [2][0] = -1 and it is
      // dropped.
      if (taskPriority.getValue() > currentTaskPriority.getValue()) {
        priorityFrom = 1;
      } else if (taskPriority.getValue() == currentTaskPriority.getValue()) {
        priorityFrom = 0;
      } else {
        priorityFrom = 2;
      }
      state = STATE_ARRAY[priorityFrom][task.getPriority().getValue()];
      MR2Log.i("TaskPool", "TaskPool currentTaskPriority: " + currentTaskPriority + ", taskPriority:" + taskPriority + "，状态+" + state);
      if (state == 1) {
        //打断当前任务
        currentTask.cancelByOther(task.getPriority().getValue(), task.getExtInfo(), task.getText());
        //打断就直接入队
        mPendingQueue.add(task);
        MR2Log.i("TaskPool", " data break,current size:" + mPendingQueue.size());
      }
      if (state == -1) {
        //抛弃不管
        MR2Log.i("TaskPool", " data throw,current size:" + mPendingQueue.size());
        // A dropped task is still returned and still gets its timeout set below; it is just never
        // queued.
        task.postPlayBeThrow();
      }
    }
    // This branch also covers the case where nothing is running, because state keeps its initial
    // value 0.
    if (state == 0) {
      mPendingQueue.add(task);
      MR2Log.i("TaskPool", "data add queue,current size:" + mPendingQueue.size());
    }

    if (task instanceof TextPlayTask) {
      TextPlayTask textPlayTask = (TextPlayTask) task;
      String playText = textPlayTask.getText();
      //按文本长度计算超时时间
      double playSecond = playText != null ? Math.ceil(playText.length() * sTimeSpeedParam) : MAX_WAIT_TIME;
      task.setTimeout((long) (playSecond * MILLISECOND), TimeUnit.MILLISECONDS);
    }
    return task;
  }

  /**
   * 判断线程是否工作正常
   *
   * @return true 可以工作，false 线程挂了
   */
  public boolean checkThreadIsAlive() {
    // Only reports the state; the caller must call start to restart, as TtsHelper.play does.
    if (mDispatcher == null || !mDispatcher.isRunning()) {
      //重来一次
      MR2Log.i("TaskPool", "  restart thread");
      return false;
    }
    return true;
  }

  public synchronized void start() {
    //初始状态均false
    stop();
    MR2Log.i("TaskPool", " start thread");
    try {
      mDispatcher = new TaskPoolThread(mPendingQueue);
      mDispatcher.start();
      mIsRunning = true;
    } catch (Exception e) {
      // When startup fails, stop leaves mIsRunning false, so add rejects every task until a later
      // start succeeds.
      stop();
    }
  }

  public synchronized void stop() {
    mIsRunning = false;
    if (mDispatcher != null) {
      mDispatcher.quit();
    }
    mPendingQueue.clear();
    mSequenceGenerator.set(0);
    MR2Log.i("TaskPool", " stop thread");
  }

  public interface RequestFilter {
    boolean apply(Task<?, ?> task);
  }
}
