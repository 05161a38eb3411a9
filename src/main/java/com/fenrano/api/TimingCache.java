/*
 * Keeps per-test timings across JUnit runs, keyed by each Description's string form and saved to a
 * file with Java serialization. load restores a saved cache or starts an empty one. createListener
 * returns a TimingListener that records durations and failures during a run and writes the file
 * when the run ends. comparator then orders tests from that data: never-timed tests first, then
 * failed ones with the most recent failure first, then shorter durations first.
 */
package com.fenrano.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.junit.runner.notification.RunListener;
import org.junit.experimental.max.CouldNotReadCoreException;
import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class TimingCache implements Serializable {
    public static final long serialVersionUID = 1L;
    /**
     * The presence of a key marks a test as timed; values are nanosecond durations.
     */
    public final Map<String, Long> durationNanos = new HashMap<>();
    public final File file;
    /**
     * In the shown code only testFailure writes here, storing a listener's creation time in
     * milliseconds.
     */
    public final Map<String, Long> startTimes = new HashMap<>();

    public TimingCache(File file) {
        this.file = file;
    }

    public static void save(TimingCache timingCache) throws IOException {
        timingCache.writeFile();
    }

    /**
     * A missing file gives an empty cache; an unreadable one is reported, deleted and replaced by
     * an empty cache.
     */
    public static TimingCache load(File file) {
        if (file.exists()) {
            try {
                return readFile(file);
            } catch (CouldNotReadCoreException e) {
                e.printStackTrace();
                file.delete();
            }
        }
        return new TimingCache(file);
    }

    /**
     * Any failure, including a wrong object type, is wrapped in CouldNotReadCoreException.
     */
    public static TimingCache readFile(File timingFile) throws CouldNotReadCoreException {
        try {
            FileInputStream fileInputStream = new FileInputStream(timingFile);
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                try {
                    TimingCache timingCache = (TimingCache) objectInputStream.readObject();
                    // The streams are closed here and again in the finally blocks; the second
                    // close has no effect.
                    objectInputStream.close();

                    fileInputStream.close();
                    return timingCache;
                } finally {
                    objectInputStream.close();
                }
            } finally {
                fileInputStream.close();
            }
        } catch (Exception e) {
            throw new CouldNotReadCoreException(e);
        }
    }

    private void writeFile() throws IOException {
        // Replaces the whole file with both maps and the file path.
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(this.file));
        objectOutputStream.writeObject(this);
        objectOutputStream.close();
    }

    public Long getStartTime(Description description) {
        return startTimes.get(description.toString());
    }

    public void recordStartTime(Description description, long startTime) {
        startTimes.put(description.toString(), startTime);
    }

    public Long getDuration(Description description) {
        return durationNanos.get(description.toString());
    }

    public void recordDuration(Description description, long duration) {
        durationNanos.put(description.toString(), duration);
    }

    /**
     * True for any test with no recorded duration, including tests this cache has never seen.
     */
    public boolean isPending(Description description) {
        return !durationNanos.containsKey(description.toString());
    }

    public RunListener createListener() {
        return new TimingListener();
    }

    public final class TimingListener extends RunListener {
        public long startMillis = System.currentTimeMillis();
        public Map<Description, Long> startNanos = new HashMap<>();

        public TimingListener() {
        }

        @Override
        public void testStarted(Description description) throws Exception {
            this.startNanos.put(description, System.nanoTime());
        }

        @Override
        public void testFinished(Description description) throws Exception {
            // testStarted must have run for this Description first; otherwise get returns null and
            // unboxing throws NullPointerException.
            TimingCache.this.recordDuration(description, System.nanoTime() - this.startNanos.get(description).longValue());
        }

        @Override
        public void testFailure(Failure report) throws Exception {
            // Every failure in one run gets the same timestamp, so failures from later runs carry
            // larger values.
            TimingCache.this.recordStartTime(report.getDescription(), this.startMillis);
        }

        @Override
        public void testRunFinished(Result result) throws Exception {
            // The file is written once per run, after all tests have finished.
            TimingCache.save(TimingCache.this);
        }
    }

    public Comparator<Description> comparator() {
        return new TimingComparator();
    }

    public class TimingComparator implements Comparator<Description> {
        public TimingComparator() {
        }

        @Override
        public int compare(Description description1, Description description2) {
            // Example: a pending A against a timed B gives -1, so A sorts first. For a failed C
            // stamped 2000 and a failed D stamped 1000, compare(C, D) compares 1000 with 2000 and
            // returns -1, so C comes first. Tests that never failed count as 0 and follow the
            // failed ones.
            if (TimingCache.this.isPending(description1)) {
                return TimingCache.this.isPending(description2) ? 0 : -1;
            }
            if (TimingCache.this.isPending(description2)) {
                return 1;
            }
            int compare = getStartTimeOrZero(description2).compareTo(getStartTimeOrZero(description1));
            if (compare != 0) {
                return compare;
            }
            // Both tests are timed at this point, so neither duration is null; shorter runs sort
            // first.
            return TimingCache.this.getDuration(description1).compareTo(TimingCache.this.getDuration(description2));
        }

        private Long getStartTimeOrZero(Description description) {
            Long startTime = TimingCache.this.getStartTime(description);
            if (startTime == null) {
                return Long.valueOf(0);
            }
            return startTime;
        }
    }
}
