package com.fenrano.api;

/**
 * Where a location fix came from. The names are written into DidiLocation.source, e.g. "gps" or
 * "flp-vdr".
 */
public enum LocationSource2 {
    gps,
    flp,
    didiwifi,
    didicell,
    nlp,
    tencent,
    googleflp,
    bluetoothgps,
    bluetoothcalculator
}
