/*
 * Package-level log tag: the fully qualified name of NetworkStateReceiver.
 */
package com.garnoto.tile.receivers

val className = NetworkStateReceiver::class.java.name
