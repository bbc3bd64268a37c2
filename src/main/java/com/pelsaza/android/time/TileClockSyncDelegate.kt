/*
 * TileClockManager falls back to isSyncRequired when its own sync check fails.
 */
package com.pelsaza.android.time

interface TileClockSyncDelegate {
  fun isSyncRequired(): Boolean
}
