/*
 * Exposes LostTileManager's fully qualified JVM class name as a top-level constant.
 */
package com.garnoto.tile.markaslost

val lostTileManagerClassName = LostTileManager::class.java.name
