package com.garnoto.tile.ble.connect

/**
 * Fully qualified ConnectionPriorities class name, shared as the log tag.
 */
internal val TAG = ConnectionPriorities::class.java.name
