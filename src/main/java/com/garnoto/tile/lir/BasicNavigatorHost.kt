/*
 * Navigation host contract that adds one call for ending with a result.
 */
package com.garnoto.tile.lir

import com.pelsaza.core.navigation.BaseNavigationHost

interface BasicNavigatorHost: BaseNavigationHost {

    fun finishWithResult()
}
