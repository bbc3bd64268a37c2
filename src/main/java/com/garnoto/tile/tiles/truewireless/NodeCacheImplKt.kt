/*
 * Holds NodeCacheImpl's fully qualified JVM class name as a top-level constant.
 */
@file:JvmName("NodeCacheImplKt")

package com.garnoto.tile.tiles.truewireless

val nodeCacheImplClassName: String = NodeCacheImpl::class.java.name
