package com.garnoto.tile.analytics.dcs

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.Bundle
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.apiserver.ApiServer
import com.garnoto.tile.auth.openFromIntro
import com.garnoto.tile.auth.submit
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.nux.login.NuxLogInActivity
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment
import com.garnoto.tile.nux.signup.NuxSignUpActivity
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.pelsaza.android.analytics.dcs.Dcs
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The DCS upload job, as the system runs the job that a log's rollover schedules: the queued
 * events of that log go to the events service, and the uploaded file leaves the queue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class DcsUploadJobServiceTest {

    @Test
    fun queuedEventsAreUploadedToTheEventsService() {
        val app = TileApplication.instance
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        logIn("dcs@example.com")
        app.getSharedPreferences("TilePrefs", Context.MODE_PRIVATE).edit().putString("eventsBase", eventsBase).commit()

        val log = graph.dcsLogManagerProviderProvider.get().getLogManager("C")!!
        Dcs.createEvent("DCS_UPLOAD_PROBE", "TileApp", "C").send()
        waitFor { log.fileLogger.activeLogFile.takeIf { it.exists() && it.readText().contains("DCS_UPLOAD_PROBE") } }
        log.rolloverAndUpload(true)

        // The rollover asks for a one-off run, which the system starts once a network is there.
        val jobScheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val job = waitFor { jobScheduler.getPendingJob(log.logConfig.jobId)?.takeIf { !it.isPeriodic } }
        val service = Robolectric.setupService(DcsUploadJobService::class.java)
        assertTrue(service.onStartJob(JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null)))

        waitFor { uploads.takeIf { it.isNotEmpty() } }
        assertTrue(uploads.single().contains("DCS_UPLOAD_PROBE"))
        waitFor { log.getPendingLogFiles().takeIf { it.isEmpty() } }
        assertTrue(shadowOf(service).isJobFinished)
    }

    private fun logIn(email: String) {
        val signUp = openFromIntro(R.id.btn_get_started, NuxSignUpActivity::class.java)
        submit(signUp, NuxSignUpEnterCredsFragment.TAG, R.id.btn_sign_up, email, PASSWORD)
        waitFor { shadowOf(signUp).nextStartedActivity }
        val logIn = openFromIntro(R.id.txt_sign_in, NuxLogInActivity::class.java)
        submit(logIn, NuxLogInEnterCredsFragment.logTag, R.id.sign_in_cta, email, PASSWORD)
        waitFor { shadowOf(logIn).nextStartedActivity }
    }

    companion object {
        private const val PASSWORD = "Secret-Pass1"
        private lateinit var server: ApiServer

        /** Stand-in for the events service: takes every upload and answers 200. */
        private lateinit var events: HttpServer
        private val uploads: MutableList<String> = Collections.synchronizedList(ArrayList())
        private val eventsBase get() = "http://127.0.0.1:" + events.address.port

        @BeforeClass
        @JvmStatic
        fun startServers() {
            server = ApiServer().start()
            System.setProperty("tile.apiBase", server.baseUrl())
            events = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            events.createContext("/api/v1/events/upload") { exchange ->
                exchange.use {
                    uploads.add(String(it.requestBody.readAllBytes()))
                    val reply = """{"result_code":0}""".toByteArray()
                    it.responseHeaders.add("Content-Type", "application/json")
                    it.sendResponseHeaders(200, reply.size.toLong())
                    it.responseBody.write(reply)
                }
            }
            events.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("tile.apiBase")
            server.stop()
            events.stop(0)
        }
    }
}
