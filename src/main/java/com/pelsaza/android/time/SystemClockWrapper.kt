/*
 * Supplies the device wall-clock time straight from System.currentTimeMillis, with no drift
 * applied.
 */
package com.pelsaza.android.time

class SystemClockWrapper : TimeProvider {
  override fun currentTimeMillis(): Long = System.currentTimeMillis()

  override fun elapsedRealtimeNanos(): Long = throw NullPointerException()
}
