/*
 * Receives integer state values through onState.
 */
package com.fenrano.api;

public interface StateListener {

  void onState(int state);
}
