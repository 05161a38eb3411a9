/*
 * Keeps named dispatchers in one map guarded by a read-write lock.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock

object  DLocationThreadDispatcherManager{
    private val lock = ReentrantReadWriteLock()

    private val dispatchers = mutableMapOf<String, IThreadDispatcher>()

    /**
     * An existing entry with the same name is replaced without being stopped.
     */
    fun createDispatcher(name: String): IThreadDispatcher {
        return lock.writeLock().withLock {
            DLocationThreadDispatcher(name).also {
                dispatchers[name] = it
            }
        }
    }

    fun getDispatcher(name: String): IThreadDispatcher? {
        return lock.read {
            dispatchers[name]
        }
    }

    /**
     * Public because the public inline getOrCreateDispatcher is expanded at its call sites and
     * cannot reach private members.
     */
    fun getLock(): ReentrantReadWriteLock {
        return lock
    }

    /**
     * The lock is reentrant, so getDispatcher's read lock and createDispatcher's write lock can be
     * taken while this write lock is held.
     */
    inline fun <reified T: IThreadDispatcher> getOrCreateDispatcher(name: String): T {
        return getLock().writeLock().withLock {
            // An existing dispatcher of another type is replaced by a new one
            getDispatcher(name) as? T ?: createDispatcher(name) as T
        }
    }

    /**
     * Stops every registered dispatcher and then empties the map, so later lookups create new
     * instances.
     */
    fun stopAllDispatchers() {
        return lock.writeLock().withLock {
            dispatchers.values.forEach {
                it.stop()
            }
            dispatchers.clear()
        }
    }
}
