/*
 * Holds the fully qualified class name of AlarmReceiver in a static field that Java callers can
 * read.
 */
@file:JvmName("AlarmReceiverKt")

package com.garnoto.tile.receivers

@JvmField
val alarmReceiverName: String = AlarmReceiver::class.java.name
