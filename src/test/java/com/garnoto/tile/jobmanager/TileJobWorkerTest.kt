package com.garnoto.tile.jobmanager

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs scheduled through the app's TileWorkManager run as TileJobWorker work: the worker builds the
 * job its handler tag names, runs it and turns the job's result into the work's outcome. Under
 * Robolectric the application's processName is null, so WorkManager's in-process scheduler stays
 * off and work runs the way the JobScheduler runs it: through WorkManager's SystemJobService.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TileJobWorkerTest {

    @Test
    fun aJobThatCannotSucceedSignedOutEndsTheWorkWithoutRetry() {
        val app = TileApplication.instance
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        val started = java.util.Collections.synchronizedList(ArrayList<String>())
        graph.tileWorkManagerProvider.get().listeners.add(object : TileJobListener {
            override fun onJobStarted(jobTag: String) {
                started.add(jobTag)
            }
        })

        // As the app schedules it: WorkManager hands the work to the JobScheduler, to run once a
        // network is there.
        graph.isReportingLocationUpdatesJobScheduler.get().scheduleJob()
        val workId = awaitWork("IsReportingLocationUpdatesJob") { it.state == WorkInfo.State.ENQUEUED }.id.toString()
        val jobScheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val job = await { jobScheduler.allPendingJobs.singleOrNull { it.extras.getString("EXTRA_WORK_SPEC_ID") == workId } }
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.networkType)

        // The system starts WorkManager's job service with that job.
        val service = Robolectric.setupService(SystemJobService::class.java)
        service.onStartJob(JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null))

        assertEquals(WorkInfo.State.FAILED, awaitWork("IsReportingLocationUpdatesJob") { it.state.isFinished }.state)
        assertEquals(listOf("IsReportingLocationUpdatesJob"), started.toList())
    }

    private fun awaitWork(name: String, done: (WorkInfo) -> Boolean): WorkInfo {
        val workManager = WorkManager.getInstance(TileApplication.instance)
        return await { workManager.getWorkInfosForUniqueWork(name).get().single().takeIf(done) }
    }

    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(50)
        }
    }
}
