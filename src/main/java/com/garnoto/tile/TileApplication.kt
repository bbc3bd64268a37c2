package com.garnoto.tile

import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.garnoto.tile.di.BaseTileApplicationComponent
import com.garnoto.tile.jobmanager.TileJobInjector
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker
import com.pelsaza.android.analytics.splunk.RemoteLog
import com.pelsaza.android.location.di.TileLocationClientInjector
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.time.DateProvider
import javax.inject.Inject

/**
 * The application. Hilt_TileApplication builds the singleton component and fills the fields
 * below before onCreate goes on; the component serves everything else.
 */
open class TileApplication : Hilt_TileApplication() {

    @Inject lateinit var appLifecycleTracker: AppLifecycleTracker

    @Inject lateinit var appStateTrackerDelegate: AppStateTrackerDelegate

    @Inject lateinit var dcsSessionsTracker: DcsSessionsTracker

    @Inject lateinit var dateProvider: DateProvider

    override fun onCreate() {
        instance = this
        super.onCreate()
        TileLocationClientInjector.component = appComponent()
        TileJobInjector.component = appComponent()
        RemoteLog.remoteLogger = appComponent().remoteLogger()
        Dcs.dcsLogger = appComponent().dcsLogger()
        dcsSessionsTracker.lastSessionStart = dateProvider.wallClockMillis()
        appLifecycleTracker.initialize()
    }

    companion object {
        /** The running application, set as soon as it is created. */
        @JvmStatic
        lateinit var instance: TileApplication
            private set

        /**
         * The application's graph, for the jobs, receivers and views that inject themselves
         * (`appComponent().injectX(this)`).
         */
        @JvmStatic
        fun appComponent(): BaseTileApplicationComponent =
            instance.generatedComponent() as BaseTileApplicationComponent
    }
}
