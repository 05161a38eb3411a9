/*
 * Holds one shared callback instance and registers its native pointer with the navigation engine.
 */
package com.fenrano.api;

import com.didi.hawiinav.swig.swig_hawiinav_didi;

public class ApolloHolder {
    /**
     * The static field keeps this instance reachable from the class.
     */
    public static ApolloCallBackImpl apolloCallBack = new ApolloCallBackImpl();

    public static void setApolloImpToNav(){
        swig_hawiinav_didi.SetApolloCallBack(apolloCallBack.getNativePointer());
    }
}
