// Stand-in for the DiDi map SDK's destination street-view data (not served by any registry): the project names it only as a type.
package com.didi.map.core.element;

public class StreetViewOfDest {
}
