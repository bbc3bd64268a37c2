/*
 * Exposes BluetoothScannerImpl's fully qualified class name as a top-level log tag.
 */
@file:JvmName("BluetoothScannerImplKt")

package com.pelsaza.android.ble.scan.scanner

val bluetoothScannerImplTag = BluetoothScannerImpl::class.java.name
