/*
 * Computes a polygon area, a signed per-edge area term and a great-circle distance from LatLng
 * values. Null or too-short input gives 0, and in the two-point methods so does any Throwable.
 */
package com.fenrano.api.maps.util;

import androidx.annotation.Nullable;

import com.fenrano.api.maps.model.LatLng;

import java.util.List;

public class DMapUtils {

    /**
     * Applies the shoelace formula after scaling each vertex by fixed factors, with x also
     * multiplied by the cosine of its latitude.
     */
    public static float calculateArea(@Nullable List<LatLng> list) {
        if (list == null || list.size() < 3) {
            return 0f;
        }

        double area = 0d;
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            LatLng first = list.get(i);
            // The modulo wraps the last vertex back to the first, closing the ring without a
            // repeated point.
            LatLng second = list.get((i + 1) % listSize);
            double firstX = first.longitude * 111319.49079327357 * Math.cos(Math.toRadians(first.latitude));
            double firstY = first.latitude * 111319.49079327357;
            double secondX = second.longitude * 111319.49079327357 * Math.cos(Math.toRadians(second.latitude));
            double secondY = second.latitude * 111319.49079327357;
            area += firstX * secondY - secondX * firstY;
        }
        // The absolute value makes the result the same for either vertex order.
        return Math.abs((float) (area / 2d));
    }

    public static float calculateArea(@Nullable LatLng first, @Nullable LatLng second) {
        if (first == null || second == null) {
            return 0f;
        }
        try {
            double sin1 = Math.sin(Math.toRadians(first.latitude));
            double sin2 = Math.sin(Math.toRadians(second.latitude));
            double lngFraction = (second.longitude - first.longitude) / 360.0;
            // A westward difference is moved into 0..1; for longitudes 170 and -170, the fraction
            // -340/360 becomes about 0.056.
            if (lngFraction < 0.0) {
                lngFraction++;
            }
            // The sign follows sin1 - sin2, so swapping the latitudes negates the result.
            return (float) ((sin1 - sin2) * 2.5560394669790553E14 * lngFraction);
        } catch (Throwable t) {
            return 0f;
        }
    }

    public static float calculateLineDistance(@Nullable LatLng first, @Nullable LatLng second) {
        if (first == null || second == null) {
            return 0f;
        }
        try {
            double firstLng = Math.toRadians(first.longitude);
            double firstLat = Math.toRadians(first.latitude);
            double secondLng = Math.toRadians(second.longitude);
            double secondLat = Math.toRadians(second.latitude);
            double cosFirstLat = Math.cos(firstLat);
            double cosSecondLat = Math.cos(secondLat);
            double sinFirstLat = Math.sin(firstLat);
            double sinSecondLat = Math.sin(secondLat);
            double cosFirstLng = Math.cos(firstLng);
            double sinFirstLng = Math.sin(firstLng);
            double cosSecondLng = Math.cos(secondLng);
            double sinSecondLng = Math.sin(secondLng);
            // Each point becomes a unit vector on the sphere, and the straight chord between them
            // feeds the asin.
            double[] resultData1 = {
                    cosFirstLng * cosFirstLat,
                    cosFirstLat * sinFirstLng,
                    sinFirstLat
            };
            double[] resultData2 = {
                    cosSecondLng * cosSecondLat,
                    cosSecondLat * sinSecondLng,
                    sinSecondLat
            };
            // asin(chord / 2) is half the central angle, so multiplying by the diameter gives the
            // arc length. For longitudes 0 and 90 on the equator, the chord is √2, asin(0.707) =
            // π/4, and the distance is about 10,007,543 m.
            double asin = Math.asin(Math.sqrt(Math.pow(resultData1[0] - resultData2[0], 2.0) +
                    Math.pow(resultData1[1] - resultData2[1], 2.0) +
                    Math.pow(resultData1[2] - resultData2[2], 2.0)) / 2.0);
            // earth diameter in meters
            return (float) (asin * 1.27420015798544E07);
        } catch (Throwable t) {
            return 0f;
        }
    }

}
