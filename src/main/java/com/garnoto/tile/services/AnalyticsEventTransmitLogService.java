/*
 * Runs as a scheduled job that uploads one analytics log file, whose path and logging type come
 * from the job's extras, through the tiles API together with the MD5 hex digest of the file's
 * bytes. onCreate must inject the fields before onStartJob runs, because the upload uses the
 * injected executor, API and delegates. The upload runs on the executor. Its callback ends the job
 * without rescheduling and sends the result as a Message to the Messenger kept for that logging
 * type. If the type is missing, or the Application isn't a TileApplication, an exception is logged
 * and a failed upload is reported to every logging type.
 */
package com.garnoto.tile.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.listeners.AnalyticsTransmitLogEventCompletion;
import com.garnoto.tile.listeners.AnalyticsTransmitLogEventCompletion.TileEventUploadResult;
import com.garnoto.tile.managers.AnalyticsLoggingAbstractManager.AnalyticsLoggingType;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileThreadingDelegate;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.utils.CryptoUtils;
import com.garnoto.tile.utils.FileUtils;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class AnalyticsEventTransmitLogService extends JobService {

    private static final String TAG = AnalyticsEventTransmitLogService.class.getName();

    @Inject
    Executor executor;

    @Inject
    TilesApi tilesApi;

    @Inject
    PersistenceDelegate persistenceDelegate;

    @Inject
    DateProvider dateProvider;

    @Inject
    AuthenticationDelegate authenticationDelegate;

    @Inject
    TileThreadingDelegate tileThreadingDelegate;

    @Override
    public void onCreate() {
        super.onCreate();
        // The fields are filled from the application's component here, so they stay null until
        // onCreate has run.
        TileApplication.getAppComponent().inject(this);
        Log.i(TAG, "Service created");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "Service destroyed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A plain startService call does nothing here, and the system won't recreate the service
        // after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        PersistableBundle extras = jobParameters.getExtras();
        // With no extras there is nothing to upload; returning false tells the scheduler the job
        // is already done.
        if (extras == null) {
            Crashlytics.log(TAG + ": JobParameters null PersistableBundle");
            return false;
        }

        String analyticsType;
        String filePath;
        try {
            analyticsType = extras.getString("ANALYTICS_TYPE");
            filePath = extras.getString("FILE_PATH");
        } catch (NullPointerException npe) {
            Crashlytics.log(TAG + ": Bad bundle");
            return false;
        }
        if (getApplication() instanceof TileApplication) {
            if (analyticsType == null) {
                reportInvalidJob("log 1", analyticsType, filePath);
                return false;
            }
            // valueOf throws IllegalArgumentException for a name that isn't an
            // AnalyticsLoggingType constant.
            final AnalyticsLoggingType analyticsLoggingType = AnalyticsLoggingType.valueOf(analyticsType);
            final File logFile = new File(filePath);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The file is read and hashed on the executor thread, not on the main thread
                    // that onStartJob runs on.
                    tilesApi.uploadAnalyticsLogFile(
                            logFile,
                            "MD5",
                            CryptoUtils.md5Hex(FileUtils.readFileBytes(logFile)),
                            persistenceDelegate,
                            new AnalyticsTransmitLogEventCompletion() {
                                @Override
                                public void onUploadResult(TileEventUploadResult result) {
                                    // Passing false means the job is not rescheduled, whatever the
                                    // result.
                                    jobFinished(jobParameters, false);
                                    notifyUploadResult(analyticsLoggingType, result);
                                }
                            },
                            analyticsLoggingType,
                            dateProvider,
                            authenticationDelegate
                    );
                }
            });
        } else {
            reportInvalidJob("log 2", analyticsType, filePath);
            return false;
        }
        // Returning true keeps the job running until jobFinished is called from the upload
        // callback.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means a job the system stops is not rescheduled.
        return false;
    }

    private void reportInvalidJob(String tag, String analyticsType, String filePath) {
        Crashlytics.logException(new IllegalStateException(tag + ": "
                + ((getApplication() == null) ? "null" : getApplication().getPackageName())
                + ", analytics_type: " + ((analyticsType == null) ? "null" : analyticsType)
                + ", file_path: " + ((filePath == null) ? "null" : filePath)));
        // Report a failed upload to every analytics logging type
        for (AnalyticsLoggingType type : AnalyticsLoggingType.values()) {
            notifyUploadResult(type, TileEventUploadResult.FAILURE);
        }
    }

    private void notifyUploadResult(AnalyticsLoggingType type, TileEventUploadResult result) {
        // With no Messenger for this type, the result is dropped without any log.
        Messenger messenger = tileThreadingDelegate.getMessenger(type);
        if (messenger != null) {
            Message msg = Message.obtain();
            msg.what = 1;
            Bundle bundle = new Bundle();
            // The result travels as its enum ordinal, so reordering the constants of
            // TileEventUploadResult changes the numbers sent.
            bundle.putInt("EXTRA_UPLOAD_RESULT", result.ordinal());
            msg.obj = bundle;

            try {
                messenger.send(msg);
            } catch (RemoteException e) {
                Log.e(TAG, "Error passing service object back to Manager.");
            }
        }
    }

}
