package com.pelsaza.utils.common

import java.util.Collections
import java.util.WeakHashMap

object CommonUtils {

    /**
     * Creates a Java thread-safe Weak Set. Useful for Listeners etc.
     * You should manually synchronize on the returned set when iterated.
     */
    @JvmStatic
    fun <T> newSynchronizedWeakSet(): Set<T> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<T, Boolean>()))
}
