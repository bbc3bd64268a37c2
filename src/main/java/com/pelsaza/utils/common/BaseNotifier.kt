/*
 * Base for classes that broadcast to weakly held listeners. Adding and removing lock on the
 * WeakListeners holder. notifyAll copies the set under that lock, then runs the callback for each
 * listener on the holder's executor, so callbacks never run inside the lock.
 */
package com.pelsaza.utils.common

import java.util.concurrent.Executor

abstract class BaseNotifier<E>(executor: Executor) {
    val listeners = WeakListeners<E>(executor)

    fun addListener(listener: E) {
        synchronized(listeners) {
            listeners.listeners.add(listener)
        }
    }

    fun notifyAll(method: (E) -> Unit) {
        val listenersCopy = synchronized(listeners) {
            val result: MutableSet<E> = mutableSetOf()
            result.addAll(listeners.listeners)
            result
        }
        // The snapshot means later adds or removes do not affect this dispatch, and the copy keeps
        // its listeners strongly reachable until the task runs.
        listeners.executor.execute { listenersCopy.forEach(method) }
    }

    /**
     * Both this and notifyEachBackground go through notifyAll, so they use the same executor.
     */
    fun notifyEach(method: E.() -> Unit) = notifyAll(method)

    fun notifyEachBackground(method: E.() -> Unit) = notifyAll(method)

    fun removeListener(listener: E) {
        synchronized(listeners) {
            listeners.listeners.remove(listener)
        }
    }
}
