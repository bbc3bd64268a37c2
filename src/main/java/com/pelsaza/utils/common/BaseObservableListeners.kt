/*
 * Weak listener registry guarded by the instance monitor. Register, unregister and clear all lock
 * on this. notifyEach walks a snapshot from getIterable, so callbacks run on the calling thread
 * outside the lock and may change registrations.
 */
package com.pelsaza.utils.common

import java.util.Collections
import java.util.WeakHashMap

abstract class BaseObservableListeners<E> {

    /**
     * Backed by a WeakHashMap, so a listener referenced nowhere else drops out after garbage
     * collection. As a set, it ignores duplicates.
     */
    private val listenerSet: MutableSet<E> = Collections.newSetFromMap(WeakHashMap<E, Boolean>())

    open fun registerListener(listener: E) {
        synchronized(this) {
            listenerSet.add(listener)
        }
    }

    open fun unregisterListener(listener: E) {
        synchronized(this) {
            listenerSet.remove(listener)
        }
    }

    fun clearListeners() {
        synchronized(this) {
            listenerSet.clear()
        }
    }

    fun notifyEach(method: (E) -> Unit) {
        getIterable().forEach(method)
    }

    fun getIterable(): Set<E> {
        val listenersCopy = synchronized(this) {
            val result: MutableSet<E> = mutableSetOf()
            result.addAll(listenerSet)
            result
        }
        return listenersCopy
    }
}
