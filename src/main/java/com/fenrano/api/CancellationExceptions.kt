/*
 * Builds java.util.concurrent CancellationException instances with a cause attached via initCause;
 * without a message, the cause's toString, or null, becomes the message.
 */
package com.fenrano.api

import java.util.concurrent.CancellationException

@SinceKotlin("1.4")
public fun CancellationException(message: String, cause: Throwable?): CancellationException =
    CancellationException(message).also { it.initCause(cause) }

@SinceKotlin("1.4")
public fun CancellationException(cause: Throwable?): CancellationException {
    return CancellationException(cause?.toString()).also { it.initCause(cause) }
}

// Intentionally empty.
@SinceKotlin("1.4")
public fun cancellationStub() {
}
