/*
 * Holds one app-wide TileApplicationComponent in a companion, and reading it before it is assigned
 * throws UninitializedPropertyAccessException.
 */
package com.garnoto.tile.di.modules

import android.app.Application
import com.garnoto.tile.di.TileApplicationComponent

abstract class DiApplication : Application() {
    companion object {
        lateinit var appComponent: TileApplicationComponent
    }
}
