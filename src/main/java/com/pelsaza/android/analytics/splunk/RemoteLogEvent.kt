/*
 * Holds one event's logger, channel, name and bundle. putExtra writes into that same bundle and
 * returns this for chaining.
 */
package com.pelsaza.android.analytics.splunk

import com.pelsaza.utils.TileBundle

class RemoteLogEvent(
    val remoteLogger: RemoteLogger,
    val channel: Channel,
    val event: String,
    val bundle: TileBundle
) {
    fun putExtra(key: String, value: String): RemoteLogEvent {
        bundle.put(key, value)
        return this
    }
}
