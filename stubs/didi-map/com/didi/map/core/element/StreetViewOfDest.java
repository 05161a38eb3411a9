// Stand-in for the DiDi map SDK's destination street-view data (not served by any registry): only the members that the project calls.
package com.didi.map.core.element;

public class StreetViewOfDest {
}
