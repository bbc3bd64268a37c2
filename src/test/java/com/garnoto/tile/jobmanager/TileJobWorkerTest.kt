package com.garnoto.tile.jobmanager

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs scheduled through the app's TileWorkManager run as TileJobWorker work: the worker builds the
 * job its handler tag names, runs it and turns the job's result into the work's outcome.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TileJobWorkerTest {

    @Test
    fun aJobThatCannotSucceedSignedOutEndsTheWorkWithoutRetry() {
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        val config = JobConfig().apply {
            tag = "IsReportingLocationUpdatesJob"
            jobHandlerTag = "IsReportingLocationUpdatesJob"
        }

        val started = java.util.Collections.synchronizedList(ArrayList<String>())
        val tileWorkManager = graph.tileWorkManagerProvider.get()
        tileWorkManager.listeners.add(object : TileJobListener {
            override fun onJobStarted(jobTag: String) {
                started.add(jobTag)
            }
        })

        tileWorkManager.schedule(config)

        assertEquals(WorkInfo.State.FAILED, awaitFinished(config.tag))
        assertEquals(listOf("IsReportingLocationUpdatesJob"), started.toList())
    }

    private fun awaitFinished(name: String): WorkInfo.State {
        val workManager = WorkManager.getInstance(TileApplication.instance)
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = workManager.getWorkInfosForUniqueWork(name).get().single().state
            if (state.isFinished || System.currentTimeMillis() > deadline) return state
            Thread.sleep(50)
        }
    }
}
