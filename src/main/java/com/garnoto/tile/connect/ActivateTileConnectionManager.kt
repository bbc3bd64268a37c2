package com.garnoto.tile.connect

/**
 * Fully qualified JVM name of the class, including its package prefix.
 */
val activateTileConnectionManagerClassName = ActivateTileConnectionManager::class.java.name
