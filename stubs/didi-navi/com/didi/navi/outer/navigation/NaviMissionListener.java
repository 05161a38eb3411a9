// Stand-in for the DiDi navigation engine's mission callback (not served by any registry): the project names it only as a type.
package com.didi.navi.outer.navigation;

public interface NaviMissionListener {
}
