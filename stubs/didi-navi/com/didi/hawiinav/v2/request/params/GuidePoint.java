// Stand-in for the DiDi navigation engine's guide point (not served by any registry): the project names it only as a type.
package com.didi.hawiinav.v2.request.params;

public class GuidePoint {
}
