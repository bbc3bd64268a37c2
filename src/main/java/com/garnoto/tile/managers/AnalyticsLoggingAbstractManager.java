/*
 * Base for an analytics logger that passes event strings to a background logging thread and sends
 * log files to the server from a service thread. Both threads are looked up in the threading
 * delegate by the logging type. Accepted entries wait in a queue until the logging thread is
 * ready, then each is posted as message 0. The logging interactor updates the persisted log day
 * and hands the message to onLogEvent. Upload results become service-thread codes 2, 4 or 5, which
 * come back through the service interactor to onLogError. Subclasses supply startUpload and
 * usesJobDeadline and decide when files go up.
 */
package com.garnoto.tile.managers;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.garnoto.tile.listeners.AnalyticsLogThreadListener;
import com.garnoto.tile.listeners.AnalyticsTransmitLogEventCompletion;
import com.garnoto.tile.listeners.TileLooperThreadListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AnalyticsLoggingDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsPriorityDelegate;
import com.garnoto.tile.responsibilities.TileThreadingDelegate;
import com.garnoto.tile.services.AnalyticsEventTransmitLogService;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.utils.CryptoUtils;
import com.garnoto.tile.utils.FileUtils;
import com.garnoto.tile.utils.GeneralUtils;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the listener for both threads; the two inner interactor classes receive looper callbacks
 * and forward them to the listener methods on this object.
 */
public abstract class AnalyticsLoggingAbstractManager implements AnalyticsLogThreadListener,
        AnalyticsLoggingDelegate {

    public static final String TAG = AnalyticsLoggingAbstractManager.class.getName();

    /**
     * Key for every threading-delegate call, so each subclass type gets its own logging and
     * service thread pair, and the key is also written into the job extras.
     */
    final AnalyticsLoggingType loggingType;

    protected Context context;

    /**
     * Holds entries accepted before the logging thread is ready; the concurrent queue lets callers
     * on any thread add while another thread drains it.
     */
    protected Queue<String> pendingLogs;

    protected TilesApi tilesApi;

    protected DateProvider dateProvider;

    protected FileUtilsDelegate fileUtilsDelegate;

    protected final TileThreadingDelegate threadingDelegate;

    protected final PersistenceDelegate persistenceDelegate;

    protected AuthenticationDelegate authenticationDelegate;

    protected TileEventAnalyticsPriorityDelegate priorityDelegate;

    protected File logDirectory;

    /**
     * Set while an upload run is active; subclasses claim it with compareAndSet so only one run
     * proceeds, and resetUploadState clears it.
     */
    protected AtomicBoolean uploadInProgress;

    protected Object lock;

    /**
     * Milliseconds passed to setOverrideDeadline when usesJobDeadline returns true; stays 0 unless
     * a subclass sets it.
     */
    protected long jobOverrideDeadline;

    protected ServiceThreadInteractor serviceInteractor;

    protected LoggingThreadInteractor loggingInteractor;

    protected int requiredNetworkType;

    /**
     * Null until the service looper has started; uploadLogFile schedules a job only once it is
     * set.
     */
    private ComponentName analyticsJobComponent;

    public enum AnalyticsLoggingType {
        LOW_PRIORITY,
        HIGH_PRIORITY
    }

    public AnalyticsLoggingAbstractManager(final Context context,
                                           final FileUtilsDelegate fileUtilsDelegate,
                                           final DateProvider dateProvider,
                                           final PersistenceDelegate persistenceDelegate,
                                           final TilesApi tilesApi,
                                           final TileThreadingDelegate threadingDelegate,
                                           final String directoryName,
                                           final AnalyticsLoggingType loggingType,
                                           final TileEventAnalyticsPriorityDelegate priorityDelegate,
                                           final AuthenticationDelegate authenticationDelegate) {
        this.context = context;
        pendingLogs = new ConcurrentLinkedQueue<>();

        this.fileUtilsDelegate = fileUtilsDelegate;
        this.dateProvider = dateProvider;
        this.tilesApi = tilesApi;
        this.threadingDelegate = threadingDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.loggingType = loggingType;
        this.priorityDelegate = priorityDelegate;
        this.authenticationDelegate = authenticationDelegate;

        // Subclasses create their log files in the directory returned here.
        logDirectory = fileUtilsDelegate.getDirectory(context, directoryName, true);

        loggingInteractor = new LoggingThreadInteractor(this);
        serviceInteractor = new ServiceThreadInteractor(this);

        // Listeners are registered before the threads start so the onLooperStarted callbacks have
        // a receiver.
        this.threadingDelegate.setLoggingThreadListener(loggingInteractor, loggingType);
        this.threadingDelegate.setServiceThreadListener(serviceInteractor, loggingType);

        threadingDelegate.startLoggingThread(loggingType);
        threadingDelegate.startServiceThread(loggingType);

        uploadInProgress = new AtomicBoolean(false);
        lock = new Object();
        requiredNetworkType = JobInfo.NETWORK_TYPE_ANY;
    }

    protected abstract void startUpload();

    @Override
    public void setAnalyticsLoggingEnabled(boolean loggingEnabled) {

    }

    /**
     * Maps the result to a service-thread code and posts it after 500 ms; the service interactor
     * then passes the code to onLogError. Nothing is sent if the service thread is not ready or
     * the result is none of the three handled values.
     */
    public void handleUploadResult(AnalyticsTransmitLogEventCompletion.TileEventUploadResult result) {
        if (threadingDelegate.isServiceThreadReady(loggingType)) {

            // Message codes handled by the service thread listener
            int message = -1;

            switch (result) {
                case SUCCESS:
                    message = 2;
                    break;
                case FAILURE:
                    message = 4;
                    break;
                case STOP_UPLOADING:
                    message = 5;
                    break;
            }

            if (message != -1) {
                threadingDelegate.sendServiceThreadMessage(message, null, 500L, loggingType);
            }
        }

    }

    @Override
    public void flushAnalyticsLog() {
        resetUploadState();
    }


    /**
     * Subclasses override this to clear their own per-file state and must call up to clear the
     * shared flag.
     */
    protected void resetUploadState() {
        uploadInProgress.set(false);
    }

    /**
     * Has two paths. With a job component and a ready service thread, only the file path and
     * logging type go into a job. Otherwise the file is hashed and sent at once, and the
     * completion is handed only to that direct upload.
     */
    protected void uploadLogFile(File logFile, AnalyticsTransmitLogEventCompletion completion) {
        if (analyticsJobComponent != null && threadingDelegate.isServiceThreadReady(loggingType)) {
            MasterLog.v(TAG, "Scheduling Job to Send Event Data");
            PersistableBundle bundle = new PersistableBundle();
            bundle.putString("FILE_PATH", logFile.getAbsolutePath());
            bundle.putString("ANALYTICS_TYPE", loggingType.toString());
            scheduleUploadJob(bundle);
        } else {
            MasterLog.v(TAG, "Send Event Data");
            String md5Hash = CryptoUtils.md5Hex(FileUtils.readFileBytes(logFile));
            tilesApi.uploadLogFile(logFile, "MD5", md5Hash, persistenceDelegate,
                    completion, loggingType, dateProvider, authenticationDelegate);
        }

    }

    /**
     * Builds a job that needs only the configured network type, not idle or charging, and is not
     * kept across reboots; scheduling with the same job id replaces any pending job with that id.
     */
    private void scheduleUploadJob(PersistableBundle bundle) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(GeneralUtils.getAnalyticsJobId(), analyticsJobComponent);
        builder.setRequiredNetworkType(requiredNetworkType);
        builder.setRequiresDeviceIdle(false);
        builder.setRequiresCharging(false);
        builder.setExtras(bundle);
        builder.setPersisted(false);
        // With a deadline the job runs after that many milliseconds even if the network constraint
        // is unmet.
        if (usesJobDeadline()) {
            builder.setOverrideDeadline(jobOverrideDeadline);
        }
        jobScheduler.schedule(builder.build());
    }

    public abstract boolean usesJobDeadline();

    @Override
    public void logAnalyticsEvent(String logEntry) {
        // Entries are dropped unless the user is verified or the entry text contains "UserAction".
        boolean isUserVerifiedOrLoggingUserAction = authenticationDelegate.isUserVerified()
                || logEntry.contains("UserAction");
        if (!isUserVerifiedOrLoggingUserAction) {
            return;
        }

        pendingLogs.add(logEntry);

        // Drains every waiting entry in FIFO order as message 0 with no delay; if the thread is
        // not ready, the entry waits for a later call made when it is.
        if (threadingDelegate.isLoggingThreadReady(loggingType)) {
            while (!pendingLogs.isEmpty()) {
                String messageBody = pendingLogs.poll();
                // Send ourselves a message to handle logging in a background thread
                threadingDelegate.sendLoggingThreadMessage(0, messageBody, 0L, loggingType);
            }

        }

    }


    /**
     * Reads EXTRA_UPLOAD_RESULT from a Bundle; a null or non-Bundle item, or a Bundle without the
     * key, gives 1.
     */
    int parseUploadResult(Object dataItem) {
        int result = 1;

        if (dataItem instanceof Bundle) {
            Bundle resultBundle = (Bundle) dataItem;
            if (resultBundle.containsKey("EXTRA_UPLOAD_RESULT")) {
                result = resultBundle.getInt("EXTRA_UPLOAD_RESULT");
            }
        }

        return result;
    }

    /**
     * On start it records the job service component, then calls onLogThreadStopped; each message
     * code is handed to onLogError.
     */
    protected class ServiceThreadInteractor implements TileLooperThreadListener {

        AnalyticsLogThreadListener listener;

        public ServiceThreadInteractor(AnalyticsLogThreadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLooperStarted() {
            analyticsJobComponent = new ComponentName(context, AnalyticsEventTransmitLogService.class);
            listener.onLogThreadStopped();
        }

        @Override
        public void onLooperMessage(int messageType, Object dataItem) {
            listener.onLogError(messageType, dataItem);
        }
    }

    /**
     * Passes every logging-thread message to onLogEvent, after the day bookkeeping for message 0.
     */
    protected class LoggingThreadInteractor implements TileLooperThreadListener {

        AnalyticsLogThreadListener listener;

        public LoggingThreadInteractor(AnalyticsLogThreadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLooperStarted() {
            listener.onLogThreadStarted();
        }

        @Override
        public void onLooperMessage(int messageType, Object dataItem) {
            // Message 0 carries an analytics event
            if (messageType == 0) {
                int lastDay = persistenceDelegate.getLastLogDay();
                long millis = dateProvider.getCurrentTimeMillis();
                // Gives whole days since the epoch at 86,400,000 ms per day, so millis 172,900,000
                // gives day 2; the divisor fits in an int, and the division is done in long before
                // the cast.
                int currentDay = (int) (millis / (1000 * 3600 * 24));
                // On the first event of a later day, a daily log is marked pending and the new day
                // is stored; same-day events skip this.
                if (lastDay < currentDay) {
                    persistenceDelegate.setLogDayPending(true);
                    persistenceDelegate.setLogDay((int) (dateProvider.getCurrentTimeMillis() / (1000 * 3600 * 24)));
                }
            }

            listener.onLogEvent(messageType, dataItem);
        }
    }

}
