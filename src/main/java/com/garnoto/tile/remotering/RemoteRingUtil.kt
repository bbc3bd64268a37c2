/*
 * Reports whether a channel name starts with one of three voice or smart-home prefixes; null gives
 * false.
 */
package com.garnoto.tile.remotering

object RemoteRingUtil {

    fun isSmartHomeChannel(msg: String?): Boolean {
        return msg?.let {
            it.startsWith("voice_") ||
            it.startsWith("google-smarthome") ||
            it.startsWith("alexa-smarthome")
        } ?:false
    }
}
