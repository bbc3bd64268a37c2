/*
 * Builds RemoteLogEvent objects bound to one shared remoteLogger. That logger must be assigned
 * before newEvent is called, or the lateinit access throws.
 */
package com.pelsaza.android.analytics.splunk

import com.pelsaza.utils.TileBundle

object RemoteLog {
    lateinit var remoteLogger: RemoteLogger

    fun newEvent(channel: Channel, eventName: String, bundle: TileBundle): RemoteLogEvent {
        return RemoteLogEvent(
            remoteLogger = remoteLogger,
            channel = channel,
            event = eventName,
            bundle = bundle
        )
    }
}
