@file:JvmName("TileAppStateListenerKt")

package com.garnoto.tile.appstate

/**
 * Fully qualified TileAppStateListener name, a static field for Java callers.
 */
@JvmField
val className: String = TileAppStateListener::class.java.name
