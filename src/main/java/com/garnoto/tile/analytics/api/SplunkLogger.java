/*
 * Buffers analytics events as JSON payloads in a log file and arranges their upload. logEvent
 * merges app and device context with the event's parameters, wraps the result with source, host
 * and a time in seconds, and appends the text to splunk.log through a lazily opened buffered
 * stream. prepareUploadFile runs from SplunkUploadJob and on app close; it flushes and closes that
 * stream and moves the log into splunk_copy.log for sending. All stream and file access is
 * serialized on lock, which the upload job also holds while it sends.
 */
package com.garnoto.tile.analytics.api;

import com.garnoto.tile.analytics.AnalyticsBuilder;
import com.garnoto.tile.analytics.ContextAnalyticsBuilder;
import com.garnoto.tile.analytics.PayloadManager;
import com.garnoto.tile.analytics.SplunkUploadJob;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobLifetime;
import com.garnoto.tile.analytics.api.remoteloggingchannels.RemoteLoggingChannel;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.android.analytics.splunk.RemoteLogEvent;
import com.pelsaza.android.analytics.splunk.RemoteLogger;
import com.pelsaza.android.log.TLog;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.appstate.AppStateTracker;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.GeneralUtils;
import com.pelsaza.utils.TileBundle;
import com.pelsaza.utils.common.FileUtils;

import logging.LogHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.EnumSet;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes Splunk events to a log file that {@link SplunkUploadJob} uploads; an urgent upload is scheduled
 * once the file exceeds the configured maximum size.
 *
 */
public class SplunkLogger implements AppStateTracker.AppStateListener, RemoteLogger {

    private static final String TAG = "com.garnoto.tile.analytics.api.SplunkLogger";
    private static final Charset UTF_8_CHARSET = Charset.forName("UTF-8");

    public final SplunkApi splunkApi;
    public final SplunkUploadJob.Scheduler uploadJobScheduler;
    public final Executor executor;
    public final FileUtilsDelegate fileUtilsDelegate;
    public final File logDirectory;
    public final DateProvider dateProvider;
    public final PayloadManager payloadManager;
    public final AuthenticationDelegate authenticationDelegate;
    public final AppStateTrackerDelegate appStateTrackerDelegate;
    public final RemoteLoggingFeatureManager remoteLoggingFeatureManager;

    /**
     * The open append stream to splunk.log, created on the next write and set back to null by
     * prepareUploadFile. It is read and replaced only while lock is held.
     */
    public BufferedOutputStream outputStream;
    public static final BigDecimal MILLIS_PER_SECOND = new BigDecimal(1000);

    /**
     * Guards outputStream and both log files. SplunkUploadJob synchronizes on it too, so writes
     * wait while an upload is in progress.
     */
    public final Object lock = new Object();

    public SplunkLogger(SplunkApi splunkApi,
                        SplunkUploadJob.Scheduler uploadJobScheduler,
                        Executor executor,
                        FileUtilsDelegate fileUtilsDelegate,
                        RemoteLoggingFeatureManager remoteLoggingFeatureManager,
                        DateProvider dateProvider,
                        PayloadManager payloadManager,
                        AuthenticationDelegate authenticationDelegate,
                        AppStateTrackerDelegate appStateTrackerDelegate) {
        this.splunkApi = splunkApi;
        this.fileUtilsDelegate = fileUtilsDelegate;
        this.executor = executor;
        this.remoteLoggingFeatureManager = remoteLoggingFeatureManager;
        this.dateProvider = dateProvider;
        this.payloadManager = payloadManager;
        this.authenticationDelegate = authenticationDelegate;
        this.appStateTrackerDelegate = appStateTrackerDelegate;
        this.uploadJobScheduler = uploadJobScheduler;
        // Only APP_CLOSE is subscribed, so this registration delivers no other states to
        // onAppStateChanged.
        appStateTrackerDelegate.addListener(this, EnumSet.of(AppStateTrackerDelegate.AppStateEnum.APP_CLOSE));
        logDirectory = fileUtilsDelegate.getDirectory("splunk");
    }

    /**
     * A RemoteLog event is written like any other event, when its channel is enabled.
     */
    @Override
    public void log(RemoteLogEvent remoteLogEvent) {
        // Events are dropped without logging when no channel is configured under their channel
        // name or when that channel is disabled.
        RemoteLoggingChannel channel = remoteLoggingFeatureManager.channels.get(remoteLogEvent.getChannel().getChannelName());
        if (channel != null && channel.isEnabled()) {
            logEvent(remoteLogEvent.getEvent(), remoteLogEvent.getBundle(), null, false);
        }
    }

    /**
     * Appends the event to the Splunk log file.
     *
     * @param occurrenceTime time of the event in epoch milliseconds; defaults to
     *                       {@link DateProvider#currentTimeMillis()}.
     * @param skipFileSizeCheck schedules an urgent upload without checking the log file size.
     */
    public void logEvent(final String eventName,
                         final TileBundle parameters,
                         Long occurrenceTime,
                         boolean skipFileSizeCheck) {
        if (occurrenceTime == null) {
            // A null time falls back to the current wall-clock time from the date provider.
            occurrenceTime = dateProvider.currentTimeMillis();
        }
        AnalyticsBuilder builder;
        try {
            builder = new ContextAnalyticsBuilder();
            builder.json.put("user_uuid", payloadManager.authenticationDelegate.getUserUuid());
            builder.json.put("app_id", payloadManager.tileAppDelegate.getAppId());
            builder.json.put("app_build", String.valueOf(payloadManager.tileAppDelegate.getBuildNumber()));
            builder.json.put("app_version", payloadManager.tileAppDelegate.getAppVersion());
            builder.json.put("target_sdk", payloadManager.tileAppDelegate.getContext().getApplicationInfo().targetSdkVersion);
            builder.json.put("client_model", android.os.Build.MODEL);
            builder.json.put("os_release", android.os.Build.VERSION.RELEASE);
        } catch (JSONException e) {
            LogHelper.logException("buildBaseTileContext e=", e, "com.garnoto.tile.analytics.PayloadManager");
            builder = null;
        }
        // The event body starts from the context fields, so a parameter with the same key
        // overwrites them. message is written last and replaces any parameter named message.
        JSONObject event = builder.json;
        try {
            for (String key : parameters.keySet()) {
                event.put(key, GeneralUtils.toJsonValue(parameters.get(key)));
            }
            event.put("message", eventName);
        } catch (JSONException e) {
            // A failed put leaves the event with the fields added so far, and that event is still
            // written.
            e.printStackTrace();
        }

        final JSONObject payload = new JSONObject();
        try {
            payload.put("source", "tileapp_android");
            payload.put("host", authenticationDelegate.getClientUuid());
            // Time is in seconds, up to millisecond precision.
            payload.put("time", new BigDecimal(occurrenceTime).divide(MILLIS_PER_SECOND, 3, RoundingMode.UNNECESSARY));
            payload.put("event", event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String payloadText = payload.toString();
        // While the app is closed each event is flushed at once. While it is open, events stay in
        // the 2 KB buffer until it fills or prepareUploadFile flushes it.
        boolean logImmediately = !appStateTrackerDelegate.isAppOpen();
        synchronized (lock) {
            File logFile = fileUtilsDelegate.getChildFile(logDirectory, "splunk.log");
            try {
                if (outputStream == null) {
                    // Append mode keeps any events already in splunk.log when the stream is
                    // recreated.
                    outputStream = new BufferedOutputStream(new FileOutputStream(logFile, true), 2 * 1024 /*2k*/);
                }
                TLog.debug(TAG, "writing event - event_name: " + eventName + ", length: " + payloadText.length());
                // Payloads are written back to back with no separator between them.
                outputStream.write(payloadText.getBytes(UTF_8_CHARSET));
                if (logImmediately) {
                    outputStream.flush();
                }
            } catch (Exception e) {
                // A write failure is only logged, so that event is lost.
                TLog.error(TAG, "Error while logging into file : " + e);
            }
        }
        if (!skipFileSizeCheck) {
            boolean shouldUpload;
            synchronized (lock) {
                File logFile = fileUtilsDelegate.getChildFile(logDirectory, "splunk.log");
                // The length compared is what is on disk, which excludes bytes still in the
                // buffer. With maximum_log_size 100000, a file of 100001 bytes triggers the urgent
                // upload.
                shouldUpload = logFile.length() > remoteLoggingFeatureManager.getLong("maximum_log_size");
            }
            if (!shouldUpload) {
                return;
            }
        }
        // This urgent job is not marked recurring and has its own id, which SplunkJobManager
        // cancels when remote logging is disabled.
        JobBuilder jobBuilder = new JobBuilder();
        jobBuilder.tag = "SplunkUploadJobUrgent";
        jobBuilder.jobId = "SplunkUploadJobUrgent";
        jobBuilder.requireNetwork();
        jobBuilder.lifetime = JobLifetime.FOREVER;
        uploadJobScheduler.jobManager.schedule(jobBuilder);
    }

    /**
     * Flushes pending events and moves the log file into the copy file that gets uploaded.
     *
     * @return the copy file, or null if there is nothing to upload or an error occurred.
     */
    public final File prepareUploadFile() {
        synchronized (lock) {
            File logFile = fileUtilsDelegate.getChildFile(logDirectory, "splunk.log");
            File copyLogFile = fileUtilsDelegate.getChildFile(logDirectory, "splunk_copy.log");
            try {
                // Closing the stream flushes buffered events into splunk.log first, and it makes
                // logEvent open a new stream after the move.
                if (outputStream != null) {
                    outputStream.flush();
                    GeneralUtils.closeQuietly(outputStream);
                    outputStream = null;
                }
                if (logFile.length() == 0 && copyLogFile.length() == 0) {
                    return null;
                }
                // When only the copy file has data, left from an earlier failed upload, it is
                // returned unchanged for another attempt. Otherwise the log is copied into it and
                // then deleted.
                if (logFile.length() != 0) {
                    TLog.info(TAG, "copying splunk file length: " + logFile.length() + " into copy length: " + copyLogFile.length());
                    FileUtils.copyFile(logFile, copyLogFile, true);
                    fileUtilsDelegate.deleteFile(logDirectory, "splunk.log");
                }
                return copyLogFile;
            } catch (IOException e) {
                TLog.error(TAG, "Splunk file error: " + e.getLocalizedMessage());
                // Any IOException returns null, which SplunkUploadJob treats as nothing to upload.
                return null;
            }
        }
    }

    @Override
    public void onAppStateChanged(AppStateTrackerDelegate.AppStateEnum appState) {
        if (AppStateTrackerDelegate.AppStateEnum.APP_CLOSE.equals(appState)) {
            // The rotation runs on the injected executor, not on the thread that delivers the app
            // state change.
            executor.execute(() -> prepareUploadFile());
        }
    }
}
