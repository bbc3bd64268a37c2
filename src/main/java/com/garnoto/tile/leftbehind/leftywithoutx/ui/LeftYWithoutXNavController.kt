package com.garnoto.tile.leftbehind.leftywithoutx.ui

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.pelsaza.core.navigation.BaseNavigationController

class LeftYWithoutXNavController(leftBehindEligibleTileProvider: LeftBehindEligibleTileProvider):
    BaseNavigationController<LeftYWithoutXNavHost>() {

    val eligibleTileProvider = leftBehindEligibleTileProvider

    /**
     * The host the screens navigate through; the same value as host, under the name the activity
     * uses.
     */
    var navHost: LeftYWithoutXNavHost?
        get() = host
        set(value) {
            host = value
        }

    /**
     * Starts on the list screen, with no previous screen and no last action.
     */
    var currentScreen = "LIST"
    var previousScreen: String = "none"
    var lastAction: String? = null
}
