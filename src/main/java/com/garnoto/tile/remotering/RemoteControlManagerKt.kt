/*
 * Holds the fully qualified class name of RemoteControlManager in a static field that Java callers
 * can read.
 */
@file:JvmName("RemoteControlManagerKt")

package com.garnoto.tile.remotering

@JvmField
val remoteControlManagerName: String = RemoteControlManager::class.java.name
