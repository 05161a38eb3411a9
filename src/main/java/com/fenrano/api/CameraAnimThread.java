/*
 * Runs a background thread that moves a map camera toward descriptors pulled from a
 * DescriptorSource, handing each computed state to an OnMapAutoCameraExecutor. Each pass of run
 * first passes a frame gate on frameLock (framePending). Then, under mLock, it either submits a
 * pending jump target as is, or drains due targets from the source, interpolates between
 * lastDescriptor and targetDescriptor by elapsed time, and submits that frame. Executor end
 * callbacks reopen the gate so the next pass can submit. When there is nothing to do, the thread
 * blocks on mLock until notifyFrame, pause or resumeAnimating wakes it. The constructor already
 * starts the thread.
 */
package com.fenrano.api;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.didi.hawaii.utils.HWSystem;
import com.didi.navi.core.auto.MapAutoCameraDescriptor;
import com.didi.navi.core.auto.OnMapAutoCameraExecutor;

/**
 * 地图相机动画线程
 */
public class CameraAnimThread extends Thread {

    /** 默认帧间隔（毫秒），对应约 60fps */
    public static final int DEFAULT_FRAME_INTERVAL = 16;
    /** 最大帧率上限 */
    public static final int MAX_FPS = 60;

    /** 帧间隔（毫秒） */
    public int frameInterval = DEFAULT_FRAME_INTERVAL;

    /** 目标相机描述符 */
    public MapAutoCameraDescriptor targetDescriptor;

    /** 上一个已执行的相机描述符 */
    public MapAutoCameraDescriptor lastDescriptor;

    /** 线程同步锁 */
    public Object mLock = new byte[0];

    /**
     * Loop condition for run: set by startAnimating before the thread starts, and cleared by
     * stopAnimating.
     */
    public boolean running;
    /**
     * Set by pause and cleared by resumeAnimating or clear; while true, run submits nothing and
     * blocks in waitForFrame.
     */
    public boolean paused;

    /**
     * Maps elapsed-time ratios to progress for angle, scale and center; the linear default returns
     * the ratio unchanged.
     */
    public Interpolator mInterpolator = new LinearInterpolator();

    /** 回调监听器 */
    public CameraStepListener listener;

    /** 上游描述符数据源 */
    public DescriptorSource source;
    /** 地图执行器 */
    public OnMapAutoCameraExecutor executor;

    /** 帧同步锁 */
    public Object frameLock = new byte[0];
    /** 是否有帧待处理（true 表示等待消费，false 表示可推出下一帧） */
    public boolean framePending = false;

    /**
     * The fields are assigned before startAnimating because the new thread reads source, executor
     * and listener as soon as it runs.
     */
    public CameraAnimThread(OnMapAutoCameraExecutor executor, DescriptorSource source, CameraStepListener listener) {
        this.executor = executor;
        this.source = source;
        this.listener = listener;
        startAnimating();
    }

    /**
     * 设置帧间隔（毫秒），间隔越短帧率越高。
     *
     * @param fps 目标帧率，范围 (0, MAX_FPS]
     */
    public void setFrameRate(int fps) {
        // Out-of-range values are ignored and the old interval is kept; integer division gives 30
        // fps -> 33 ms and 60 fps -> 16 ms.
        if (fps > 0 && fps <= MAX_FPS) {
            frameInterval = 1000 / fps;
        }
    }

    /**
     * 清空目标描述符，并重置播放状态。
     */
    public void clear() {
        // With both descriptors gone, the next target to arrive takes its start point from
        // executor.getContextParam.
        synchronized (mLock) {
            targetDescriptor = null;
            lastDescriptor = null;
            paused = false;
        }
    }

    /**
     * 判断动画是否正在播放。
     *
     * @return true 表示正在播放中
     */
    public boolean isAnimating() {
        return running && !paused;
    }

    /**
     * 判断动画是否已暂停。
     *
     * @return true 表示已暂停
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 启动动画线程。
     */
    public void startAnimating() {
        // running must be true before start, or run would see false and exit at once.
        running = true;
        start();
    }

    /**
     * 停止动画线程，并中断当前等待。
     */
    public void stopAnimating() {
        // interrupt cuts short a sleep or wait; the catch blocks only set the interrupt flag
        // again, and the loop then ends on the running check.
        running = false;
        interrupt();
    }

    /**
     * 判断线程是否正在运行。
     *
     * @return true 表示运行中
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * 暂停动画播放。
     */
    public void pause() {
        // notifyAll wakes run if it is blocked in waitForFrame, so the next pass sees the new
        // state.
        synchronized (mLock) {
            paused = true;
            mLock.notifyAll();
        }
    }

    /**
     * 恢复动画播放。
     */
    public void resumeAnimating() {
        // Progress is measured from descriptors' endTime, so time spent paused counts as elapsed
        // once play resumes.
        synchronized (mLock) {
            paused = false;
            mLock.notifyAll();
        }
    }

    /**
     * 通知动画线程有新帧可以推进，唤醒等待中的线程。
     */
    public void notifyFrame() {
        // Reaches only a thread already waiting in waitForFrame; if run is busy the call has no
        // lasting effect, and the next pass reads the state again anyway.
        synchronized (mLock) {
            mLock.notifyAll();
        }
    }

    /**
     * 恢复默认帧间隔。
     */
    public void resetFrameRate() {
        frameInterval = DEFAULT_FRAME_INTERVAL;
    }

    /**
     * 动画线程主循环，负责从描述符数据源获取目标并驱动相机动画。
     * <p>
     * 每次循环：
     * <ol>
     *   <li>上一帧尚未完成时，等待后直接进入下一轮</li>
     *   <li>若有跳转请求，直接将目标提交给地图执行器并进入下一轮</li>
     *   <li>否则更新目标描述符，计算插值进度</li>
     *   <li>未到达目标时执行插值帧，到达后直接执行目标；无可执行内容时等待唤醒</li>
     * </ol>
     */
    @Override
    public void run() {
        // Each pass takes the frame gate, does one jump or interpolation step under mLock, then
        // sleeps frameInterval; jump passes skip the sleep.
        while (running) {
            // 帧门控：上一帧未完成时等待（最多 1 秒），然后进入下一轮
            synchronized (frameLock) {
                // Still set means the last submission's end callback has not fired: wait up to 1
                // s, force the gate open and start over, so a missing callback holds the loop for
                // at most about a second.
                if (framePending) {
                    try {
                        frameLock.wait(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                    framePending = false;
                    continue;
                }
                // Claim the gate; it is released by an end callback, by waitForFrame, or by the
                // not-yet-started branch below.
                framePending = true;
            }

            synchronized (mLock) {
                // ---- 处理跳转请求 ----
                boolean handledPending = false;
                // Jump path: runs only while the source reports a pending jump and playback is not
                // paused.
                if (source != null && source.hasPendingJump() && !paused) {
                    if (source.hasEntries()) {
                        // 取出最新描述符（替换 targetDescriptor）
                        MapAutoCameraDescriptor mapPosition = source.pollLatest();
                        // pollLatest drops all earlier entries; a result without a center leaves
                        // the previous target in place.
                        if (mapPosition != null && mapPosition.center != null) {
                            targetDescriptor = mapPosition;
                        }
                    }
                    if (targetDescriptor != null && targetDescriptor.center != null) {
                        // Stamping endTime with now makes this descriptor count as reached, so
                        // later interpolation starts from it at this moment.
                        targetDescriptor.endTime = HWSystem.currentTime();
                        // With target equal to last, the next normal pass has nothing to
                        // interpolate until a new target arrives.
                        lastDescriptor = targetDescriptor;
                        // 直接提交给执行器，不做插值动画
                        executor.executeAction(targetDescriptor, createEndCallback(targetDescriptor));
                        handledPending = true;
                    }
                }
                // continue skips the sleep, but framePending stays set, so the next pass still
                // waits for this jump's end callback.
                if (handledPending) {
                    // 跳转请求已处理，此轮不运行插值，直接开始下一轮
                    continue;
                }

                // ---- 正常插值流程 ----
                long time = HWSystem.currentTime();
                // 更新移动目标
                drainTargets(time);

                // 兜底保护：lastDescriptor 为空时从执行器获取初始相机状态
                if ((lastDescriptor == null)
                        && (targetDescriptor != null)) {
                    // First target since start or clear: interpolate from the camera's current
                    // state.
                    lastDescriptor = executor.getContextParam();
                }
                // A start point that ends after now and after the target makes the target stale;
                // dropping it sends this pass to waitForFrame.
                if (lastDescriptor != null && lastDescriptor.endTime > time
                        && targetDescriptor != null && lastDescriptor.endTime > targetDescriptor.endTime) {
                    targetDescriptor = null;
                }
                // 判断状态是否需要更换，如果不需要，原地等待被唤醒。
                if (targetDescriptor != null && lastDescriptor != null && !targetDescriptor.equals(lastDescriptor)
                        && !paused) {
                    // Interpolate only once the start moment has passed; otherwise the gate is
                    // released below without submitting.
                    if (lastDescriptor.endTime <= time
                            && lastDescriptor.endTime <= targetDescriptor.endTime) {
                        // 计算插值进度：目标时间已过或与起点时间相同时取 1.1
                        float ratio = 1.1f;
                        // 1.1 forces the reached branch. Otherwise, e.g. last.endTime 1000,
                        // target.endTime 1400, time 1100: ratio = 100 / 400 = 0.25.
                        if (targetDescriptor.endTime <= time || targetDescriptor.endTime == lastDescriptor.endTime) {
                            ratio = 1.1f;
                        } else {
                            ratio = (float) (time - lastDescriptor.endTime)
                                    / (float) (targetDescriptor.endTime - lastDescriptor.endTime);
                        }

                        // Reached: the target is stamped with now and submitted with the full end
                        // callback, which clears targetDescriptor when done.
                        if (ratio >= 1) {
                            // 到达目标，直接执行
                            targetDescriptor.endTime = time;
                            lastDescriptor = targetDescriptor;
                            executor.executeAction(targetDescriptor, createEndCallback(targetDescriptor));
                        } else {
                            // 未到达目标，执行插值中间帧
                            MapAutoCameraDescriptor testDescriptor = interpolateDescriptor(ratio);
                            // Null means an endpoint lacks a center; otherwise the frame is tagged
                            // with its target's index and submitted with the light callback, which
                            // keeps the target.
                            if (testDescriptor != null) {
                                testDescriptor.targetIndex = targetDescriptor.index;
                                // 帧插值中间状态：使用轻量回调释放帧门控
                                executor.executeAction(testDescriptor, createFrameEndCallback(testDescriptor));
                            } else {
                                // 插值无效，等待
                                waitForFrame();
                            }
                        }
                    } else {
                        // The start point lies ahead of now or after the target: release the gate
                        // without submitting, sleep, and retry.
                        synchronized (frameLock) {
                            framePending = false;
                        }
                    }
                } else {
                    // 无目标可处理，等待
                    waitForFrame();
                }
            }
            // Sleeping outside mLock lets pause, resumeAnimating, clear and notifyFrame take the
            // lock between passes.
            try {
                Thread.sleep(frameInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 原地等待下一次唤醒信号。
     * 通过 {@link #notifyFrame()} 或 {@link #resume()} 唤醒。
     */
    private void waitForFrame() {
        // run calls this while already holding mLock; wait releases it, and with no timeout only a
        // notifyAll on mLock or an interrupt ends the block.
        synchronized (mLock) {
            try {
                mLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
        // 等待返回后重置 framePending，允许下一帧 submit
        synchronized (frameLock) {
            // Reopen the gate so the next pass can submit without waiting.
            framePending = false;
            frameLock.notify();
        }
    }

    /**
     * 排空所有已到期或过期的目标描述符。
     * 循环更新直至下一条目标尚未到达。
     */
    private void drainTargets(long time) {
        // Pulls until updateTargets has nothing more to do or the target lies in the future.
        while (updateTargets(time)) {
            if (targetDescriptor != null && targetDescriptor.endTime > time) {
                break;
            }
        }
    }

    /**
     * 从数据源拉取下一个描述符，根据与当前目标的 index 和 endTime 关系
     * 决定替换目标或更新起点描述符。
     *
     * @return true 表示需要继续处理（仍有待处理的目标）
     */
    private boolean updateTargets(long currentTime) {
        // A live indexed target is kept until it expires. Trace with entries indexed 0, 1, 2
        // ending at 900, 1000 and 1200, time 1050: the first call adopts 900 as target. The next
        // discards 1000 as past. The third makes 900 the start with endTime max(900, 1050 - 16) =
        // 1034 and 1200 the target, and drainTargets stops there.
        if ((targetDescriptor != null) && (targetDescriptor.index >= 0) && (targetDescriptor.endTime >= currentTime)) {
            return false;
        }
        // No source or an empty list: nothing to pull, so drainTargets stops.
        if (source == null || !source.hasEntries()) {
            return false;
        }
        MapAutoCameraDescriptor newDescriptor = source.pollNext();
        // Returning true lets drainTargets poll again past a null or repeated entry.
        if (newDescriptor == null || newDescriptor.equals(targetDescriptor)) {
            return true;
        }
        if (newDescriptor.index >= 0 && targetDescriptor != null) {
            // Indexed entries already past due are discarded without becoming the target.
            if (newDescriptor.endTime < currentTime) {
                return true;
            }
            // Replacing an unindexed target: start again from the camera's current state.
            if (targetDescriptor.index < 0) {
                targetDescriptor = newDescriptor;
                lastDescriptor = executor.getContextParam();
            } else if (newDescriptor.index == targetDescriptor.index) {
                // Same index: the old target becomes the start only if there is no start yet or it
                // has expired; otherwise the current start is kept.
                if ((lastDescriptor == null)
                        || ((targetDescriptor == null) || targetDescriptor.endTime < currentTime)) {
                    lastDescriptor = targetDescriptor;
                    // The start is pushed no earlier than one frame interval ago so progress does
                    // not leap ahead: an old endTime of 500 at time 1050 becomes 1034.
                    lastDescriptor.endTime = Math.max(lastDescriptor.endTime, currentTime - frameInterval);
                }
                targetDescriptor = newDescriptor;
            } else if (targetDescriptor.index == newDescriptor.index + 1) {
                // The current target becomes the start, clamped the same way, and the new entry
                // becomes the target.
                lastDescriptor = targetDescriptor;
                lastDescriptor.endTime = Math.max(lastDescriptor.endTime, currentTime - frameInterval);
                targetDescriptor = newDescriptor;
            } else {
                lastDescriptor = targetDescriptor;
                lastDescriptor.endTime = Math.max(lastDescriptor.endTime, currentTime - frameInterval);
                targetDescriptor = newDescriptor;
            }
            return true;
        }
        // Unindexed entry, or no target yet: adopt it directly.
        targetDescriptor = newDescriptor;
        if ((newDescriptor.index < 0) || (lastDescriptor == null)) {
            // An unindexed target or a missing start takes the camera's current state as the
            // start.
            lastDescriptor = executor.getContextParam();
        }
        return true;
    }

    /**
     * 根据给定的插值比例，计算中间状态的描述符（角度、缩放和中心点的插值结果）。
     *
     * @param ratio 插值比例，范围 [0, 1]
     * @return 插值后的描述符，起点或目标无效时返回 null
     */
    private MapAutoCameraDescriptor interpolateDescriptor(float ratio) {

        // A null result makes run wait instead of submitting.
        if ((lastDescriptor == null)
                || (targetDescriptor == null)
                || (lastDescriptor.center == null)
                || (targetDescriptor.center == null)) {
            return null;
        }
        MapAutoCameraDescriptor mapPos = new MapAutoCameraDescriptor();
        // The frame carries an index only between two indexed ends: the target's once the centers
        // match, the start's while still moving.
        if ((lastDescriptor.index >= 0)
                && (targetDescriptor.index >= 0)) {
            if ((lastDescriptor.center.latitude == targetDescriptor.center.latitude)
                    && (lastDescriptor.center.longitude == targetDescriptor.center.longitude)) {
                mapPos.index = targetDescriptor.index;
            } else {
                mapPos.index = lastDescriptor.index;
            }
        }

        // Rotation time is 4 ms per degree of normalized angle difference, capped by the span
        // between endTimes; e.g. a difference of 90 over a 1000 ms span takes 360 ms and finishes
        // before the move.
        long duration = Math.min((long) (4 * Math.abs(AngleUtils.normalizeAngle(targetDescriptor.rotateAngle - lastDescriptor.rotateAngle))),
                targetDescriptor.endTime - lastDescriptor.endTime);
        // Uses a fresh clock read, apart from the center ratio that run passes in.
        float rotateRatio = (float) (HWSystem.currentTime() - lastDescriptor.endTime) / (float) duration;
        // No turn time, or already past it: snap to the target angle.
        if (duration <= 0 || rotateRatio >= 1) {
            mapPos.rotateAngle = targetDescriptor.rotateAngle;
        } else {
            // Linear blend from the last angle to the target angle, along the normalized difference.
            float interpolation = mInterpolator.getInterpolation(rotateRatio);
            float targetAngle = lastDescriptor.rotateAngle;
            float curAngle = targetDescriptor.rotateAngle;
            // targetAngle here holds the start angle and curAngle the target angle; the progress
            // share of their normalized difference is added to the start.
            mapPos.rotateAngle = (float) (targetAngle + AngleUtils.normalizeAngle(curAngle - targetAngle) * interpolation);
        }
        // Scale is blended only when both ends have a nonzero scale; otherwise the new descriptor
        // keeps its default scale.
        if (targetDescriptor.scale != 0 && lastDescriptor.scale != 0) {
            // Zoom time is capped at MAX_SCALE_DURATION, 720 ms.
            long sDuration = Math.min(CameraMathUtils.MAX_SCALE_DURATION, targetDescriptor.endTime - lastDescriptor.endTime);
            float sRatio = (float) (HWSystem.currentTime() - lastDescriptor.endTime) / (float) sDuration;
            if (sRatio >= 1) {
                mapPos.scale = targetDescriptor.scale;
            } else {
                float sInterpolation = mInterpolator.getInterpolation(sRatio);
                // Blends in log2 space, so zoom changes geometrically: scales 2 and 8 at half
                // progress give log2 values 1 and 3, mean 2, scale 4.
                double targetScale = Math.log10(lastDescriptor.scale) / Math.log10(2);
                double curScale = Math.log10(targetDescriptor.scale) / Math.log10(2);
                double newScale = (curScale * sInterpolation + targetScale * (1 - sInterpolation));
                mapPos.scale = (float) (Math.pow(2, newScale));
            }
        }
        float interpolation = mInterpolator.getInterpolation(ratio);
        mapPos.center = new LatLngInterpolator().interpolate(interpolation, lastDescriptor.center, targetDescriptor.center);
        return mapPos;
    }

    /**
     * 功能描述: 创建动画结束回调
     *
     * @param mapPosition 地图位置信息及动画参数
     * @return 动画结束监听
     */
    private AnimationCallbacks.AnimationListener createEndCallback(final MapAutoCameraDescriptor mapPosition) {
        // For submissions that land exactly on a target: release the frame gate, then clear
        // targetDescriptor only if it is still this same object, so a newer target set meanwhile
        // survives, then report onTargetReached outside the lock.
        return new AnimationCallbacks.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                synchronized (frameLock) {
                    framePending = false;
                    frameLock.notify();
                }
                synchronized (mLock) {
                    if (targetDescriptor == mapPosition) {
                        targetDescriptor = null;
                    }
                }
                if (listener != null) {
                    listener.onTargetReached(mapPosition);
                }
            }
        };
    }

    /**
     * 创建帧内中间状态动画回调：释放帧门控并通知监听器，不清空目标。
     * 用于 interpolateDescriptor 产出的中间插值状态。
     */
    private AnimationCallbacks.AnimationListener createFrameEndCallback(final MapAutoCameraDescriptor descriptor) {
        // For intermediate frames: release the frame gate and report onFrameExecuted, leaving
        // targetDescriptor so the next pass keeps moving toward it.
        return new AnimationCallbacks.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                synchronized (frameLock) {
                    framePending = false;
                    frameLock.notify();
                }
                if (listener != null) {
                    listener.onFrameExecuted(descriptor);
                }
            }
        };
    }
}
