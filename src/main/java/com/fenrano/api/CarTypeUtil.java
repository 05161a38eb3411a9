/*
 * Reports whether a car type string equals ServiceTypes.DACHE_TYPE; a null input counts as no
 * match.
 */
package com.fenrano.api;

import android.text.TextUtils;

public class CarTypeUtil {

    public static boolean isDacheType(String carType) {
        if (TextUtils.equals(carType, ServiceTypes.DACHE_TYPE)) {
            return true;
        }
        return false;
    }
}
