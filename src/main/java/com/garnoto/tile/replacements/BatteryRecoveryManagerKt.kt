/*
 * Holds the fully qualified class name of BatteryRecoveryManager in a static field that Java
 * callers can read.
 */
@file:JvmName("BatteryRecoveryManagerKt")

package com.garnoto.tile.replacements

@JvmField
val batteryRecoveryManagerName: String =
    BatteryRecoveryManager::class.java.name
