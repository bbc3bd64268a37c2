/*
 * Exposes DeviceUUIDManager's fully qualified class name as a static Java field.
 */
@file:JvmName("DeviceUUIDManagerKt")

package com.garnoto.tile.managers

@JvmField val deviceUuidManagerClassName: String = DeviceUUIDManager::class.java.getName()
