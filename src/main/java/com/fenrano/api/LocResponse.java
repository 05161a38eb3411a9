package com.fenrano.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The location server's answer to a network location request: a return code and the candidate
 * fixes (cat), of which locations are the ones to use.
 */
public class LocResponse {
    public int ret_code = -1;
    public String ret_msg;
    public List<LocationFix> locations = new ArrayList<>();
    public List<LocationFix> cat = new ArrayList<>();
    public int coordType = DidiLocation.COORDINATE_TYPE_GCJ02;

    public int getCoordType() {
        return coordType;
    }
}
