// Stand-in for the DiDi map SDK's marker option base (not served by any registry).
package com.didi.map.outer.model;

public class BaseMarkerOption {
}
