package com.garnoto.tile.jobmanager

import android.app.job.JobInfo
import androidx.work.WorkInfo
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs scheduled through the app's TileWorkManager run as TileJobWorker work: the worker builds the
 * job its handler tag names, runs it and turns the job's result into the work's outcome (the run's
 * steps: JobSteps.kt).
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TileJobWorkerTest {

    @Test
    fun aJobThatCannotSucceedSignedOutEndsTheWorkWithoutRetry() {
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
        val job = pendingJob(workId)
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.networkType)

        runJob(job)

        assertEquals(WorkInfo.State.FAILED, awaitWork("IsReportingLocationUpdatesJob") { it.state.isFinished }.state)
        assertEquals(listOf("IsReportingLocationUpdatesJob"), started.toList())
    }
}
