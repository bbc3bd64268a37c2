/*
 * Exposes LocationUpdateReceiver's fully qualified class name as a top-level log tag.
 */
@file:JvmName("LocationUpdateReceiverKt")

package com.pelsaza.android.location.update

val locationUpdateReceiverTag = LocationUpdateReceiver::class.java.name
