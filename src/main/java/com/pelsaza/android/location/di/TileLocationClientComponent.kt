package com.pelsaza.android.location.di

import com.pelsaza.android.location.update.LocationUpdateReceiver

/**
 * Field injection for LocationUpdateReceiver, which the system instantiates itself.
 */
interface TileLocationClientComponent {

    fun injectLocationUpdateReceiver(receiver: LocationUpdateReceiver)
}
