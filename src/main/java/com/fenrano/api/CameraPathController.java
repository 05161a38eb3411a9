/*
 * Builds timed camera paths from MapAutoCameraDescriptor lists and feeds them to a
 * CameraAnimThread it creates, through the anonymous DescriptorSource held in source.
 * appendDescriptors and moveTo turn descriptors into PathEntry segments, trim and time them by
 * distance, then swap them into entries and wake the thread. enqueue instead adds a jump that the
 * thread takes at once through pollLatest. The entries list and the hasPending flag are shared
 * with the animation thread and guarded by entryLock. The remaining public calls forward to the
 * thread.
 */
package com.fenrano.api;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.auto.MapAutoCameraDescriptor;
import com.didi.navi.core.auto.OnMapAutoCameraExecutor;

import java.util.ArrayList;
import java.util.List;

public class CameraPathController {

    /**
     * 路径条目内部类，表示相机在路径上从一个描述符到另一个描述符的移动段。
     */
    public class PathEntry {
        /** 起点描述符 */
        public MapAutoCameraDescriptor fromDescriptor;
        /** 终点描述符 */
        public MapAutoCameraDescriptor toDescriptor;
        /** 该段距离 */
        public double segmentDistance;

        /**
         * Private, so entries are built only by the controller's own methods.
         */
        private PathEntry() {
        }
    }

    /** 路径条目列表，按时间顺序排列 */
    public List<PathEntry> entries = new ArrayList<>();
    /** 条目列表线程同步锁 */
    public byte[] entryLock = new byte[0];
    /** 是否有待处理的描述符（跳转模式使用） */
    public boolean hasPending;
    /** 路径动画线程 */
    public CameraAnimThread animator;
    /** 地图执行器 */
    public OnMapAutoCameraExecutor executor;

    /**
     * 描述符数据源实现，桥接路径控制器与动画线程。
     * 动画线程通过此接口拉取下一个目标描述符。
     */
    public DescriptorSource source = new DescriptorSource() {

        @Override
        public boolean hasPendingJump() {
            // Read from the animation thread, so it takes the same lock that enqueue and clear
            // write under.
            synchronized (entryLock) {
                return hasPending;
            }
        }

        @Override
        public boolean hasEntries() {
            synchronized (entryLock) {
                return (entries.size() != 0);
            }
        }

        /**
         * 从条目列表中取出下一个描述符（FIFO）。
         * 若存在跳转请求则直接返回最后一个并清空列表。
         *
         * @return 下一个描述符，无可供取用时返回 null
         */
        @Override
        public MapAutoCameraDescriptor pollNext() {
            // With a jump pending, this acts like pollLatest, so the jump wins over queued path
            // entries.
            synchronized (entryLock) {
                if (entries.size() == 0) {
                    return null;
                } else if (hasPending) {
                    return pollLatest();
                }
                // FIFO: the head entry is consumed even when it turns out invalid and null is
                // returned.
                PathEntry pathEntry = entries.remove(0);
                if (pathEntry != null && pathEntry.toDescriptor != null && pathEntry.toDescriptor.center != null) {
                    return pathEntry.toDescriptor;
                }
                return null;
            }
        }

        /**
         * 取出并移除最后一个条目（用于抢占/跳转），清空整个列表。
         *
         * @return 最后一个条目的描述符
         */
        @Override
        public MapAutoCameraDescriptor pollLatest() {
            synchronized (entryLock) {
                if (entries.size() == 0) {
                    return null;
                }
                // Only the last entry is used; clearing drops everything queued before it.
                PathEntry pathEntry = entries.remove(entries.size() - 1);
                entries.clear();
                if (pathEntry != null && pathEntry.toDescriptor != null && pathEntry.toDescriptor.center != null) {
                    // hasPending is cleared only when the last entry is valid.
                    hasPending = false;
                    return pathEntry.toDescriptor;
                }
                return null;
            }
        }
    };

    public CameraPathController(OnMapAutoCameraExecutor executor, CameraStepListener listener) {
        this.executor = executor;
        // Creating the thread also starts it, because its constructor calls startAnimating.
        animator = new CameraAnimThread(executor, this.source, listener);
    }

    /**
     * 设置动画帧率。
     *
     * @param fps 目标帧率（最大 60）
     */
    public void setFrameRate(int fps) {
        animator.setFrameRate(fps);
    }

    /**
     * 停止动画并清空所有路径条目。
     */
    public void clear() {
        // Drops the thread's current and start descriptors, then the queued path.
        animator.clear();
        synchronized (entryLock) {
            entries.clear();
            hasPending = false;
        }
    }

    /**
     * 排队一个描述符作为跳转条目，由动画线程立即取走执行。
     *
     * @param descriptor 相机描述符
     */
    public void enqueue(MapAutoCameraDescriptor descriptor) {
        if (descriptor == null || descriptor.center == null) {
            return;
        }
        synchronized (entryLock) {
            // An endTime one ms in the past makes the descriptor already due when the thread picks
            // it up.
            descriptor.endTime = HWSystem.currentTime() - 1;
            PathEntry pathEntry = new PathEntry();
            // Start and end are the same object, so the entry is a jump with no segment.
            pathEntry.fromDescriptor = descriptor;
            pathEntry.toDescriptor = descriptor;
            entries.add(pathEntry);
            // hasPending routes the thread into its jump path and makes pollNext act like
            // pollLatest.
            hasPending = true;
        }
        notifyFrame();
    }

    /**
     * 判断动画是否正在播放。
     *
     * @return true 表示动画进行中
     */
    public boolean isAnimating() {
        return animator.isAnimating();
    }

    /**
     * 判断动画是否已暂停。
     *
     * @return true 表示已暂停
     */
    public boolean isPaused() {
        return animator.isPaused();
    }

    /**
     * 判断动画线程是否正在运行。
     *
     * @return true 表示线程运行中
     */
    public boolean isRunning() {
        return animator.isRunning();
    }

    /**
     * 暂停动画播放。
     */
    public void pause() {
        animator.pause();
    }

    /**
     * 恢复动画播放。
     */
    public void resume() {
        animator.resumeAnimating();
    }

    /**
     * 通知动画线程立即处理下一帧。
     */
    public void notifyFrame() {
        animator.notifyFrame();
    }

    /**
     * 恢复默认帧率。
     */
    public void resetFrameRate() {
        animator.resetFrameRate();
    }

    /**
     * 启动动画线程。
     */
    public void start() {
        animator.startAnimating();
    }

    /**
     * 停止动画线程。
     */
    public void stop() {
        animator.stopAnimating();
    }

    /**
     * 追加一组描述符到路径末尾，并重新分配各段时间。
     *
     * @param descriptors 待追加的描述符列表
     * @param totalMs     总时长（毫秒）
     */
    public void appendDescriptors(List<MapAutoCameraDescriptor> descriptors, long totalMs) {
        // A zero total time is rejected up front, as assignTimes would reject it anyway.
        if (descriptors == null || descriptors.size() == 0 || totalMs == 0) {
            return;
        }
        synchronized (entryLock) {
            List<PathEntry> pathEntries = new ArrayList<>();
            MapAutoCameraDescriptor pos = null;
            // Valid queued entries are kept, and the last one's target becomes the start for the
            // new ones.
            for (int i = 0; i < entries.size(); i++) {
                PathEntry pathEntry = entries.get(i);
                if (pathEntry != null && pathEntry.toDescriptor != null && pathEntry.toDescriptor.center != null) {
                    pathEntries.add(pathEntry);
                    pos = pathEntry.toDescriptor;
                }
            }
            // Nothing queued: the new path starts from the camera's current state.
            if (pos == null && executor != null) {
                pos = executor.getContextParam();
            }
            for (int i = 0; i < descriptors.size(); i++) {
                MapAutoCameraDescriptor mapAutoCameraDescriptor = descriptors.get(i);
                if (mapAutoCameraDescriptor != null && mapAutoCameraDescriptor.center != null) {
                    PathEntry pathEntry = new PathEntry();
                    // fromDescriptor may be null here; assignTimes fills it from the previous
                    // target or the camera.
                    pathEntry.fromDescriptor = pos;
                    pathEntry.toDescriptor = mapAutoCameraDescriptor;
                    if (pos != null && pos.center != null) {
                        pathEntry.segmentDistance = GeoUtils3.distance(pos.center.latitude, pos.center.longitude,
                                mapAutoCameraDescriptor.center.latitude, mapAutoCameraDescriptor.center.longitude);
                    }
                    pathEntries.add(pathEntry);
                    pos = pathEntry.toDescriptor;
                }
            }
            // If pruning or timing fails, entries is left untouched.
            if (!pruneEntries(pathEntries)) {
                return;
            }
            boolean assigned = assignTimes(pathEntries, totalMs);
            if (!assigned) {
                return;
            }
            // The retained entries were re-timed from now together with the new ones, and the
            // whole list replaces the old one.
            entries.clear();
            entries = pathEntries;
        }
        notifyFrame();
    }

    /**
     * 单段相机移动到指定描述符（仅处理 index 为负的描述符）。
     * <p>
     * 距离超过阈值或无法获取当前相机状态时，直接跳转到目标。
     * </p>
     *
     * @param descriptor 目标描述符
     * @param totalMs    总时长（毫秒）
     * @param minDist    动画过渡的最大距离，超过则直接跳转
     */
    public void moveTo(MapAutoCameraDescriptor descriptor, long totalMs, int minDist) {
        // Only unindexed descriptors are handled; indexed ones are ignored.
        if (descriptor == null || descriptor.center == null || descriptor.index >= 0) {
            return;
        }
        MapAutoCameraDescriptor startDescriptor = executor == null ? null : executor.getContextParam();
        // No readable camera state: jump instead of animating.
        if (startDescriptor == null || startDescriptor.center == null) {
            enqueue(descriptor);
            return;
        }
        double distance = GeoUtils3.distance(startDescriptor.center.latitude, startDescriptor.center.longitude,
                descriptor.center.latitude, descriptor.center.longitude);
        // Farther than minDist: jump instead of animating.
        if (distance > (double) minDist) {
            enqueue(descriptor);
            return;
        }
        // A single segment from the current camera state replaces every queued entry.
        List<PathEntry> pathEntries = new ArrayList<>();
        PathEntry pathEntry = new PathEntry();
        pathEntry.fromDescriptor = startDescriptor;
        pathEntry.toDescriptor = descriptor;
        pathEntry.segmentDistance = GeoUtils3.distance(startDescriptor.center.latitude, startDescriptor.center.longitude,
                descriptor.center.latitude, descriptor.center.longitude);
        pathEntries.add(pathEntry);
        boolean assigned = assignTimes(pathEntries, totalMs);
        if (!assigned) {
            return;
        }
        synchronized (entryLock) {
            entries.clear();
            entries = pathEntries;
        }
        notifyFrame();
    }

    /**
     * 计算从 src 到 dst 的方位角，以正北为 0°，顺时针为正。
     *
     * @param src 起点坐标
     * @param dst 终点坐标
     * @return 方位角（度）
     */
    public float computeBearing(LatLng src, LatLng dst) {
        if (src != null && dst != null) {
            // atan2 over (latitude delta, longitude delta) treats the points as plane coordinates;
            // 90 minus that angle gives due north 0, due east 90 and due west -90, so results
            // range over -90 to 270.
            return (float) (90 - (Math.atan2(dst.latitude - src.latitude, dst.longitude - src.longitude) / Math.PI * 180));
        }
        return 0;
    }

    /**
     * 路径整理：从尾部向前移除无效条目，以及下标为负的条目之前的所有条目。
     * 若下标未按顺序递增，则只保留下标单调不减的子序列。
     *
     * @param pathEntries 待整理的条目列表（原地修改）
     * @return true 表示整理后仍有条目
     */
    private boolean pruneEntries(List<PathEntry> pathEntries) {
        // Null or empty: nothing to animate.
        if (pathEntries == null || pathEntries.size() < 1) {
            return false;
        }
        // A single entry is kept as it stands.
        if (pathEntries != null && pathEntries.size() == 1) {
            return true;
        }
        // An invalid last entry rejects the whole path.
        PathEntry lastEntry = pathEntries.get(pathEntries.size() - 1);
        if (lastEntry == null || lastEntry.toDescriptor == null || lastEntry.toDescriptor.center == null) {
            return false;
        }
        // referenceAngle holds an index, not an angle; it tracks the smallest index seen so far
        // from the tail.
        int referenceAngle = lastEntry.toDescriptor.index;
        boolean unwrapped = false;
        boolean hasInvalidIdx = false;
        for (int j = pathEntries.size() - 1; j >= 0; j--) {
            // Once an entry with a negative index is seen, every entry before it is removed; that
            // entry itself stays.
            if (hasInvalidIdx) {
                pathEntries.remove(j);
            } else {
                PathEntry entry = pathEntries.get(j);
                // Entries without a target or center are dropped.
                if (entry == null || entry.toDescriptor == null || entry.toDescriptor.center == null) {
                    pathEntries.remove(j);
                } else {
                    // Walking backward, indexes must strictly decrease; the first equal or larger
                    // one sets unwrapped and stops the check.
                    if (referenceAngle >= 0 && !unwrapped) {
                        // 从后向前检查下标是否严格递减，否则标记需要重新筛选
                        unwrapped = entry.toDescriptor.index >= referenceAngle;
                        if (!unwrapped) {
                            referenceAngle = entry.toDescriptor.index;
                        }
                    }
                    hasInvalidIdx = entry.toDescriptor.index < 0;
                }
            }
        }

        // E.g. indexes 3, 5, 4, 6: walking back, 6 then 4 pass and 5 sets unwrapped; the forward
        // filter keeps 3, 5 and 6, and skips 4 because 5 > 4.
        if (unwrapped) {
            // 提取下标单调不减的路径子序列
            List<PathEntry> iterEntries = new ArrayList<>();
            PathEntry lastInseted = null;
            for (int i = 0; i < pathEntries.size(); i++) {
                PathEntry curEntry = pathEntries.get(i);
                if (lastInseted == null || lastInseted.toDescriptor.index <= curEntry.toDescriptor.index) {
                    iterEntries.add(curEntry);
                    lastInseted = curEntry;
                }
            }
            pathEntries.clear();
            for (int i = 0; i < iterEntries.size(); i++) {
                pathEntries.add(iterEntries.get(i));
            }
        }

        if (pathEntries.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 根据段距离和总时间为每个条目分配动画时长。
     * 各段按距离比例分配时间；末段若为纯旋转，额外加上旋转时长。
     *
     * @param pathEntries 待分配时间的条目列表
     * @param durationMs  总时长（毫秒）
     * @return true 表示分配成功
     */
    private boolean assignTimes(List<PathEntry> pathEntries, long durationMs) {
        // Empty list or zero duration: nothing is timed.
        if (pathEntries.size() == 0 || durationMs == 0) {
            return false;
        }
        PathEntry lastEntry = pathEntries.get(pathEntries.size() - 1);
        if (lastEntry == null || lastEntry.toDescriptor == null || lastEntry.toDescriptor.center == null) {
            return false;
        }
        // Saved before the loop, because the loop overwrites target angles with headings.
        float finalAngle = lastEntry.toDescriptor.rotateAngle;
        MapAutoCameraDescriptor prevDesc = null;
        // The camera state starts as the previous descriptor for the first segment.
        if (executor != null) {
            prevDesc = executor.getContextParam();
        }
        boolean hasPrev = false;
        float totalDist = 0;
        float previousAngle = 0;
        for (int i = 0; i < pathEntries.size(); i++) {
            PathEntry curEntry = pathEntries.get(i);
            if (curEntry == null) {
                continue;
            }
            // A missing start is filled from the previous target or the camera; with neither, the
            // segment gets no distance and prevDesc is not advanced.
            if (curEntry.fromDescriptor == null || curEntry.fromDescriptor.center == null) {
                curEntry.fromDescriptor = prevDesc;
                if (prevDesc == null || prevDesc.center == null) {
                    curEntry.segmentDistance = 0;
                    continue;
                }
            }
            if (curEntry.toDescriptor == null || curEntry.toDescriptor.center == null) {
                curEntry.segmentDistance = 0;
                continue;
            }
            // Identical centers: no distance, and the target's angle is left as given.
            if (curEntry.toDescriptor.center.equals(curEntry.fromDescriptor.center)) {
                // 起点和终点重合，无需移动
                curEntry.segmentDistance = 0;
            } else {
                curEntry.segmentDistance = GeoUtils3.distance(curEntry.fromDescriptor.center.latitude,
                        curEntry.fromDescriptor.center.longitude, curEntry.toDescriptor.center.latitude,
                        curEntry.toDescriptor.center.longitude);
                // 距离小于 10 时沿用上一段的角度；首段则沿用当前相机角度或取方位角
                if (curEntry.segmentDistance < 10) {
                    // Short hops keep the previous segment's heading rather than a bearing between
                    // nearly equal points.
                    if (hasPrev) {
                        curEntry.toDescriptor.rotateAngle = previousAngle;
                    } else if (curEntry.fromDescriptor.equals(prevDesc)) {
                        curEntry.toDescriptor.rotateAngle = curEntry.fromDescriptor.rotateAngle;
                    } else {
                        curEntry.toDescriptor.rotateAngle = computeBearing(curEntry.fromDescriptor.center, curEntry.toDescriptor.center);
                    }
                } else {
                    // Longer segments face their direction of travel.
                    curEntry.toDescriptor.rotateAngle = computeBearing(curEntry.fromDescriptor.center, curEntry.toDescriptor.center);
                }
                // Only moving segments add to totalDist, which is used for the time shares below.
                totalDist += curEntry.segmentDistance;
            }
            // The next segment's fallback start and short-hop heading come from this one.
            prevDesc = curEntry.toDescriptor;
            previousAngle = curEntry.toDescriptor.rotateAngle;
            hasPrev = true;
        }

        // If headings replaced the requested final angle, a stationary segment that turns back to
        // it is appended.
        if (finalAngle != lastEntry.toDescriptor.rotateAngle) {
            // 追加一段最终位置、终点最终角度的纯旋转
            PathEntry lastEntry1 = new PathEntry();
            lastEntry1.fromDescriptor = lastEntry.toDescriptor;
            lastEntry1.toDescriptor = lastEntry.toDescriptor.clone();
            lastEntry1.toDescriptor.rotateAngle = finalAngle;
            lastEntry1.segmentDistance = 0;
            pathEntries.add(lastEntry1);
        }

        // 计算末段（纯旋转段）的旋转时长
        long rotateDuration = 0;
        // The tail entry gets rotation time only if it is a stationary turn: zero distance and
        // differing start and end angles.
        PathEntry firstEntry = pathEntries.get(pathEntries.size() - 1);
        if (firstEntry != null && firstEntry.segmentDistance == 0 && firstEntry.fromDescriptor != null
                && firstEntry.toDescriptor != null
                && firstEntry.fromDescriptor.rotateAngle != firstEntry.toDescriptor.rotateAngle) {
            // 4 ms per degree of normalized difference, matching the thread's rotation timing.
            rotateDuration = (long) (CameraMathUtils.ROTATION_TIME_FACTOR * (double) (Math.abs(AngleUtils.normalizeAngle(
                    firstEntry.toDescriptor.rotateAngle - firstEntry.fromDescriptor.rotateAngle))));
        }

        // Rotation time is carved out of the total before the movement is shared out by distance.
        long sumDuration = durationMs - rotateDuration;
        long startTime = HWSystem.currentTime();
        for (int i = 0; i < pathEntries.size(); i++) {
            PathEntry pathEntry = pathEntries.get(i);
            // No movement at all: every entry ends now.
            if (totalDist == 0) {
                // 所有段位置相同时，所有条目结束于同一时刻
                pathEntry.toDescriptor.endTime = startTime;
            } else {
                // Cumulative shares: e.g. 2000 ms, no rotation, distances 100 and 300 give
                // endTimes now+500 and now+2000.
                pathEntry.toDescriptor.endTime =
                        startTime + (long) (sumDuration * pathEntry.segmentDistance / totalDist);
            }
            startTime = pathEntry.toDescriptor.endTime;
        }
        // A stationary tail gets no distance share, so adding rotateDuration ends it at the full
        // total: with 2000 ms and a 360 ms turn, movement ends at +1640 and the turn at +2000.
        if (rotateDuration > 0) {
            firstEntry.toDescriptor.endTime += rotateDuration;
        }
        return true;
    }
}
