package com.fenrano.api.geocoder;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of a reverse geocode: a code (0 = success, -1 = failure), its message and the places
 * found, nearest first.
 */
public class RegeocodeResult implements Serializable {
    public int code;
    public String message;
    public List<PoiItem> poiItemList;

    public RegeocodeResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "RegeocodeResult{code=" + code + ", message='" + message + "', poiItemList=" + poiItemList + "}";
    }
}
