/*
 * A lifecycle object that stores a find provider and does nothing when the app goes to the
 * background.
 */
package com.pelsaza.android.ar

import com.garnoto.tile.applifecycle.AppLifecycleObject

class TileAppUwbManager(
    findProvider: TileFindProviderImpl
) : AppLifecycleObject {

    private val findProvider: TileFindProvider = findProvider

    override fun onAppBackground() {
    }
}
