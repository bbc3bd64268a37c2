/*
 * Holds the fully qualified class name of ReverseRingScanManager in a static field that Java
 * callers can read.
 */
@file:JvmName("ReverseRingScanManagerKt")

package com.garnoto.tile.reversering

@JvmField
val reverseRingScanManagerName: String =
    ReverseRingScanManager::class.java.name
