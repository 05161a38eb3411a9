/*
 * Keeps a recent history of system location fixes: the raw Location objects, plus converted fixes
 * sorted into a valid trail or a drift list. addLocation checks the config flag and fix
 * correctness, appends the raw fix, converts it, trims old and surplus entries, and then asks
 * tryAddLocation whether the fix extends the trail or counts as drift. getStableLocation returns
 * the newest trail entry only once enough fixes have accumulated. One ReentrantLock guards all
 * three lists.
 */
package com.fenrano.api;

import android.location.Location;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class LocationHistory {
    /**
     * Created lazily by getInstance with double-checked locking. The volatile field makes the
     * constructed object visible to other threads.
     */
    public static volatile LocationHistory instance;
    /**
     * Accepted trail, oldest first. getStableLocation reads its newest entry.
     */
    public final LinkedList<DidiLocation> validLocations = new LinkedList<>();
    /**
     * Fixes rejected by tryAddLocation, kept apart from the trail and trimmed by
     * driftLocationsOvertimeThreshold.
     */
    public final LinkedList<DidiLocation> driftLocations = new LinkedList<>();
    /**
     * Unconverted system fixes, bounded by recentSysLocationsMaxSize and copied out by
     * getRawLocations.
     */
    public final LinkedList<Location> rawLocations = new LinkedList<>();
    /**
     * The lock is reentrant, so helpers such as getLastElement and replaceLast can lock again
     * while tryAddLocation already holds it.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Fetched once, when the singleton is constructed.
     */
    public final ApolloLocConfig.SysLocCacheParams config = ApolloLocConfig.getSysLocCacheParams();

    public static LocationHistory getInstance() {
        if (instance == null) {
            synchronized (LocationHistory.class) {
                if (instance == null) {
                    instance = new LocationHistory();
                }
            }
        }
        return instance;
    }

    private DidiLocation getLastElement(LinkedList<DidiLocation> list) {
        lock.lock();
        try {
            if (list.size() > 0) {
                return list.getLast();
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns true when the fix was handled as valid and false when it is drift. A fix closer than
     * distThreshold replaces the newest entry. A farther fix is appended only if its distance per
     * second stays under speedDriftThreshold; for example, 90 apart over 3000 ms is 30 per second.
     */
    private boolean tryAddLocation(DidiLocation newLocation) throws IllegalStateException {
        lock.lock();
        try {
            if (validLocations.isEmpty()) {
                // An empty trail accepts only a first fix faster than speedMinThreshold. True is
                // returned either way, so a slow first fix is dropped rather than stored as drift.
                if (newLocation.getSpeed() > config.speedMinThreshold) {
                    validLocations.add(newLocation);
                }
                return true;
            }

            DidiLocation lastLocation = getLastElement(validLocations);
            if (lastLocation == null) {
                throw new IllegalStateException("lastLocation is null");
            }
            double dist = CoordinateUtils2.calcdistance(
                    lastLocation.getLongitude(), lastLocation.getLatitude(),
                    newLocation.getLongitude(), newLocation.getLatitude());
            // Integer division truncates: a 1999 ms gap counts as 1 second, and any gap under 1000
            // ms counts as 0, which the denominator below turns into 1.
            long timeDiffInSeconds = (newLocation.getTime() - lastLocation.getTime()) / 1000;
            // A fix older than the newest valid one throws. addLocation catches the exception, so
            // that fix lands in neither list.
            if (timeDiffInSeconds < 0) {
                throw new IllegalStateException("location time back=" + timeDiffInSeconds);
            }
            if (dist < config.distThreshold) {
                // Stationary jitter collapses into a single latest entry instead of growing the
                // trail.
                replaceLast(validLocations, newLocation);
                return true;
            }
            double denominator = timeDiffInSeconds == 0 ? 1 : timeDiffInSeconds;
            double l = dist / denominator;
            if (l < config.speedDriftThreshold) {
                validLocations.add(newLocation);
                return true;
            }
        } finally {
            lock.unlock();
        }
        return false;
    }

    /**
     * Returns null until the trail holds at least recentLocationsHighConfidenceMinSize fixes.
     */
    public DidiLocation getStableLocation() {
        DidiLocation location = null;
        if (validLocations.size() >= config.recentLocationsHighConfidenceMinSize) {
            location = getLastElement(validLocations);
        }
        return location;
    }

    /**
     * rawLocations is left alone here; clearRawLocations empties it separately.
     */
    public void clearAll() {
        lock.lock();
        try {
            validLocations.clear();
            driftLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    public ArrayList<android.location.Location> getRawLocations() {
        lock.lock();
        try {
            // A copy is returned so callers can iterate without holding the lock.
            return new ArrayList<>(rawLocations);
        } finally {
            lock.unlock();
        }
    }

    public void clearRawLocations() {
        lock.lock();
        try {
            rawLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Order matters: the raw fix is stored first, then expired and surplus entries are trimmed, so
     * tryAddLocation compares against a current newest fix.
     */
    public void addLocation(Location location) {
        if (!config.isAllow) {
            return;
        }
        if (!LocationUtils2.isLocationCorrect(location)) {
            LocationLogger.forceLogBamai("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }
        lock.lock();
        try {
            // Trimming happens before the add, so the list can hold one more than the maximum.
            // With a maximum of 10 and 10 entries stored, nothing is removed and the add makes 11.
            trimRawLocations(rawLocations, config.recentSysLocationsMaxSize);
            rawLocations.add(location);
        } finally {
            lock.unlock();
        }
        // The system fix is wrapped with the provider argument "gps" and the current wall-clock
        // time.
        DidiLocation newLocation = DidiLocation.fromLocation(location, "gps", 1, System.currentTimeMillis());
        trimExpired(validLocations, config.recentLocationsMaxSize, config.locationsOvertimeThreshold);
        trimExpired(driftLocations, config.recentLocationsMaxSize, config.driftLocationsOvertimeThreshold);
        try {
            if (!tryAddLocation(newLocation)) {
                LocationLogger.forceLogBamai("[DIDILocationHistoryCache] => drift location:" + newLocation.toString());
                lock.lock();
                try {
                    driftLocations.add(newLocation);
                } finally {
                    lock.unlock();
                }
            }
        } catch (IllegalStateException e) {
            LocationLogger.forceLogBamai("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:" + e.getMessage());
        }
    }

    private void replaceLast(LinkedList<DidiLocation> list, DidiLocation newLocation) {
        lock.lock();
        try {
            if (!list.isEmpty()) {
                list.removeLast();
                list.add(newLocation);
            }
        } finally {
            lock.unlock();
        }
    }

    private void trimRawLocations(LinkedList<Location> list, int maxSize) {
        // Trim the list to the desired size while locking
        lock.lock();
        try {
            while (list.size() > maxSize) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes entries whose elapsedRealtime age exceeds overtimeThreshold milliseconds, then drops
     * the oldest entries until at most maxSize remain.
     */
    private void trimExpired(LinkedList<DidiLocation> list, int maxSize, int overtimeThreshold) {
        // Trim the list to the desired size while locking
        lock.lock();
        try {
            long nowElapsedRealtime = SystemClock.elapsedRealtime();
            // Iterate through the list using an Iterator to safely remove elements during traversal
            Iterator<DidiLocation> it = list.iterator();
            while (it.hasNext()) {
                DidiLocation location = it.next();
                if (nowElapsedRealtime - location.getElapsedRealtime() > overtimeThreshold) {
                    // Remove the expired element using the Iterator
                    it.remove();
                }
            }
            while (list.size() > maxSize) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }
}
