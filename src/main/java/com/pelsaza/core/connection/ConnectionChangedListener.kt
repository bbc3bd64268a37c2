package com.pelsaza.core.connection

/**
 * A source of connection changes that listeners of type [T] can follow.
 */
interface ConnectionChangedListener<T> {

    fun addListener(listener: T)

    fun removeListener(listener: T)
}
