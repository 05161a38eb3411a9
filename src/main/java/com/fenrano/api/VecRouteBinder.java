/*
 * Implements the map's route-binding hook on top of an MjoBinder. setRoute hands the route to the
 * binder, and bindPos packs a location fix into a NavigationAttachResult. The binder snaps that
 * fix, and bindPos turns the result into a BindPos with map coordinates. The binder is initialized
 * in the constructor and destroyed on finalization.
 */
package com.fenrano.api;

import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class VecRouteBinder implements DidiMapExt.RouteBindEngine {
    public final MjoBinder vecBinder = new MjoBinder("VecBind");

    public VecRouteBinder() {
        vecBinder.init();
    }

    @Override
    public DidiMapExt.BindPos bindPos(LatLng latLng, float direction, float accuracy, float velocity, long timeStamp) {
        NavigationAttachResult navigationAttachResult = new NavigationAttachResult();
        // Copies the coordinates into a new LatLng, so the caller's object is not placed into the
        // request.
        navigationAttachResult.attachedLocation = new LatLng(latLng.latitude, latLng.longitude);
        navigationAttachResult.direction = direction;
        navigationAttachResult.locationAccuracy = accuracy;
        navigationAttachResult.velocity = velocity;
        navigationAttachResult.timeStamp = timeStamp;
        NavigationAttachResult attachOut = new NavigationAttachResult();
        // bind fills attachOut and returns whether binding succeeded. Its location is converted to
        // map coordinates even when binding failed.
        boolean bound = this.vecBinder.bind(navigationAttachResult, attachOut);
        MapPoint point = CoordinateConverter.toMapPoint(attachOut.attachedLocation);
        DidiMapExt.BindPos bindPos = new DidiMapExt.BindPos();
        // On failure the index is -1 whatever prePointIndex holds. The same value is passed to
        // calculateOffsetRate below.
        int i = bound ? attachOut.prePointIndex : -1;
        bindPos.index = i;
        bindPos.shapeOffset = attachOut.shapeOffset;
        DidiMapExt.Mercator mercator = new DidiMapExt.Mercator();
        bindPos.pos = mercator;
        mercator.latitude = point.latitude;
        bindPos.pos.longitude = point.longitude;
        // bindOk comes from validAttach in the output, not from the boolean that bind returned.
        bindPos.bindOk = attachOut.validAttach;
        bindPos.heading = attachOut.direction;
        bindPos.offsetRate = this.vecBinder.calculateOffsetRate(bindPos.pos, i, bindPos.shapeOffset);
        return bindPos;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        this.vecBinder.destroy();
    }

    @Override
    public void setRoute(ArrayList<DidiMapExt.Mercator> arrayList) {
        this.vecBinder.setRoute(arrayList);
    }
}
