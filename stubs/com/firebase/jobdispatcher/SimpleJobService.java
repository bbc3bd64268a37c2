// Stand-in for com.firebase.jobdispatcher.SimpleJobService (Firebase JobDispatcher, not served by
// Maven Central): runs onRunJob off the main thread and reports the result when it ends.
package com.firebase.jobdispatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class SimpleJobService extends JobService {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Map<JobParameters, Future<?>> runningJobs = new HashMap<>();

    @Override
    public boolean onStartJob(final JobParameters job) {
        synchronized (runningJobs) {
            runningJobs.put(job, EXECUTOR.submit(() -> {
                int result = onRunJob(job);
                synchronized (runningJobs) {
                    runningJobs.remove(job);
                }
                // jobFinished is empty in this stub, so the result goes nowhere, while the library
                // reports it so that a RESULT_FAIL_RETRY job is rescheduled.
                jobFinished(job, result == RESULT_FAIL_RETRY);
            }));
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        synchronized (runningJobs) {
            Future<?> running = runningJobs.remove(job);
            if (running != null) {
                running.cancel(true);
                return true;
            }
        }
        return false;
    }

    public abstract int onRunJob(JobParameters job);
}
