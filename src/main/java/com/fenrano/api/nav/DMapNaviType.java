/*
 * Travel type for navigation requests, where DRIVER is the only value and the default in
 * DMapNaviParams.
 */
package com.fenrano.api.nav;

public enum DMapNaviType {

    DRIVER;

    DMapNaviType() {
    }

}
