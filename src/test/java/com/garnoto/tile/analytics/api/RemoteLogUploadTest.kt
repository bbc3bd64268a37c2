package com.garnoto.tile.analytics.api

import androidx.work.WorkInfo
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.analytics.SignedInScreens
import com.garnoto.tile.apiserver.LogCollectorRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.jobmanager.awaitWork
import com.garnoto.tile.jobmanager.pendingJob
import com.garnoto.tile.jobmanager.runJob
import com.pelsaza.android.analytics.splunk.Channel
import com.pelsaza.android.analytics.splunk.RemoteLog
import com.pelsaza.utils.TileBundle
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The remote log with the server's toggles on: an event logged while the app is open is set aside
 * for upload at the app's close, one logged after it goes to the file at once and, the file over
 * its maximum size, schedules the urgent upload, which sends both to the log collector.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class RemoteLogUploadTest {

    @Test
    fun remoteLogEventsReachTheLogCollectorWithTheirText() {
        api.server.setFeatureToggle("remote_logging_android", mapOf("enable" to true, "maximum_log_size" to 0))
        api.server.setFeatureToggle("channel_connection", mapOf("enable" to true))
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        val screens = SignedInScreens("remote.log@example.com", "Remote-Pass3")
        waitFor { graph.remoteLoggingFeatureManagerProvider.get().channels["channel_connection"]!!.isEnabled().takeIf { it } }

        log("connect", "AA:BB:CC:00:11:22")
        screens.close()
        log("disconnect", "AA:BB:CC:00:11:22")

        val work = awaitWork("SplunkUploadJobUrgent") { it.state == WorkInfo.State.ENQUEUED }
        runJob(pendingJob(work.id.toString()))

        val events = waitFor { LogCollectorRoutes.of(api.server).events().takeIf { it.size == 2 } }
            .map { JSONObject(it).getJSONObject("event") }
        assertEquals(listOf("connect", "disconnect"), events.map { it.getString("message") })
        assertEquals(listOf("AA:BB:CC:00:11:22", "AA:BB:CC:00:11:22"), events.map { it.getString("mac_address") })
    }

    /** A connection event of the remote log, as the app's BLE code writes one. */
    private fun log(event: String, macAddress: String) =
        RemoteLog.newEvent(Channel.CONNECTION, event, TileBundle()).putExtra("mac_address", macAddress)
            .let { it.remoteLogger.log(it) }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
