package com.fenrano.api.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.didi.map.outer.map.DidiMap;
import com.didichuxing.foundation.spi.ServiceRegistry;
import com.fenrano.api.RoutePolyline;
import com.fenrano.api.UserInfoService;
import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.maps.model.Poi;
import com.fenrano.api.nav.model.DMapCarInfo;
import com.fenrano.api.privacy.DMapMapViewClientPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * The route screen opened the way its caller does (DMapNaviPage.showRouteActivity) with a start and
 * an end: it shows its map view, and with no navigation engine here the route answer is the
 * straight route between the two points, reported to the caller and drawn on the map as a line;
 * the caller's car info reaches the page's presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class DMapRouteActivityTest {

    @Test
    public void routeScreenShowsTheRouteBetweenTwoPoints() {
        Application app = RuntimeEnvironment.getApplication();
        DMapMapViewClientPrivacy.updatePrivacyShow(app, true, true);
        DMapMapViewClientPrivacy.updatePrivacyAgree(app, true);
        // The host app's signed-in driver, whom the SDK's map settings are kept for.
        UserInfoService driver = (UserInfoService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserInfoService.class}, (proxy, method, args) ->
                        method.getReturnType() == int.class ? 1 : method.getReturnType() == String.class ? "1001" : null);
        ServiceRegistry.register(UserInfoService.class, UserInfoService.class, () -> driver);
        LatLng start = new LatLng(39.9087, 116.3975);
        LatLng end = new LatLng(39.9990, 116.3266);
        final int[][] routeIds = new int[1][];
        INaviInfoCallback callback = (INaviInfoCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INaviInfoCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onCalculateRouteSuccess")) {
                        routeIds[0] = (int[]) args[0];
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });

        DMapCarInfo car = new DMapCarInfo();
        car.setCarNumber("京A12345");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DMapNaviPage.getInstance().showRouteActivity(caller, new DMapNaviParams(new Poi("天安门", start, "p1"),
                null, new Poi("清华大学", end, "p2")).setCarInfo(car), callback);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        DMapRouteActivity screen = Robolectric.buildActivity(DMapRouteActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout mapContainer = screen.findViewById(R.id.map_view_container);
        assertSame(screen.naviMapView, mapContainer.getChildAt(0));
        assertNotNull(routeIds[0]);
        DidiMap map = screen.naviMapView.getMap().getDidiMap();
        List<RoutePolyline> lines = map.getPolylines();
        assertEquals(1, lines.size());
        assertEquals(start.latitude, lines.get(0).getPoints().get(0).latitude, 1e-9);
        assertEquals(end.longitude, lines.get(0).getPoints().get(1).longitude, 1e-9);
        assertEquals(1, routeIds[0].length);
        // The car the caller set reaches the presenter, which builds the navigation for its plate.
        assertEquals("京A12345", screen.presenter.carInfo.getCarNumber());
    }
}
