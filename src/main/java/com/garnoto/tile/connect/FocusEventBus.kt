package com.garnoto.tile.connect

/**
 * Fully qualified JVM name of the class, including its package prefix.
 */
val focusEventBusClassName = FocusEventBus::class.java.name
