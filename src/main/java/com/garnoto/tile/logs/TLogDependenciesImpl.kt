/*
 * Supplies TLog its logger from the app component on each access, enables debug logging only for
 * the staging flavour, and keeps file logging off.
 */
package com.garnoto.tile.logs

import com.garnoto.tile.TileApplication
import com.pelsaza.android.log.Logger
import com.pelsaza.android.log.TLogDependencies

class TLogDependenciesImpl : TLogDependencies {

    override val logger: Logger
        get() = TileApplication.Companion.appComponent().logger()

    override val isDebugEnabled: Boolean
        get() {
        return if (TileApplication.Companion.appComponent().buildConfigProvider().isStagingFlavour) {
            true
        } else false
    }

    override val isFileLoggingEnabled: Boolean
        get() = false
}
