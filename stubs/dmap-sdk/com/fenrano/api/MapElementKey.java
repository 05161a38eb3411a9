// Stand-in for the DMap SDK's map-element marker interface (not served by any registry): the project names it only as a type.
package com.fenrano.api;

public interface MapElementKey {
}
