/*
 * Exposes BluetoothAdapterHelper's fully qualified class name as a top-level log tag.
 */
@file:JvmName("BluetoothAdapterHelperKt")

package com.pelsaza.android.ble.utils

val bluetoothAdapterHelperTag = BluetoothAdapterHelper::class.java.name
