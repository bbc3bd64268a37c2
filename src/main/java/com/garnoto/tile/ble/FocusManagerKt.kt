/*
 * Log tag shared in this package, equal to FocusManager's full class name.
 */
package com.garnoto.tile.ble

internal val TAG = FocusManager::class.java.name
