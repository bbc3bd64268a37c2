package com.garnoto.tile.reversering

/**
 * Interface for getting the last scan timestamp
 */
interface ReverseRingScanTimestampProvider {

    /**
     * Get the last time a scan was done
     */
    fun getLastScanTimestamp(): Long

}
