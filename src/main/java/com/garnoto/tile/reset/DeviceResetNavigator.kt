/*
 * Reset flow navigation controller; exposes nodeCache so the host can check node type.
 */
package com.garnoto.tile.reset

import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.core.navigation.BaseNavigationController

class DeviceResetNavigator(val nodeCache: NodeCache) :
    BaseNavigationController<DeviceResetNavigatorHost>()
