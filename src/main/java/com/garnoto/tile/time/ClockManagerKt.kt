/*
 * Holds ClockManager's fully qualified class name, which ClockManager uses as its log tag.
 */
@file:JvmName("ClockManagerKt")

package com.garnoto.tile.time

val clockManagerClassName: String = ClockManager::class.java.name
