package com.pelsaza.utils.kotlin

/**
 * Provides a value lazily.
 */
interface Provider<out T> {

    /**
     * Whether reads are cached is left to each implementation.
     */
    val value: T
}
