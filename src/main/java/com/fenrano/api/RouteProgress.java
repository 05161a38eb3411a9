/*
 * Tracks remaining values for one Route: a PassPointState for each waypoint index, a tail state
 * for the end, and the current waypoint index. Each state holds a start and an end value, and
 * either one equal to NO_VALUE marks it invalid. An invalid state refuses updates and reads as 0
 * until reset or resetTail writes both values again. Each successful update sets isSynced and
 * records lastUpdateTime.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class RouteProgress {
    public static final int NO_VALUE = Integer.MIN_VALUE;
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, PassPointState> passPointStates = new HashMap<Integer, PassPointState>();
    @NonNull
    public final PassPointState tailState;
    public final Route route;
    // 当前所在索引位置
    public volatile int passPointIndex = -1;
    // 数据更新时间
    public long lastUpdateTime;
    // 是否已有数据更新
    public boolean isSynced;

    public RouteProgress(Route route) {
        this.route = route;
        // A positive timeBudget is used as the tail start value as it stands; otherwise time is
        // multiplied by 60.
        if (route.timeBudget > 0) {
            tailState = new PassPointState(-1, route.timeBudget, route.distance);
        } else {
            tailState = new PassPointState(-1, route.time*60, route.distance);
        }
    }

    public boolean updateTail(int endTime, int endDistance) {
        // An invalid tail is left unchanged and its timestamp is not touched; otherwise the two
        // arguments go to startValue and endValue in that order.
        if (tailState.isInvalid()) {
            return false;
        }
        touchUpdate();
        PassPointState.setStartValue(tailState, endTime);
        PassPointState.setEndValue(tailState, endDistance);
        return true;
    }

    public PassPointState getTailState() {
        return tailState;
    }

    public PassPointState getPassPointState(int index) {
        return passPointStates.get(index);
    }

    public boolean updatePassPointState(int index, int remainTime, int remainDistance) {
    	PassPointState state = passPointStates.get(index);
        if (state == null || state.isInvalid()) {
            return false;
        }
        touchUpdate();
        PassPointState.setEndValue(state, remainDistance);
        PassPointState.setStartValue(state, remainTime);
        return true;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTime;
    }

    public boolean isSynced() {
        return isSynced;
    }


	/**
	 * Resets around a new current index: states at or before it are invalidated, and later ones
	 * get the route's time × 60 and distance. Example: index 1 with states 0, 1 and 2 leaves 0 and
	 * 1 invalid and restores 2. isSynced returns to false while lastUpdateTime is kept.
	 */
	public void reset(int passPointIndex) {
		isSynced = false;
        this.passPointIndex = passPointIndex;
        for (Map.Entry<Integer, PassPointState> entity : passPointStates.entrySet()) {
        	PassPointState value = entity.getValue();
             if (value == null) { continue; }
             if (entity.getKey().intValue() <= this.passPointIndex) {
                 // NO_VALUE
             	PassPointState.setEndValue(value, 0x80000000);
             	PassPointState.setStartValue(value, 0x80000000);
             } else {
                 value.reset(route.time*60, route.distance);
             }
         }
	}

	public void clearStates() {
		passPointStates.clear();
	}

	public void resetTail() {
		tailState.reset(route.time*60, route.distance);
	}

	/**
	 * Called only after a state was actually written, so isSynced means that at least one update
	 * has succeeded since the last reset.
	 */
	private void touchUpdate() {
        if (!isSynced) {
            isSynced = true;
        }
        lastUpdateTime = HWSystem.currentTime();
    }
    
	public static class PassPointState {

		public final int passPointId;
		public int startValue;
		public int endValue;

		public PassPointState(int psId, int stValue, int edValue) {
			passPointId = psId;
			startValue = stValue;
			endValue = edValue;
		}

		public boolean isInvalid() {
	        return startValue == NO_VALUE || endValue == NO_VALUE;
	    }
	    
	    public void reset(int stValue, int edValue) {
			startValue = stValue;
			endValue = edValue;
		}

		public static int setStartValue(PassPointState p, int time) {
			return p.startValue = time;
		}

		public static int setEndValue(PassPointState p, int distance) {
			return p.endValue = distance;
		}
		
	    /**
	     * An invalid state reads as 0 from both getters, so a caller can tell it from a real zero
	     * only through isInvalid.
	     */
	    public int getStartValue() {
	        if (isInvalid()) {
	            return 0;
	        }
	        return startValue;
	    }

	    public int getEndValue() {
	        if (isInvalid()) {
	            return 0;
	        }
	        return endValue;
	    }

		public int getPassPointId() {
			return passPointId;
		}
	}
}
