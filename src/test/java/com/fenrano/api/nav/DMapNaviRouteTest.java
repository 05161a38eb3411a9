package com.fenrano.api.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.nav.model.DMapCalcRouteResult;
import com.fenrano.api.nav.model.DMapNaviPath;
import com.fenrano.api.nav.model.NaviPoi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/**
 * A route request through the navigation SDK's entry (DMapNavi, as the route screen's presenter
 * makes it): with no engine here, the answer is the straight route between the two points given,
 * its length the distance between them and its time that length at 30 km/h.
 */
@RunWith(RobolectricTestRunner.class)
public class DMapNaviRouteTest {

    @Test
    public void routeBetweenTwoPoints() {
        Application app = RuntimeEnvironment.getApplication();
        LatLng start = new LatLng(39.9087, 116.3975);
        LatLng end = new LatLng(39.9990, 116.3266);
        final DMapCalcRouteResult[] answer = new DMapCalcRouteResult[1];
        DMapNavi navi = DMapNavi.getInstance(app);
        navi.addDMapNaviListener((DMapNaviListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DMapNaviListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onCalculateRouteSuccess")) {
                        answer[0] = (DMapCalcRouteResult) args[0];
                    }
                    return null;
                }));

        navi.calculateDriveRoute(new NaviPoi("天安门", start, "p1"), new NaviPoi("清华大学", end, "p2"), null, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(answer[0]);
        assertEquals(end.latitude, answer[0].getEndLatLng().latitude, 1e-9);
        DMapNaviPath path = navi.getNaviPath();
        float[] metres = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, metres);
        assertEquals(Math.round(metres[0]), path.getDistance());
        assertEquals(Math.round(metres[0] / (30 / 3.6)), path.getTime());
        assertEquals(start, path.getStartPoi());
        assertEquals(end, path.getEndPoi());
    }
}
