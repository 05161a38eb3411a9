package com.fenrano.api;

import java.io.Serializable;

/**
 * A request sent to the RemoteQueryService; travels by value over RMI.
 */
public interface RemoteRequest extends Serializable {
}
