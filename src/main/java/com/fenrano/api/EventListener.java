/*
 * Single-method callback that receives an Event; DMapSdk.addEventListener accepts one but keeps no
 * reference to it.
 */
package com.fenrano.api;

public interface EventListener {
	void onEvent(Event event);
}
