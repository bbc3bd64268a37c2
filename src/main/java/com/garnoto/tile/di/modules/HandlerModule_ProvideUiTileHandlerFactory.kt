/*
 * Wraps the injected UI Handler in a TileHandlerImpl, and a null handler throws
 * NullPointerException at the non-null assertion.
 */
package com.garnoto.tile.di.modules

import android.os.Handler
import com.pelsaza.utils.common.TileHandlerImpl

object HandlerModule_ProvideUiTileHandlerFactory {
    @JvmStatic
    fun provideUiTileHandler(uiHandler: Handler?): TileHandlerImpl {
        return TileHandlerImpl(uiHandler!!)
    }
}
