/*
 * Both tests sign a user up and in through the screens, send a probe event to DCS log C and wait
 * until it is in that log's active file. The first test rolls the log over and starts the one-off
 * job by hand. It then checks the upload at the events service, that the API server knows the
 * client, and that the queue is emptied. The second test logs out and checks that the probe has
 * gone from the active file.
 */
package com.garnoto.tile.analytics.dcs

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.Bundle
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.EventsServiceRule
import com.garnoto.tile.auth.openFromIntro
import com.garnoto.tile.auth.submit
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.nux.login.NuxLogInActivity
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment
import com.garnoto.tile.nux.signup.NuxSignUpActivity
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.pelsaza.android.analytics.dcs.Dcs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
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

        val log = graph.dcsLogManagerProviderProvider.get().getLogManager("C")!!
        Dcs.createEvent("DCS_UPLOAD_PROBE", "TileApp", "C").send()
        // Polls, as waitFor does for up to 30 s, until the file exists and holds the probe, so the
        // rollover comes after the event is written.
        waitFor { log.fileLogger.activeLogFile.takeIf { it.exists() && it.readText().contains("DCS_UPLOAD_PROBE") } }
        log.rolloverAndUpload(true)

        // The rollover asks for a one-off run, which the system starts once a network is there.
        val jobScheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The log's job id can also be pending as a periodic job (DcsAppCloseTest finds one for
        // log B), so only a non-periodic one counts as the rollover's run.
        val job = waitFor { jobScheduler.getPendingJob(log.logConfig.jobId)?.takeIf { !it.isPeriodic } }
        val service = Robolectric.setupService(DcsUploadJobService::class.java)
        // The test plays the system's part, starting the job with parameters that carry the
        // pending job's id and extras; true means the service goes on working after returning.
        assertTrue(service.onStartJob(JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null)))

        // singleOrNull stays null until exactly one upload has arrived, so a second upload would
        // also make the wait time out.
        val upload = waitFor { events.server.uploads().singleOrNull() }
        assertTrue(upload.events.contains("DCS_UPLOAD_PROBE"))
        // The upload's client id must be one the API server knows.
        assertTrue(api.server.hasClient(upload.clientUuid))
        waitFor { log.getPendingLogFiles().takeIf { it.isEmpty() } }
        // The job is finished on the DCS executor after the file leaves the queue.
        waitFor { shadowOf(service).isJobFinished.takeIf { it } }
    }

    @Test
    fun aLogOutDropsTheEventsNotYetRolledOver() {
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        logIn("leaving@example.com")
        val log = graph.dcsLogManagerProviderProvider.get().getLogManager("C")!!
        Dcs.createEvent("DCS_LOG_OUT_PROBE", "TileApp", "C").send()
        waitFor { log.fileLogger.activeLogFile.takeIf { it.exists() && it.readText().contains("DCS_LOG_OUT_PROBE") } }

        // The next account's uploads must not carry the previous user's events.
        graph.authenticationManager.get().logOut(null)
        // Polls until the active file no longer holds the probe, which holds whether the file was
        // emptied or replaced.
        waitFor { log.fileLogger.activeLogFile.takeIf { !it.readText().contains("DCS_LOG_OUT_PROBE") } }
    }

    /**
     * Signs up and then logs in with the same address, waiting only until each screen starts its
     * next one.
     */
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

        /**
         * As class rules, the servers start once for both tests, which is why each test uses its
         * own address.
         */
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        @get:ClassRule
        @JvmStatic
        val events = EventsServiceRule()
    }
}
