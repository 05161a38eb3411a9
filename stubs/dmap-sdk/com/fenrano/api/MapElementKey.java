// Stand-in for the DMap SDK's map-element marker interface (not served by any registry): the callback as its callers use it.
package com.fenrano.api;

public interface MapElementKey {
}
