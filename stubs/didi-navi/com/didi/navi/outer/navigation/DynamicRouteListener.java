// Stand-in for the DiDi navigation engine's dynamic-route callback (not served by any registry): the callback and the
// data it carries, as the project's files use them.
package com.didi.navi.outer.navigation;

public interface DynamicRouteListener {
    /** What a better-route offer says: its arrival time, the difference in distance and in jam length. */
    class TextParam {
        public long eta;
        public String diffEda;
        public int diffJamLen;
    }
}
