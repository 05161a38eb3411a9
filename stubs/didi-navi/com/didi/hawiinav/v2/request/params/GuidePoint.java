// Stand-in for the DiDi navigation engine's guide point (not served by any registry): only the members that the project calls.
package com.didi.hawiinav.v2.request.params;

public class GuidePoint {
}
