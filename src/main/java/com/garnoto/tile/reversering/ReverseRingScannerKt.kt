/*
 * Holds the fully qualified class name of ReverseRingScanner in a static field that Java callers
 * can read.
 */
@file:JvmName("ReverseRingScannerKt")

package com.garnoto.tile.reversering

@JvmField
val reverseRingScannerName: String = ReverseRingScanner::class.java.name
