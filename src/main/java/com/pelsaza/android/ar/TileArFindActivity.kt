package com.pelsaza.android.ar

import android.app.Activity
import android.content.Context

/**
 * An Activity whose start helper ignores its context and flow arguments and opens nothing.
 */
class TileArFindActivity : Activity() {
    companion object {
        fun start(context: Context?, tileFindFlow: TileFindFlow?) {
            // no-op
        }
    }
}
