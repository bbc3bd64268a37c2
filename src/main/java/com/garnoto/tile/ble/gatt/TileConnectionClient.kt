package com.garnoto.tile.ble.gatt

/**
 * Fully qualified JVM name of the class, including its package prefix.
 */
val tileConnectionClientClassName = TileConnectionClient::class.java.name
