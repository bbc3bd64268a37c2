/*
 * Holds TimestampResolver's class name, which ClockManager uses as the tag when logging parse
 * errors.
 */
@file:JvmName("TimestampResolverKt")

package com.garnoto.tile.time

val timestampResolverClassName: String = TimestampResolver::class.java.name
