/*
 * Exposes TileTriggerAdvertiser's fully qualified class name as a top-level log tag.
 */
@file:JvmName("TileTriggerAdvertiserKt")

package com.pelsaza.android.ble.trigger

val tileTriggerAdvertiserTag = TileTriggerAdvertiser::class.java.name
