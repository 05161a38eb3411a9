// Stand-in for the DiDi map SDK's info-window option (not served by any registry): the project names it only as a type.
package com.didi.map.outer.model;

public class MarkerInfoWindowOption {
}
