/*
 * Picks one of five navigation display states from two tunnel flags, a weak-GPS flag and a run of
 * dead-reckoning fixes, and applies it by calling the matching NavState's enter. Setters and
 * updateLocation feed the flags, chooseState maps them to a state code, and enterSwitch acts only
 * when that code differs from the current one. Tunnel entry switches at once, while other updates
 * are limited to one switch per switchIntervalSec. A main-looper Handler replays chooseState once
 * that interval has passed.
 */
package com.fenrano.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;

public class LocationSwitchState {
    public static final String TAG = "LocationSwitchState";
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;

    public final NaviMapController navigator;
    public final NaviSession switchController;
    /**
     * -1 means no state entered yet; exit sets it back so the next enterSwitch always fires.
     */
    public int mCurrentState = -1;
    /**
     * tunnelState holds a GpsWeakTunnelState and backs code 1; gpsWeakState backs code 4.
     */
    public final NavState normalState, beidouState, tunnelWeakState, tunnelState, gpsWeakState;
    public int vdrThreshold;
    public int switchIntervalSec;   //vdr切换的时间频率秒
    public long lastSwitchTime = 0; //毫秒
    /**
     * Counts consecutive fixes from the VDR or inertial sources.
     */
    public int vdrCount;
    public boolean inTunnel = false;
    public boolean inTunnel100 = false;
    public boolean gpsWeak = false;
    public LocationInfo location;
    public long lastLocationTime;
    public NaviManager.NaviCallback navigationCallback;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True while delayedRunnable is posted, so repeated updates post it only once.
     */
    public boolean delayPending = false;

    /**
     * Runs on the main looper and clears delayPending first, so a later update can post again.
     */
    public Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            log("runnable");
            delayPending = false;
            chooseState();
        }
    };

    public LocationSwitchState(NaviMapController naviMapController,
                               NaviSession switchController,
                               NaviManager.NaviCallback callback) {
        this.navigator = naviMapController;
        this.switchController = switchController;
        this.navigationCallback = callback;

        loadConfig();

        // Each state object gets this host and reads navigator, session and callback through its
        // getters on enter.
        this.normalState = new NormalNaviState(this);
        this.beidouState = new BeidouWeakState(this);
        this.tunnelWeakState = new TunnelWeakState(this);
        this.tunnelState = new GpsWeakTunnelState(this);
        this.gpsWeakState = new GpsWeakState(this);
    }

    private void loadConfig() {
        vdrThreshold = NaviApolloConfig.vdrStatusValue(5);
        switchIntervalSec = NaviApolloConfig.vdrStatusTimer(3);
        log("apollo--:" + vdrThreshold + " " + switchIntervalSec);
    }

    private void log(String msg) {
        HWLog.i(TAG, msg);
    }

    /**
     * Elapsed time is cut to whole seconds: with an interval of 3, 2999 ms gives 2 and blocks,
     * while 3000 ms passes. A lastSwitchTime of 0 means no switch yet, so it passes.
     */
    private boolean canSwitch() {
        return (lastSwitchTime <= 0)
                || (HWSystem.currentTime() - lastSwitchTime) / 1000 >= switchIntervalSec;
    }

    private long remainingDelay() {
        // With an interval of 3 and 2999 ms elapsed this is 1 ms; once the interval is already
        // past it is 0, so the post runs at once.
        long delay = (switchIntervalSec * 1000) - (HWSystem.currentTime() - lastSwitchTime);
        if (delay <= 0) {
            delay = 0;
        }
        return delay;
    }

    private boolean isVdrEnough() {
        return vdrCount >= vdrThreshold;
    }

    public void setInTunnel(final boolean inTunnel) {
        log("setInTunnel:" + inTunnel + " current:" + this.inTunnel
                + " canSwitch:" + canSwitch() + " VDRCount:" + vdrCount);
        // Repeated values are ignored, so only real transitions reach the switching logic.
        if (this.inTunnel == inTunnel) {
            return;
        }

        this.inTunnel = inTunnel;
        // The 100 flag outranks this one; the field is still stored so chooseState sees it once
        // the 100 flag clears.
        if (inTunnel100) {
            return;
        }

        // Entering a tunnel switches at once without checking canSwitch; leaving changes nothing
        // until the next updateLocation or setGpsWeak runs chooseState.
        if (inTunnel) {
            cancelDelayed();
            if (gpsWeak) {
                enterSwitch(STATE_2, tunnelWeakState);
            } else {
                enterSwitch(STATE_1, tunnelState);
            }
        }
    }

    public void setInTunnel100(final boolean inTunnel100) {
        log("setInTunnel100:" + inTunnel100 + " current:" + this.inTunnel100
                + " canSwitch:" + canSwitch() + " VDRCount:" + vdrCount);

        if (this.inTunnel100 == inTunnel100) {
            return;
        }

        this.inTunnel100 = inTunnel100;
        if (inTunnel100) {
            cancelDelayed();
            if (gpsWeak) {
                enterSwitch(STATE_2, tunnelWeakState);
            } else {
                enterSwitch(STATE_4, gpsWeakState);
            }
        }
    }

    public void updateLocation(@NonNull LocationInfo location) {

        lastLocationTime = HWSystem.currentTime();
        this.location = location;
        log(location.toString());

        // source must be non-null, because equals is called on it. Any other source restarts the
        // run at zero.
        if (isValidSource(location.source)) {
            ++vdrCount;
        } else {
            resetVdrCount();
        }

        log("updateLocation:" + canSwitch() + " isGPSWeak:" + gpsWeak
                + " mIsTunnel:" + inTunnel + " mIsTunnel100:" + inTunnel100
                + " VDRCount:" + vdrCount + ", isBedou:" + location.isBeiDou);

        // Inside the interval, a single delayed chooseState is posted for the remaining time, and
        // it reads the flags as they are when it fires.
        if (canSwitch()) {
            cancelDelayed();
            chooseState();
        } else {
            if (!delayPending) {
                scheduleDelayed(remainingDelay());
            }
        }
    }

    public void exit() {
        log("exit");
        cancelDelayed();
        // Tunnel flags, location and lastSwitchTime are kept.
        mCurrentState = -1;
        gpsWeak = false;
        vdrCount = 0;
    }

    public NavigationFlag getNavigationFlag() {
        return switchController.getRouteStatus();
    }

    public NaviMapController getNavigator() {
        return navigator;
    }

    public NaviSession getSwitchController() {
        return switchController;
    }

    public NaviManager.NaviCallback getNavigationCallback() {
        return navigationCallback;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setGpsWeak(boolean weak) {
        log("setGpsWeak:" + weak + " isCanSwitch:" + canSwitch());
        gpsWeak = weak;
        if (canSwitch()) {
            cancelDelayed();
            chooseState();
        } else {
            if (!delayPending) {
                scheduleDelayed(remainingDelay());
            }
        }
    }

    public void setNavigationCallback(NaviManager.NaviCallback callback) {
        this.navigationCallback = callback;
    }

    //默认使用定位状态 -1 默认 0普通状态 1隧道状态 2隧道弱定位状态 3北斗弱状态 4弱定位状态
    private void chooseState() {
        // Priority runs tunnel100, then tunnel, then weak GPS, then the VDR run, then BeiDou.
        // Example: with no tunnel flags, gpsWeak false and vdrCount 5 against a threshold of 5,
        // this gives code 1.
        if (inTunnel100) {
            if (gpsWeak) {
                enterSwitch(STATE_2, tunnelWeakState);
            } else {
                enterSwitch(STATE_4, gpsWeakState);
            }
        } else if (inTunnel) {
            if (!gpsWeak) {
                enterSwitch(STATE_1, tunnelState);
            } else {
                enterSwitch(STATE_2, tunnelWeakState);
            }
        } else if (gpsWeak) {
            enterSwitch(STATE_2, tunnelWeakState);
        } else {
            if (isVdrEnough()) {
                enterSwitch(STATE_1, tunnelState);
            } else {
                if (null != location && location.isBeiDou) {
                    enterSwitch(STATE_3, beidouState);
                } else {
                    enterSwitch(STATE_0, normalState);
                }
            }
        }
    }

    private boolean isValidSource(String source) {
        return source.equals(LocationSource.FLP_VDR_SOURCE)
                || source.equals(LocationSource.FLP_INERTIAL_SOURCE);
    }

    private void resetVdrCount() {
        vdrCount = 0;
    }

    private void scheduleDelayed(long delay) {
        delayPending = true;
        mHandler.postDelayed(delayedRunnable, delay);
    }

    private void cancelDelayed() {
        delayPending = false;
        mHandler.removeCallbacks(delayedRunnable);
    }

    private void clearLastVoice() {
        // This checks the state being left, because enterSwitch calls it before it updates
        // mCurrentState.
        if (STATE_1 == mCurrentState || STATE_4 == mCurrentState) {
            log("clearLastVoice");
            switchController.setNaviType(1);
        }
    }

    private void enterSwitch(int state, @NonNull NavState navigationState) {
        // The same code calls no enter and does not reset lastSwitchTime, so the throttle counts
        // from the last real change.
        if (state != mCurrentState) {
            log("enterSwitch--state:" + state);
            clearLastVoice();
            navigationState.enter();
            mCurrentState = state;
            lastSwitchTime = HWSystem.currentTime();
        }
    }
}
