/*
 * Thin public wrapper over GeocodeSearchImpl. It builds the delegate from the application context
 * rather than the caller's context, and forwards listener registration and reverse-geocode
 * requests; results arrive through OnGeocodeSearchListener.
 */
package com.fenrano.api.geocoder;

import android.content.Context;

import com.fenrano.api.GeocodeSearchImpl;

public class GeocodeSearch {
    public final GeocodeSearchImpl delegate;

    public GeocodeSearch(Context context) {
        delegate = new GeocodeSearchImpl(context.getApplicationContext());
    }

    public String getVersion() {
        // Hard-coded version string.
        return "1.2.2.24";
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        delegate.setOnGeocodeSearchListener(listener);
    }

    public void reverseGeocode(GeocodeOptions options) {
        delegate.reverseGeocode(options);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult regeocodeResult);
    }
}
