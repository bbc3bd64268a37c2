/*
 * Holds NodeRepository's fully qualified JVM class name as a top-level constant.
 */
@file:JvmName("NodeRepositoryKt")

package com.garnoto.tile.tiles.truewireless

val nodeRepositoryClassName: String = NodeRepository::class.java.name
