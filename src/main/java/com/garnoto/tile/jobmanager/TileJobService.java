/*
 * Runs scheduled Firebase JobDispatcher jobs. A handler tag in the job extras goes to JobFactory,
 * which turns it into a TileJob, and that job's runJob result is returned. JobManager is told when
 * a job starts and finishes, keyed by job.a(). The start and stop callbacks dereference
 * jobManager, so onCreate must inject it first.
 */
package com.garnoto.tile.jobmanager;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.SimpleJobService;
import com.garnoto.tile.di.modules.DiApplication;
import com.pelsaza.android.log.TLog;

public class TileJobService extends SimpleJobService {
    public static final String TAG = TileJobService.class.getName();
    public JobManager jobManager;

    @Override
    public boolean onStartJob(JobParameters job) {
        this.jobManager.onJobStarted(job.a());
        return super.onStartJob(job);
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        boolean needsReschedule = super.onStopJob(job);
        this.jobManager.onJobFinished(job.a());
        return needsReschedule;
    }

    @Override
    public int onRunJob(JobParameters job) {
        // Both failure paths return 2 without telling jobManager that the job finished.
        if (job == null || job.getExtras() == null) {
            TLog.d(TAG, "cannot create TileJob object");
            return 2;
        }
        // A missing tag falls back to an empty string, which is passed to JobFactory like any
        // other tag.
        String handlerTag = job.getExtras().getString("JOB_HANDLER_TAG", "");
        TileJob runnable = JobFactory.createJob(handlerTag);
        if (runnable == null) {
            TLog.d(TAG, "cannot create TileJob object: " + handlerTag);
            return 2;
        }
        TLog.info(TAG, "calling onRunJob for " + handlerTag + " " + job.a());
        int result = runnable.runJob(job);
        this.jobManager.onJobFinished(job.a());
        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate runs first, then injection, so jobManager is set before the service
        // handles any job.
        DiApplication.appComponent.injectTileJobService(this);
    }
}
