/*
 * Retries a route search by rebuilding the controller's current search task from the old task's
 * origin, destination, search parameters and pass points, then runs the new task. The task field
 * is checked once without the lock and again inside it. The retry count rises only when a rebuild
 * happens.
 */
package com.fenrano.api;

import android.os.AsyncTask;

import com.didi.hawaii.log.HWLog;
import com.didi.map.outer.model.LatLng;

import java.util.List;

public class NaviRouteController$8 extends NaviRouteController.RouteRetryTask {
    public final NaviRouteController this$0$;

    public NaviRouteController$8(NaviRouteController controller) {
        controller.super();
        this.this$0$ = controller;
    }

    @Override
    public void run() {
        if (NaviRouteController.getSearchTask(this.this$0$) == null) {
            HWLog.i("nv", "searchTask == null");
        } else {
            Object lock = NaviRouteController.getSearchLock(this.this$0$);
            synchronized (lock) {
                if (NaviRouteController.getSearchTask(this.this$0$) == null) {
                    // The task was cleared after the unlocked check, so there is nothing to rebuild.
                    HWLog.i("nv", "searchTask == null");
                    return;
                }

                NaviRouteController.incrementRetryCount(this.this$0$);
                // Pass points are read before the field is replaced, because after setSearchTask
                // the old task is no longer reachable.
                List<LatLng> passPoints = NaviRouteController.getSearchTask(this.this$0$).getPassPoints();
                NaviRouteController.setSearchTask(this.this$0$, this.this$0$.new NavRouteSearchTask(false,
                        NaviRouteController.getSearchTask(this.this$0$).getOrigin(), NaviRouteController.getSearchTask(this.this$0$).getDestination(), NaviRouteController.getSearchTask(this.this$0$).getSearchParams()));
                NaviRouteController.getSearchTask(this.this$0$).setType(type);
                if (passPoints != null) {
                    NaviRouteController.getSearchTask(this.this$0$).setPassPoints(passPoints);
                }

                // AsyncTask.SERIAL_EXECUTOR runs its tasks one at a time, in the order they were
                // submitted.
                NaviRouteController.getSearchTask(this.this$0$).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            }

        }
    }
}
