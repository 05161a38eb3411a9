// Stand-in for the DiDi map SDK's named route section (not served by any registry): only the members that the project calls.
package com.didi.map.base;

public class RouteSectionWithName {
}
