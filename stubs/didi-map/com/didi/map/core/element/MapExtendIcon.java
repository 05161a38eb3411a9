// Stand-in for the DiDi map SDK's extended map icon (not served by any registry): only the members that the project calls.
package com.didi.map.core.element;

public class MapExtendIcon {
}
