// Stand-in for the DiDi navigation engine's mission callback (not served by any registry): the callback as its callers use it.
package com.didi.navi.outer.navigation;

public interface NaviMissionListener {
}
