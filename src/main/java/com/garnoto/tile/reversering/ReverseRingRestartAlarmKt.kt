/*
 * Holds the fully qualified class name of ReverseRingRestartAlarm in a static field that Java
 * callers can read.
 */
@file:JvmName("ReverseRingRestartAlarmKt")

package com.garnoto.tile.reversering

@JvmField
val reverseRingRestartAlarmName: String = ReverseRingRestartAlarm::class.java.name
