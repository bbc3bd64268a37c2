package com.pelsaza.android.networkclock

/**
 * A null result counts as a failed sync, and a retry is scheduled.
 */
interface SntpClient {

    /**
     * Ask for network time.
     *
     * @return The current network time in milliseconds since Jan 1, 1970, or null in case of error.
     */
    suspend fun requestNetworkTime(): Long?
}
