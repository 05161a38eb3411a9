/*
 * Runs under Robolectric with location permissions granted and the GPS and network providers on,
 * then sets up auth and privacy consent before starting a client in navigation mode at low
 * frequency. Simulated GPS fixes are pushed into the shadow LocationManager until one reaches the
 * listener's queue. That fix must report success, type GPS and the GCJ-02 transform of the
 * simulated WGS-84 point. A simulated GNSS status then checks the satellite counts and signal sums
 * that GpsManager reports.
 */
package com.fenrano.api.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.fenrano.api.CoordTransform;
import com.fenrano.api.GpsManager;
import com.fenrano.api.auth.DiDiAuth;
import com.fenrano.api.privacy.DMapLocationClientPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The location job as DDLocationHelper drives it: a GPS fix given to Android's
 * LocationManager reaches the client's listener as a DMapLocation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DMapLocationClientTest {

    @Test
    public void gpsFixReachesListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled, though only GPS fixes are simulated below.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // what BaseApplication does at start
        DiDiAuth.init(app, "test-key");
        DMapLocationClientPrivacy.updatePrivacyShow(app, true, true);
        DMapLocationClientPrivacy.updatePrivacyAgree(app, true);

        // what DDLocationHelper.initAndStartLocation does
        DMapLocationClient client = new DMapLocationClient(app);
        // The listener only adds each delivered fix to a thread-safe queue, so the test thread can
        // block on poll while fixes arrive on another thread.
        BlockingQueue<DMapLocation> fixes = new LinkedBlockingQueue<>();
        client.setLocationListener(fixes::add);
        DMapLocationClientOption option = new DMapLocationClientOption();
        option.setNaviMode(true);
        option.setInterval(DMapLocationClientOption.IntervalMode.LOW_FREQUENCY);
        client.setLocationOption(option);
        client.startLocation();

        // The SDK hands out GCJ-02 coordinates: the WGS-84 fix moved by its transform.
        DMapLocation got = null;
        // A fresh fix is sent on each pass, up to 50 times with a 200 ms wait each (about 10 s in
        // all), so a fix sent before the client is listening does not fail the test.
        for (int i = 0; i < 50 && got == null; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.9087);
            fix.setLongitude(116.3975);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            // Both the wall-clock time and the elapsed-realtime stamp are taken from now, so the
            // fix is current in either time base.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            got = fixes.poll(200, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no fix reached the listener", got);
        assertEquals(DMapLocation.ErrorCode.SUCCESS, got.getErrorCode());
        // Longitude goes in first and the result is read as {longitude, latitude}, as the two
        // asserts below index it, and each must match the delivered fix to within 1e-9 degrees.
        double[] gcj = CoordTransform.convertWgToGcj(116.3975, 39.9087, 0);
        assertEquals(gcj[1], got.getLatitude(), 1e-9);
        assertEquals(gcj[0], got.getLongitude(), 1e-9);
        // The GCJ-02 point must still lie within 0.01 degree of the raw fix on each axis, so a
        // result with its axes swapped would fail here.
        assertTrue(Math.abs(got.getLatitude() - 39.9087) < 0.01 && Math.abs(got.getLongitude() - 116.3975) < 0.01);
        assertEquals(DMapLocation.LocationType.GPS, got.getLocationType());

        // The signal sums that go into each fix's extras: two satellites in view at 40 and
        // 20 dB-Hz, only the first used in the fix.
        GnssStatus status = new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 40f, 10f, 10f, false, false, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 2, 20f, 10f, 10f, false, false, false, false, 0f, false, 0f)
                .build();
        GpsManager gps = GpsManager.getInstance();
        // The status is resent every 200 ms, up to 20 times (about 4 s), until GpsManager counts
        // both satellites. Then 1 used satellite, a used sum of 40 (satellite 1 only) and a total
        // of 40 + 20 = 60 are expected.
        for (int i = 0; i < 20 && gps.getRecentSatelliteCount() != 2; i++) {
            shadowOf(lm).simulateGnssStatus(status);
            Thread.sleep(200);
        }
        assertEquals(1, gps.getRecentUsedSatelliteCount());
        assertEquals(40f, gps.getRecentUsedSnrSum(), 0.01f);
        assertEquals(60f, gps.getRecentSnrSum(), 0.01f);
        client.stopLocation();
    }
}
