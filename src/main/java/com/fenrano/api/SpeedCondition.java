/*
 * Combines a switch with a speed check: isSatisfied is true only while enabled and the last
 * velocity was at least 1.38. Both flags start true, so the condition holds before any update.
 */
package com.fenrano.api;

public final class SpeedCondition {
    public boolean enabled = true;
    public boolean fastEnough = true;

    public SpeedCondition() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void updateSpeed(NavigationAttachResult result) {
        fastEnough = result.velocity >= 1.38F;
    }

    public boolean isSatisfied() {
        return this.enabled && this.fastEnough;
    }
}
