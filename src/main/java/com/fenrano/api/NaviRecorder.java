/*
 * Records navigation routes and trajectories into per-session files on a background thread, and
 * replays routes, trajectories or single points into the navigation stack when a matching
 * broadcast arrives. The constructor creates the record directory, starts the writer thread and
 * registers the receiver. It must run before saveRoute or saveTrajectory, because those static
 * methods use the recordDir and handler it assigns. The trajectory text that saveTrajectory writes
 * (longitude,latitude pairs ended by semicolons) is the same layout the receiver parses back for
 * replay. release unregisters the receiver, cancels pending replay posts and quits the writer
 * thread.
 */
package com.fenrano.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.location.NaviLocationManager;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.outer.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NaviRecorder {
    public static final String TAG = "NaviRecorder";

    /**
     * Static, so every new NaviRecorder reassigns it, and the static save methods build their
     * session folders under it.
     */
    public static File recordDir = null;
    public static HandlerThread recordThread = null;
    /**
     * Bound to recordThread's looper, so posted file writes run one after another off the caller's
     * thread.
     */
    public static Handler handler = null;

    /**
     * Reassigned by each saveRoute or saveTrajectory call to the folder of the current session id.
     */
    public static File sessionDir = null;
    public static String sessionPath = null;

    public BroadcastReceiver receiver = null;
    public Context context;

    public static final String RECORD_DIR_NAME = "navi_record";
    public static final String THREAD_NAME = "navi_data_recorder";
    public static final String ACTION_RECORD = "com.hawaii.navi.record";
    /**
     * Stamps route file names with year, month and day digits, an underscore, then hour, minute
     * and second joined by dashes.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd_HH-mm-ss");

    public NaviRecorder(Context context, NavigationWrapper_V2 nav) {
        HWLog.i(TAG, "NaviRecorder init");
        this.context = context;
        navWrapper = nav;
        // Lives in the app's private files directory; mkdir creates only this last level.
        recordDir = new File(context.getFilesDir().getPath(), RECORD_DIR_NAME);
        if (!recordDir.exists()) {
            recordDir.mkdir();
        }
        recordThread = new HandlerThread(THREAD_NAME);
        recordThread.start();
        // start must come before getLooper, which returns null for a thread that was never
        // started.
        handler = new Handler(recordThread.getLooper());
        IntentFilter filter = new IntentFilter(ACTION_RECORD);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(ACTION_RECORD)) {
                    // route_data names a file of serialized route bytes; the parsed result's first
                    // route, if there is one, replaces the current navigation route.
                    String routePath = intent.getStringExtra("route_data");
                    if (!TextUtils.isEmpty(routePath)) {
                        HWLog.i(TAG, "route:" + routePath);
                        try (FileInputStream fis = new FileInputStream(routePath)) {
                            int length = fis.available();
                            byte[] data = new byte[length];
                            fis.read(data);
                            HWLog.i(TAG, "route_data_size:" + length);
                            NaviGuideParser parser = new NaviGuideParser(data);
                            ParsedRoutes parsedRoutes = parser.parseRoutes(0, null, null);
                            if (parsedRoutes.routes.size() > 0) {
                                navWrapper.changeNavRoute(parsedRoutes.routes.get(0));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // traj_data names a text file in the layout saveTrajectory writes; lines are
                    // rejoined with line separators before the text is split into points.
                    String trajPath = intent.getStringExtra("traj_data");
                    if (!TextUtils.isEmpty(trajPath)) {
                        HWLog.i(TAG, "traj:" + trajPath);
                        StringBuilder content = new StringBuilder();
                        try (BufferedReader reader = new BufferedReader(new FileReader(trajPath))) {
                            String line = null;
                            while ((line = reader.readLine()) != null) {
                                content.append(line).append(System.lineSeparator());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String strTraj = content.toString();
                        HWLog.i(TAG, "traj_data:" + strTraj);
                        // For "116.3,39.9;116.4,40.0;" plus a line separator, the split gives two
                        // pairs and a trailing piece with no comma, which is skipped. Each pair
                        // becomes a LatLng with latitude from the second value and longitude from
                        // the first.
                        String[] strPoints = strTraj.split(";");
                        List<LatLng> points = new ArrayList<>();
                        for (String str: strPoints) {
                            if (str.contains(",")) {
                                String[] pos = str.split(",");
                                points.add(new LatLng(Double.valueOf(pos[1]), Double.valueOf(pos[0])));
                            }
                        }
                        setRoutePoints(points);
                        setIndex(0);
                        // Clears any replay already posted, so a new trajectory restarts at point
                        // 0 instead of interleaving with the old one.
                        mainHandler.removeCallbacksAndMessages(null);
                        // Injects one point per second, starting one second after receipt, and
                        // re-posts itself until index reaches the list size; 3 points are injected
                        // at 1 s, 2 s and 3 s, and the fourth run stops.
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getIndex() >= getRoutePoints().size()) {
                                    return;
                                }
                                LatLng point = getRoutePoints().get(getIndex());
                                simulatePoint(point);
                                nextIndex();
                                mainHandler.postDelayed(this, 1000);
                            }
                        }, 1000);
                    }
                    // point_data injects one longitude,latitude location at once and leaves any
                    // running replay alone.
                    String point = intent.getStringExtra("point_data");
                    if (!TextUtils.isEmpty(point)) {
                        HWLog.i(TAG, "point_data:" + point);
                        if (point.contains(",")) {
                            String[] pos = point.split(",");
                            LatLng pointll = new LatLng(Double.valueOf(pos[1]), Double.valueOf(pos[0]));
                            simulatePoint(pointll);
                        }
                    }
                }
            }
        };
        // Only senders holding the DUMP permission can deliver this broadcast to the receiver.
        context.registerReceiver(receiver, filter, android.Manifest.permission.DUMP, null);
    }

    /**
     * Position of the next point the replay runnable will inject; reset to 0 for each new
     * trajectory.
     */
    public int index;

    /**
     * new Handler() binds to the looper of the thread constructing the recorder, which must have
     * one; replay runnables run there.
     */
    public Handler mainHandler = new Handler();
    public List<LatLng> routePoints;
    public NavigationWrapper_V2 navWrapper;

    /**
     * Wraps the coordinate as a GPS-provider Location with a fixed speed of 10 m/s, stamps it with
     * HWSystem.currentTime() and hands it to NaviLocationManager as a simulated fix.
     */
    private void simulatePoint(LatLng point) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        location.setSpeed((float) 10);
        DidiLocation ptnlocation = DidiLocation.fromLocation(location, LocationManager.GPS_PROVIDER, 0, HWSystem.currentTime());
        NaviLocationManager.getInstance().simulateLocation(ptnlocation);
    }

    /**
     * When the record toggle is on, writes the raw bytes to session_<id>/<type>_route_<timestamp>.
     * The folder is created on the caller's thread and only the write is posted. Two calls in the
     * same second with the same session and type get the same name, and the later write replaces
     * the file.
     */
    public static void saveRoute(final byte[] routeData) {
        if (!FeatureToggle.isNaviRecordToggle()) {
            return;
        }
        Date date = new Date();
        String datestr = DATE_FORMAT.format(date);
        String sessionId = SessionManager.getSessionId();
        String type = SessionManager.getType();

        sessionDir = new File(recordDir, "session_" + sessionId);
        if (!sessionDir.exists()) {
            sessionDir.mkdir();
        }
        sessionPath = sessionDir.getAbsolutePath();

        final String filePath = sessionPath + "/" + type + "_route_" + datestr;

        handler.post(new Runnable() {
            @Override
            public void run() {
                try (FileOutputStream fos = new FileOutputStream(filePath)){
                    fos.write(routeData);
                } catch (Exception e) {
                    HWLog.i(TAG, "save error " + Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Writes the points to session_<id>/<type>_traj_<suffix> on the writer thread. The text is
     * built before posting, so later changes to the list do not reach the file.
     */
    public static void saveTrajectory(String suffix, List<LatLng> trajectory) {
        if (!FeatureToggle.isNaviRecordToggle()) {
            return;
        }
        // the interpolated list is not used; the raw trajectory is written
        interpolatePoints(trajectory, 2);

        String sessionId = SessionManager.getSessionId();
        String type = SessionManager.getType();
        sessionDir = new File(recordDir, "session_" + sessionId);
        if (!sessionDir.exists()) {
            sessionDir.mkdir();
        }
        sessionPath = sessionDir.getAbsolutePath();
        String filePath = sessionPath + "/" + type + "_traj_" + suffix;
        StringBuffer content = new StringBuffer();
        for (LatLng latLng : trajectory) {
            // Points at lat 39.9, lon 116.3 and lat 40.0, lon 116.4 give "116.3,39.9;116.4,40.0;".
            content.append(latLng.longitude).append(",").append(latLng.latitude).append(";");
        }
        final String string = content.toString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try (FileWriter fw = new FileWriter(filePath)){
                    fw.write(string);
                    fw.write(System.lineSeparator());
                } catch (Exception e) {
                    HWLog.i(TAG, "save error " + Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Inserts linearly interpolated latitude and longitude points into each segment longer than
     * thresholdMeters. The output holds the inserted points plus the input's last point; the
     * input's other vertices are not added.
     */
    public static List<LatLng> interpolatePoints(List<LatLng> trajectory, double thresholdMeters) {
        List<LatLng> result = new ArrayList<>();

        for (int i = 0; i < trajectory.size() - 1; i++) {
            LatLng start = trajectory.get(i);
            LatLng end = trajectory.get(i + 1);

            double distance = GeoUtils3.distance(start, end);
            // A 5 m segment with threshold 2 gives ceil(2.5) - 1 = 2 inserts at fractions 1/3 and
            // 2/3. A segment of 2 m or less gives 0 inserts, and a zero-length one gives -1, so
            // the inner loop does not run.
            int segments = (int) Math.ceil(distance / thresholdMeters) - 1;

            for (int j = 1; j <= segments; j++) {
                double fraction = (double) j / (segments + 1);
                double interpolatedLatitude = start.latitude * (1 - fraction) + end.latitude * fraction;
                double interpolatedLongitude = start.longitude * (1 - fraction) + end.longitude * fraction;
                result.add(new LatLng(interpolatedLatitude, interpolatedLongitude));
            }
        }

        // An empty list returns an empty result; a single point returns just that point, since the
        // loop bound size() - 1 is 0.
        if (!trajectory.isEmpty()) {
            result.add(trajectory.get(trajectory.size() - 1));
        }
        return result;
    }

    /**
     * quitSafely lets writes already due on the writer thread finish before its looper ends.
     */
    public void release() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        if (recordThread != null) {
            recordThread.quitSafely();
        }
    }

    private void setRoutePoints(List<LatLng> points) {
        this.routePoints = points;
    }

    private List<LatLng> getRoutePoints() {
        return this.routePoints;
    }

    private void setIndex(int index) {
        this.index = index;
    }

    private int getIndex() {
        return this.index;
    }

    /**
     * Advances to the next point and returns the index held before the increment.
     */
    private int nextIndex() {
        return this.index++;
    }
}
