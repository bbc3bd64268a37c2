/*
 * Holds TileAppStateListener's fully qualified class name as a static field on a singleton object.
 */
package com.garnoto.tile.appstate

object TileAppStateListenerKt {
    @JvmField
    val className: String = TileAppStateListener::class.java.name
}
