/*
 * Holds NodeManager's fully qualified JVM class name as a top-level constant.
 */
@file:JvmName("NodeManagerKt")

package com.garnoto.tile.tiles.truewireless

val nodeManagerClassName: String = NodeManager::class.java.name
