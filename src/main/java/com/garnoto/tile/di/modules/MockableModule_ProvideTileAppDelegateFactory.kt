package com.garnoto.tile.di.modules

import com.garnoto.tile.managers.TileAppInfo
import javax.inject.Provider

abstract class MockableModule_ProvideTileAppDelegateFactory : Provider<Any> {

    companion object {
        @JvmStatic
        fun provideTileAppDelegate(tileAppInfo: TileAppInfo) {
            // Nothing is done beyond requiring a non-null tileAppInfo.
        }
    }
}
