package com.fenrano.api;

import java.util.List;

/**
 * MultiRouteController
 *
 */
public interface MultiRouteController {

    /**
     * clickMapLine
     */
    void clickMapLine(long id, int index);

    /**
     * setOnMultiRouteCallback
     */
    void setOnMultiRouteCallback(MultiRouteCallback callback);

    /**
     * getAllRouteIds
     */
    List<Long> getAllRouteIds();


    /**
     * MultiRouteCallback
     *
     */
    interface MultiRouteCallback {

        /**
         * onRouteListChanged
         */
        void onRouteListChanged();
    }

}
