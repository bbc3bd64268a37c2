/*
 * Exposes SmartHomeManager's JVM class name as a top-level string for Java callers.
 */
@file:JvmName("SmartHomeManagerKt")

package com.garnoto.tile.smarthome

val smartHomeManagerClassName: String = SmartHomeManager::class.java.name
