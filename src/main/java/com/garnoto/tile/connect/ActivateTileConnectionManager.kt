package com.garnoto.tile.connect

/** The activation connection manager stands in the ble.connect package; both names are the one class. */
typealias ActivateTileConnectionManager = com.garnoto.tile.ble.connect.ActivateTileConnectionManager

/**
 * Fully qualified JVM name of the class, including its package prefix.
 */
val activateTileConnectionManagerClassName = ActivateTileConnectionManager::class.java.name
