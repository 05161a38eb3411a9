// Stand-in for the DiDi map SDK's named route section (not served by any registry): the project names it only as a type.
package com.didi.map.base;

public class RouteSectionWithName {
}
