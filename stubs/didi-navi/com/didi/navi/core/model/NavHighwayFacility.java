// Stand-in for the DiDi navigation engine's highway facility (not served by any registry): only the members that the project calls.
package com.didi.navi.core.model;

public class NavHighwayFacility {
}
