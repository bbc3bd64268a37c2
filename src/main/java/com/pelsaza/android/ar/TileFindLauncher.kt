package com.pelsaza.android.ar

import android.content.Context

/**
 * Opens a find flow of the AR module for the details screen's find rows. Open so that a test can
 * see which flow a row asked for.
 */
open class TileFindLauncher {

    open fun launch(context: Context, tileFindFlow: TileFindFlow) {
        TileArFindActivity.start(context, tileFindFlow)
    }
}
