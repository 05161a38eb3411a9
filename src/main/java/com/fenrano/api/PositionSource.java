/*
 * Lists four source kinds as enum constants: PHONE, GPS, NTP and HTTP.
 */
package com.fenrano.api;

public enum PositionSource {
    PHONE,
    GPS,
    NTP,
    HTTP
}
