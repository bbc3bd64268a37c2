/*
 * Runs the upload of pending purchases as a background job, and keeps that job scheduled only
 * while the purchase repository holds purchases not yet marked as uploaded. The Scheduler checks
 * the repository. It either schedules a job tagged "PostTilePurchaseJob" that needs a network
 * connection, or cancels any job with that tag. run hands the work to
 * PurchaseApiHelper.postPurchases and maps its string result onto a job result.
 */
package com.garnoto.tile.subscription;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.JobConfig;
import com.garnoto.tile.jobmanager.JobLifetime;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.jobmanager.TileJobParams;
import com.garnoto.tile.jobmanager.TileJobResult;
import com.garnoto.tile.jobmanager.TileWorkManager;
import com.pelsaza.android.data.db.TilePurchaseRepository;

import dagger.Lazy;

public class PostTilePurchaseJob implements TileJob {

    public PurchaseApiHelper purchaseApiHelper;

    /**
     * The application component fills purchaseApiHelper here, so it is set before run can be
     * called on this instance.
     */
    public PostTilePurchaseJob() {
        TileApplication.appComponent().injectPostTilePurchaseJob(this);
    }

    @Override
    public final TileJobResult run(TileJobParams tileJobParams) {
        String result = purchaseApiHelper.postPurchases();
        // These are the three strings postPurchases returns; any other string falls through to the
        // no-retry result.
        switch (result) {
            case "SUCCESS":
                return TileJobResult.RESULT_SUCCESS;
            case "FAIL_RETRY":
                return TileJobResult.RESULT_FAIL_RETRY;
            default:
                return TileJobResult.RESULT_FAIL_NORETRY;
        }
    }

    public static class Scheduler {

        public final JobManager jobManager;
        public final Lazy<TilePurchaseRepository> purchaseRepositoryLazy;

        public Scheduler(TileWorkManager jobManager, Lazy<TilePurchaseRepository> purchaseRepositoryLazy) {
            this.jobManager = jobManager;
            this.purchaseRepositoryLazy = purchaseRepositoryLazy;
        }

        public final void schedule() {
            // Dagger's Lazy creates the repository only on this first get(), not when the
            // Scheduler is built.
            if (purchaseRepositoryLazy.get().getPurchasesNotMarkedAsUploaded().isEmpty()) {
                jobManager.cancelJobsByTag("PostTilePurchaseJob");
            } else {
                JobConfig jobConfig = new JobConfig();
                jobConfig.setJobHandlerTag("PostTilePurchaseJob");
                jobConfig.setTag("PostTilePurchaseJob");
                jobConfig.setLifetime(JobLifetime.FOREVER);
                // Replacing the current job keeps a single job under this tag when schedule is
                // called repeatedly.
                jobConfig.setReplaceCurrent(true);
                jobConfig.setRequireNetwork(true);
                jobManager.schedule(jobConfig);
            }
        }

        public final void cancel() {
            jobManager.cancelJobsByTag("PostTilePurchaseJob");
        }
    }
}
