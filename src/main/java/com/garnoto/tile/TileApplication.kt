package com.garnoto.tile

import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.time.DateProvider

/**
 * The application. Hilt_TileApplication builds the singleton component and fills the fields
 * below before onCreate goes on; the component serves everything else.
 */
open class TileApplication : Hilt_TileApplication() {

    lateinit var appLifecycleTracker: AppLifecycleTracker

    lateinit var appStateTrackerDelegate: AppStateTrackerDelegate

    lateinit var dcsSessionsTracker: DcsSessionsTracker

    lateinit var dateProvider: DateProvider

    override fun onCreate() {
        instance = this
        super.onCreate()
        dcsSessionsTracker.lastSessionStart = dateProvider.wallClockMillis()
        appLifecycleTracker.initialize()
    }

    companion object {
        /** The running application, set as soon as it is created. */
        @JvmStatic
        lateinit var instance: TileApplication
            private set
    }
}
