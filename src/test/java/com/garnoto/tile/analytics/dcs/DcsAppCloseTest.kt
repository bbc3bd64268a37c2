package com.garnoto.tile.analytics.dcs

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.Bundle
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.analytics.SignedInScreens
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.EventsServiceRule
import com.garnoto.tile.auth.waitFor
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's close with DCS on (the server's "dcs" toggle): the logs roll over and their upload
 * job is scheduled, which sends the events the screens logged to the events service.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class DcsAppCloseTest {

    @Test
    fun theAppsCloseUploadsTheEventsTheScreensLogged() {
        api.server.setFeatureToggle("dcs", mapOf("enable" to true))
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        val screens = SignedInScreens("closing@example.com", "Closing-Pass2")
        waitFor { graph.dcsFeatureManagerProvider.get().isEnabled().takeIf { it } }

        screens.close()

        // The sign-in screen's events are in log B, whose periodic upload the system starts once
        // an unmetered network is there.
        val jobScheduler = TileApplication.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val job = waitFor { jobScheduler.getPendingJob(graph.dcsLogManagerProviderProvider.get().getLogManager("B")!!.logConfig.jobId) }
        assertTrue(job.isPeriodic)
        Robolectric.setupService(DcsUploadJobService::class.java)
            .onStartJob(JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null))

        val upload = waitFor { events.server.uploads().singleOrNull() }
        assertTrue(upload.events.contains("DID_REACH_NUX_SIGN_IN_SCREEN"))
        assertTrue(upload.events.contains("DID_TAKE_ACTION_NUX_SIGN_IN_SCREEN"))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        @get:ClassRule
        @JvmStatic
        val events = EventsServiceRule()
    }
}
