/*
 * Lists three user roles: common driver, common passenger, and unknown.
 */
package com.fenrano.api;

public enum UserRole {
    DRIVER_COMMON,
    PASSENGER_COMMON,
    UNKNOWN
}
