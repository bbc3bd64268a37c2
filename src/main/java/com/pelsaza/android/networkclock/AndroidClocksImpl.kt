/*
 * Backs AndroidClocks with the real device clocks.
 */
package com.pelsaza.android.networkclock

import android.os.SystemClock

internal class AndroidClocksImpl : AndroidClocks {
    override fun now(): Long = System.currentTimeMillis()

    /**
     * Keeps counting through deep sleep and is not affected when the wall clock is changed.
     */
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
