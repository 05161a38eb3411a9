/*
 * Declares one method through which an implementer receives a NaviPlanParams.NaviPlanInfo object.
 */
package com.fenrano.api;

public interface ResultHandler {
    void setListener(NaviPlanParams.NaviPlanInfo listener);
}
