package com.pelsaza.core.navigation

/**
 * Marker for navigation hosts; the same as com.garnoto.tile.navigation.BaseNavigationHost, which
 * it extends so a host fits either controller.
 */
interface BaseNavigationHost : com.garnoto.tile.navigation.BaseNavigationHost
