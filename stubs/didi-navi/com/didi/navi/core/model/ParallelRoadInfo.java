// Stand-in for the DiDi navigation engine's parallel-road data (not served by any registry): whether the engine shows
// a parallel or elevated road choice, and which kind (1, 2: elevated; 3, 4: parallel).
package com.didi.navi.core.model;

public class ParallelRoadInfo {
    private final boolean show;
    private final int roadType;

    public ParallelRoadInfo(boolean show, int roadType) {
        this.show = show;
        this.roadType = roadType;
    }

    public boolean isShow() {
        return show;
    }

    public int getRoadType() {
        return roadType;
    }
}
