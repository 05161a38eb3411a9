/*
 * Declares no methods; TelephonyHelper exposes itself only through a caching proxy of this
 * interface.
 */
package com.fenrano.api;

public interface TelephonyApi {
}
