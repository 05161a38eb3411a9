/*
 * Watches fixes delivered through LocationController's Bluetooth listener and reports through
 * ErrorReporter when two consecutive fixes are more than 65 metres apart, with the elapsed-time
 * gap and both sources. Callbacks are moved onto the ThreadHelper handler, where lastLocation is
 * read and written, and stop clears it on the same handler. start and stop do nothing when the
 * config flag is off.
 */
package com.fenrano.api;

public class JumpDetector {
    public static final int JUMP_THRESHOLD_METERS = 65;
    /**
     * Read once at class load; start and stop both check it, so the flag cannot change between
     * them.
     */
    public static final boolean ENABLED = ApolloLocConfig.getInstance().isGpsStuckStatOn();

    public static class JumpDetectorHolder {
        public static final JumpDetector INSTANCE = new JumpDetector();
    }

    public static JumpDetector getInstance() {
        return JumpDetectorHolder.INSTANCE;
    }

    public DidiLocation lastLocation;
    public LocationCallback2 locationListener;

    public JumpDetector() {
        lastLocation = null;
        locationListener = new LocationCallback2() {
            @Override
            public void onLocationUpdate(final DidiLocation location, long timestamp) {
                ThreadHelper.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        JumpDetector.this.checkJump(location);
                    }
                });
            }

            @Override
            public void onSampleUpdate(LocationError locationError, long timestamp) {

            }
        };
    }

    public void start() {
        if (!ENABLED) {
            return;
        }
        LocationController.getInstance().addBluetoothListener(locationListener);
    }

    public void stop() {
        if (!ENABLED) {
            return;
        }
        LocationController.getInstance().removeBluetoothListener(locationListener);
        ThreadHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Posted rather than run directly, so it runs after any checkJump runnables
                // already queued and the next start begins with no baseline.
                JumpDetector.this.clear();
            }
        });
    }

    /**
     * Every accepted fix becomes the new baseline, even after a report: fixes 100 m apart trigger
     * a report with distance 100, and the next fix is then compared with the second one.
     */
    private void checkJump(DidiLocation location) {
        if (location == null) {
            return;
        }
        // While no provider is present, fixes are ignored entirely and the baseline stays
        // unchanged.
        if (!LocationConfig.hasProvider()) {
            return;
        }

        // judge jump
        if (lastLocation != null) {
            double distance = lastLocation.distanceToLocation(location);
            if (distance > JUMP_THRESHOLD_METERS) {
                // Time gap is new minus old elapsed realtime, followed by the old and new sources
                // in that order.
                ErrorReporter.reportJump(distance, location.getElapsedRealtime() - lastLocation.getElapsedRealtime(),
                        lastLocation.getSource(), location.getSource());
            }
        }

        lastLocation = location;
    }

    private void clear() {
        lastLocation = null;
    }
}
