// Stand-in for the DiDi map SDK's info-window option (not served by any registry): only the members that the project calls.
package com.didi.map.outer.model;

public class MarkerInfoWindowOption {
}
