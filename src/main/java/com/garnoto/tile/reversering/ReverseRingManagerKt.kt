/*
 * Holds the fully qualified class name of ReverseRingManager in a static field that Java callers
 * can read.
 */
@file:JvmName("ReverseRingManagerKt")

package com.garnoto.tile.reversering

@JvmField
val reverseRingManagerName: String = ReverseRingManager::class.java.name
