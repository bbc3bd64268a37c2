/*
 * Exposes IndividualTileTriggerHelper's fully qualified class name as a top-level log tag.
 */
@file:JvmName("IndividualTileTriggerHelperKt")

package com.pelsaza.android.ble.trigger

val individualTileTriggerHelperTag = IndividualTileTriggerHelper::class.java.name
