/*
 * Empty marker interface; it declares no methods or constants.
 */
package com.fenrano.api;

public interface BlockBubbleMarker {
}
