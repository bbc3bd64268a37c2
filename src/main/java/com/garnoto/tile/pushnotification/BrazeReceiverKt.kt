/*
 * Holds the fully qualified class name of BrazeReceiver in a static field that Java callers can
 * read.
 */
@file:JvmName("BrazeReceiverKt")

package com.garnoto.tile.pushnotification

@JvmField
val brazeReceiverName: String = BrazeReceiver::class.java.name
