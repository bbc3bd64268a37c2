package com.garnoto.tile.jobmanager

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.waitFor
import org.robolectric.Robolectric

// The steps of a job's run as the tests take them. Under Robolectric the application's processName
// is null, so WorkManager's in-process scheduler stays off and work runs the way the JobScheduler
// runs it: through WorkManager's SystemJobService. A second such test in one JVM found no job of its
// own (WorkManager's and androidx.startup's statics outlive a test's application), so each test
// that runs work has a class of its own.

/** The unique work [name] once [done] holds for it. */
internal fun awaitWork(name: String, done: (WorkInfo) -> Boolean): WorkInfo {
    val workManager = WorkManager.getInstance(TileApplication.instance)
    return waitFor { workManager.getWorkInfosForUniqueWork(name).get().singleOrNull()?.takeIf(done) }
}

/** The JobScheduler's job that WorkManager handed the work [workId] to. */
internal fun pendingJob(workId: String): JobInfo {
    val jobScheduler = TileApplication.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    return waitFor { jobScheduler.allPendingJobs.singleOrNull { it.extras.getString("EXTRA_WORK_SPEC_ID") == workId } }
}

/** The system starts WorkManager's job service with [job]. */
internal fun runJob(job: JobInfo) {
    Robolectric.setupService(SystemJobService::class.java)
        .onStartJob(JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null))
}
