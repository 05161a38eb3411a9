/*
 * Route calculation screen. It reads start, end, waypoints, car info, strategy and the voice flag
 * from its Intent, builds a navigation MapView inside map_view_container and hands everything to a
 * DMapRoutePresenter, which then calculates the route. Lifecycle events are forwarded to the
 * MapView, and pause and resume also tell the presenter whether the map is visible. At the end of
 * onCreate the activity registers with DMapNaviPage so that class can close it.
 */
package com.fenrano.api.nav;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenrano.api.DidiLocation;
import com.fenrano.api.LocationManagerFacade;
import com.fenrano.api.maps.MapOptions;
import com.fenrano.api.maps.MapView;
import com.fenrano.api.maps.model.CameraPosition;
import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.nav.core.DMapRoutePresenter;
import com.fenrano.api.nav.model.DMapCarInfo;
import com.fenrano.api.nav.model.NaviPoi;
import com.fenrano.api.nav.tts.TtsHelper;

import java.util.ArrayList;

/**
 * 算路页 Activity
 */
@Keep
public class DMapRouteActivity extends AppCompatActivity {

    /**
     * These keys must match the literals DMapNaviPage writes in showRouteActivity.
     */
    public static final String START_POI = "start_poi";
    public static final String END_POI = "end_poi";
    public static final String WAYPOINT = "waypoint_poi";
    public static final String CAR_INFO = "car_info";
    public static final String STRATEGY = "strategy";
    public static final String USE_INNER_TTS = "use_inner_tts";

    public MapView naviMapView;
    public DMapRoutePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TtsHelper.initEngine(this);
        setContentView(R.layout.activity_navi_route);

        NaviPoi startPoi = getIntent().getParcelableExtra(START_POI);
        NaviPoi endPoi = getIntent().getParcelableExtra(END_POI);
        DMapCarInfo carInfo = getIntent().getParcelableExtra(CAR_INFO);
        ArrayList<NaviPoi> wayPoints = getIntent().getParcelableArrayListExtra(WAYPOINT);
        // Missing extras fall back to strategy 0 and inner TTS off, unlike the DMapNaviParams
        // defaults of -1 and true. DMapNaviPage always writes both extras, so these fallbacks
        // apply only when another caller starts the activity.
        int strategy = getIntent().getIntExtra(STRATEGY, 0);
        boolean isUseInnerTTS = getIntent().getBooleanExtra(USE_INNER_TTS, false);
        MapOptions mapOptions = new MapOptions();
        mapOptions.isNavi(true);
        // 有上次定位时以其为初始视角中心
        DidiLocation lastLocation = LocationManagerFacade.getInstance(this).getLastLocation();
        // Without a last location no camera position is set, and the MapView opens at its default
        // view.
        if (lastLocation != null) {
            LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            mapOptions.cameraPosition(new CameraPosition(latLng, 17, 0, 0));
        }

        naviMapView = new MapView(this, mapOptions);
        FrameLayout mapContainerView = findViewById(R.id.map_view_container);
        mapContainerView.addView(naviMapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        FrameLayout routeContainer = findViewById(R.id.navi_route_container);
        // The presenter gets both the map and the route container. All its setters run before
        // calculateRoute, so the values are set when the calculation starts.
        presenter = new DMapRoutePresenter(this, naviMapView, routeContainer);
        presenter.setStartPoi(startPoi);
        presenter.setEndPoi(endPoi);
        presenter.setWayPoints(wayPoints);
        presenter.setStrategy(strategy);
        presenter.setCarInfo(carInfo);
        presenter.setUseInnerVoice(isUseInnerTTS);
        // A back action inside the presenter finishes this activity.
        presenter.setOnBackPressCallback(this::finish);
        presenter.calculateRoute();

        // Registering last means DMapNaviPage can only finish this activity once the map and
        // presenter are fully set up.
        DMapNaviPage.getInstance().onRouteActivityCreated(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // naviMapView is assigned unconditionally in onCreate, while presenter is still
        // null-checked before use.
        naviMapView.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        naviMapView.onPause();
        if (presenter != null) {
            // The presenter is told the map is hidden while paused, and onResume marks it visible
            // again.
            presenter.onMapVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        naviMapView.onResume();
        if (presenter != null) {
            presenter.onMapVisibility(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        naviMapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        naviMapView.onStop();
    }
}
