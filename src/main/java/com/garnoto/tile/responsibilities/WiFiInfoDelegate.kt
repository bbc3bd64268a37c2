package com.garnoto.tile.responsibilities

/**
 * NetworkStateReceiver calls refreshWifiInfo on every connectivity change broadcast.
 */
interface WiFiInfoDelegate {

    fun getSsid(): String

    fun getIpAddress(): String

    // invoked when the wifi network changes
    fun refreshWifiInfo()
}
