/*
 * Exposes ScanResultNotifier's fully qualified class name as a top-level log tag.
 */
@file:JvmName("ScanResultListenerKt")

package com.pelsaza.android.ble.scan.result

val scanResultListenerTag = ScanResultNotifier::class.java.name
