/*
 * Exposes ScanConfigurationFactory's fully qualified class name as a top-level log tag.
 */
@file:JvmName("ScanConfigurationFactoryKt")

package com.pelsaza.android.ble.scan.type

val scanConfigurationFactoryTag = ScanConfigurationFactory::class.java.name
