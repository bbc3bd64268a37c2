/*
 * Runs the Splunk upload while holding the logger's lock. It asks SplunkLogger to flush pending
 * events and move them into the copy file, posts that file as JSON, and deletes the copy once the
 * call returns.
 */
package com.garnoto.tile.analytics;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.analytics.api.SplunkLogger;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.jobmanager.TileJobParams;
import com.garnoto.tile.jobmanager.TileJobResult;
import com.pelsaza.android.log.TLog;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplunkUploadJob implements TileJob {

    @Inject public SplunkLogger splunkLogger;

    /**
     * Field injection happens in the constructor, so splunkLogger is set before run() can be
     * called.
     */
    public SplunkUploadJob() {
        TileApplication.appComponent().injectSplunkUploadJob(this);
    }

    @Override
    public TileJobResult run(TileJobParams params) {
        SplunkLogger logger = this.splunkLogger;
        // Holding the logger's lock for the whole upload blocks concurrent writes and rotation.
        // The lock taken again inside prepareUploadFile is the same monitor and is reentrant.
        synchronized (logger.lock) {
            File copyLogFile = logger.prepareUploadFile();
            if (copyLogFile != null && copyLogFile.length() != 0L) {
                try {
                    TLog.info("com.garnoto.tile.analytics.api.SplunkLogger",
                            "uploading splunk copy file length: " + copyLogFile.length());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), copyLogFile);
                    // The response is not inspected, so the copy file is deleted whenever
                    // execute() returns without throwing. An IOException leaves the copy in place
                    // for a later run.
                    logger.splunkApi.sendEvent(requestBody).execute();
                    logger.fileUtilsDelegate.deleteFile(logger.logDirectory, "splunk_copy.log");
                } catch (IOException e) {
                    TLog.warn("com.garnoto.tile.analytics.api.SplunkLogger",
                            "splunkLogger w=" + e.getLocalizedMessage());
                }
            }
        }
        // The result is success on every path, including an empty file and a failed upload.
        return TileJobResult.RESULT_SUCCESS;
    }

    public static class Scheduler {

        public final JobManager jobManager;
        public final RemoteLoggingFeatureManager remoteLoggingFeatureManager;

        public Scheduler(JobManager jobManager, RemoteLoggingFeatureManager remoteLoggingFeatureManager) {
            this.jobManager = jobManager;
            this.remoteLoggingFeatureManager = remoteLoggingFeatureManager;
        }
    }
}
