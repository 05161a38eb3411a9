package com.fenrano.api;

import java.rmi.Remote;

/**
 * Remote callback that clients register with the RemoteQueryService.
 */
public interface RemoteListener extends Remote {
}
