/*
 * Declares the two clock readings that DateProvider builds on.
 */
package com.pelsaza.core.time

interface TimeProvider {
    fun currentTimeMillis(): Long
    fun elapsedRealtime(): Long
}
