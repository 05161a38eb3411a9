// Stand-in for the DiDi map SDK's map element (absent from the repository; there is no map
// renderer here): the element a pooled map event is about. The built code calls none of its members.
package com.fenrano.api;

public class MapElement {
}
