/*
 * Receives a BigInteger for each message sent and each message received.
 */
package com.fenrano.api;

import java.math.BigInteger;

public interface MessageCallback {

  void onSent(BigInteger bigInteger);

  void onReceived(BigInteger bigInteger);
}
