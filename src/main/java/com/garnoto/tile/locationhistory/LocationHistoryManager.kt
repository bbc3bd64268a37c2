package com.garnoto.tile.locationhistory

/**
 * Fully qualified JVM name of LocationHistoryManager, computed once.
 */
val locationHistoryManagerClassName: String = LocationHistoryManager::class.java.name
