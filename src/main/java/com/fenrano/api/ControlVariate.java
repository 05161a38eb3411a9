/*
 * Describes a named experiment: whether it is allowed, its parameters, weight and priority.
 */
package com.fenrano.api;

public interface ControlVariate extends JsonSerializable {
    boolean allow();

    String getName();

    ParamConverter getConfig();
    Integer getWeight();
    Integer getPriority();
}
