package com.garnoto.tile.location.state

/**
 * Fully qualified JVM name of LocationStateReceiver, computed once.
 */
val locationStateReceiverClassName: String = LocationStateReceiver::class.java.name
