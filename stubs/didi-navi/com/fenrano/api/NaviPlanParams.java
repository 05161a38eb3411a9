// Stand-in for the DiDi navigation engine's guidance engine (absent from the repository; there is no
// engine here): only its plan listener type, which a ResultHandler is given.
package com.fenrano.api;

public final class NaviPlanParams {
    private NaviPlanParams() {
    }

    public interface NaviPlanInfo {
    }
}
