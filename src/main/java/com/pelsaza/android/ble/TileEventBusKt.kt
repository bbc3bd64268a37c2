/*
 * Exposes the fully qualified Java class name of TileEvent as a top-level value.
 */
package com.pelsaza.android.ble

val tileEventName: String = TileEvent::class.java.name
