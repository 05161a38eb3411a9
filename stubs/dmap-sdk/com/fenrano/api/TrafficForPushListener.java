// Stand-in for the DMap SDK's pushed-traffic callback (not served by any registry): the callback as its callers use it.
package com.fenrano.api;

public interface TrafficForPushListener {
}
