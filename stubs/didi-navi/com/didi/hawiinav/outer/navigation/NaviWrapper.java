// Stand-in for the DiDi navigation engine's navigator (not served by any registry): only the members that the project calls.
package com.didi.hawiinav.outer.navigation;

public class NaviWrapper {
}
