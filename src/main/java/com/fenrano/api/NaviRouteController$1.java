/*
 * Forwards status callbacks to the enclosing controller. Receiving data clears its push-timeout
 * flag and passes the bytes to its data callback, returning false when none is set. A result goes
 * to its traffic data receiver. Finishing sets the timeout flag, logs, runs the timeout handler
 * and records a trace.
 */
package com.fenrano.api;

import com.didi.hawaii.log.HWLog;

public class NaviRouteController$1 implements NavStatusCallback.Callback2 {
    public final NaviRouteController this$0;

    public NaviRouteController$1(NaviRouteController controller) {
        this.this$0 = controller;
    }

    @Override
    public boolean onDataReceived(long id, byte[] data) {
        NaviRouteController.setPushTimedOut(this.this$0, false);
        return NaviRouteController.getDataCallback(this.this$0) != null ? NaviRouteController.getDataCallback(this.this$0).onDataReceived(id, data) : false;
    }

    @Override
    public void onResult(TrafficData trafficData) {
        NaviRouteController.getTrafficDataReceiver(this.this$0).setTrafficData(trafficData);
    }

    @Override
    public void onFinished() {
        NaviRouteController.setPushTimedOut(this.this$0, true);
        HWLog.i("BJW", "pushTimeOut");
        NaviRouteController.handlePushTimeout(this.this$0);
        NaviPerfTracer.trace("彩虹蚯蚓请求超时");
    }
}
