package com.pelsaza.core.navigation

/**
 * A navigator that forwards to its host; the same as
 * com.garnoto.tile.navigation.BaseNavigationController, whose nullable host it inherits.
 */
abstract class BaseNavigationController<T : BaseNavigationHost> :
    com.garnoto.tile.navigation.BaseNavigationController<T>()
