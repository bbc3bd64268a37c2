package com.pelsaza.utils.common

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

/**
 * Store listeners as a collection of weak references.
 * This means that the client doesn't need to remove them and there might be multiple.
 */
class WeakListeners<T>(
    val executor: Executor
) {
    /**
     * Not synchronized itself; BaseNotifier locks on the owning WeakListeners around every access.
     */
    val listeners: MutableSet<T> = Collections.newSetFromMap(WeakHashMap<T, Boolean>())
}
