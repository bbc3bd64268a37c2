package com.garnoto.tile.connect

/**
 * Fully qualified JVM name of the class, including its package prefix.
 */
val connectableTilesClassName = ConnectableTiles::class.java.name
