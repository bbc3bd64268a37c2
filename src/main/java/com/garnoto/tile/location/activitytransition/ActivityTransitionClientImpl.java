/*
 * Registers activity transition requests with the Play Services recognition client and removes
 * them, blocking the calling thread until each request task finishes. start converts the app's
 * transition objects into platform ones, wraps them in one request and ties that request to a
 * broadcast PendingIntent aimed at ActivityTransitionReceiver. stop removes updates for an equal
 * PendingIntent. Each outcome goes to the debug log and the remote logger, and success is also
 * passed to the shared listeners. An exception while waiting goes through handleException, which
 * reports it to the listeners before the failure branch runs.
 */
package com.garnoto.tile.location.activitytransition;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.garnoto.tile.logs.MasterLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

/** Start and stop activity transition detection. */
public class ActivityTransitionClientImpl implements ActivityTransitionClient {

    private static final String TAG = ActivityTransitionClientImpl.class.getName();

    private final Context context;
    private final ActivityRecognitionClient activityRecognitionClient;
    private final ActivityTransitionListeners listeners;
    private final ActivityTransitionLogger logger;

    ActivityTransitionClientImpl(Context context,
                                 ActivityRecognitionClient activityRecognitionClient,
                                 ActivityTransitionListeners listeners,
                                 ActivityTransitionLogger logger) {
        this.context = context;
        this.activityRecognitionClient = activityRecognitionClient;
        this.listeners = listeners;
        this.logger = logger;
    }

    /**
     * Start activity transition detection.
     * @param transitions the transitions to detect
     * @return true if started successfully; false otherwise
     */
    @Override
    public boolean start(TileActivityTransition... transitions) {
        // Each transition is converted by its own string lookup, which falls back to defaults for
        // unknown names instead of failing, and the argument order is kept.
        List<ActivityTransition> platformTransitions = toPlatformTransitions(transitions);
        ActivityTransitionRequest request = new ActivityTransitionRequest(platformTransitions);
        Task<Void> task = activityRecognitionClient.requestActivityTransitionUpdates(request, createPendingIntent());
        // Any failure or interrupt is absorbed inside awaitTask, so only the task state decides
        // the result below.
        awaitTask(task);

        // This is false both when the task failed and when waiting was interrupted before it
        // finished, so listeners can get onError from awaitTask followed by no onStarted.
        if (task.isSuccessful()) {
            MasterLog.v(TAG, "Start activity detection success: " + Arrays.toString(transitions));
            logger.logStart(transitions);
            listeners.notifyStarted();
            return true;
        } else {
            MasterLog.v(TAG, "Start activity detection failure: " + Arrays.toString(transitions));
            logger.logStartFailure(transitions);
            return false;
        }
    }

    /**
     * Stop activity transition detection.
     * @return true if stopped successfully; false otherwise
     */
    @Override
    public boolean stop() {
        MasterLog.v(TAG, "Stop activity detection");
        // Removal is keyed on the PendingIntent, so it must equal the one used in start;
        // createPendingIntent builds it from the same receiver class and request code every time.
        Task<Void> task = activityRecognitionClient.removeActivityTransitionUpdates(createPendingIntent());
        awaitTask(task);

        if (task.isSuccessful()) {
            MasterLog.v(TAG, "Stop activity detection success");
            logger.logStop();
            listeners.notifyStopped();
            return true;
        } else {
            MasterLog.v(TAG, "Stop activity detection failure");
            logger.logStopFailure();
            return false;
        }
    }

    /**
     * Every call uses the same context, receiver class and request code 0, so start and stop refer
     * to one registration. FLAG_UPDATE_CURRENT keeps an existing PendingIntent and replaces its
     * extras.
     */
    PendingIntent createPendingIntent() {
        Intent intent = new Intent(context, ActivityTransitionReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private List<ActivityTransition> toPlatformTransitions(TileActivityTransition... transitions) {
        List<ActivityTransition> platformTransitions = new ArrayList<>();
        for (TileActivityTransition transition : transitions) {
            ActivityTransition platformTransition = transition.toPlatformTransition();
            platformTransitions.add(platformTransition);
        }
        return platformTransitions;
    }

    /**
     * Catches both checked exceptions and handles them here, so callers learn of a failure only
     * through the task's state.
     */
    void awaitTask(Task<Void> task) {
        try {
            Tasks.await(task);
        } catch (ExecutionException | InterruptedException e) {
            if (e instanceof InterruptedException) {
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again for code further up the thread.
                Thread.currentThread().interrupt();
            }
            handleException(e);
        }
    }


    /**
     * Sends the exception's localized message to the debug log and the remote logger, and passes
     * the exception itself to the listeners' onError.
     */
    void handleException(Exception e) {
        MasterLog.v(TAG, "Exception: " + e.getLocalizedMessage());
        logger.logException(e.getLocalizedMessage());
        listeners.notifyError(e);
    }
}
