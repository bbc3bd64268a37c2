/*
 * Runs discovered-tile uploads as scheduled jobs and relays their results to registered
 * messengers. A caller starts the service with a reply Messenger and a service type.
 * onStartCommand records that caller as a subscriber for the type and sends back this service's
 * own Messenger. A message with what 0 sent to that Messenger becomes a JobScheduler job whose
 * extras are the message data. onStartJob hands type-0 jobs to an AsyncTask that posts location
 * and tile-state strings through the discovered tiles API, and the API callback reports to the
 * subscribers of the job's type, then finishes the job.
 */
package com.garnoto.tile.tilediscovery.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.endpoints.PostClientsDiscoveredTilesEndpoint;
import com.garnoto.tile.logs.MasterLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TileNetworkCommunicationService extends JobService {

    private static final String TAG = TileNetworkCommunicationService.class.getName();

    /**
     * Shared by all instances of the service. scheduleJob uses it as the job id and then advances
     * it through 0..4, so a sixth scheduled job reuses the first id, and JobScheduler replaces any
     * pending job with that id.
     */
    private static int nextJobId = 0;
    /**
     * Evaluated once at class initialisation, while nextJobId is still 0, so it holds 5, the same
     * bound as the modulus in scheduleJob.
     */
    public static final int JOB_ID_LIMIT = nextJobId + 5;

    /**
     * Messenger for communicating with the service.
     */
    private final Messenger messenger = new Messenger(new IncomingMessageHandler());


    /**
     * Subscriber messengers keyed by service type. Each type has a HashSet, so registering the
     * same Messenger twice keeps it only once. The map lives only as long as this service
     * instance.
     */
    private Map<Integer, Set<Messenger>> subscribers = new HashMap<>();

    /**
     * Reuses the type's set or creates a new one, then puts it back in the map. A null subscriber
     * is stored as well, which is why the send loop checks for null.
     */
    private void addSubscriber(int subscriberType, Messenger subscriber) {
        Set<Messenger> subscriberList = null;
        if (subscribers.containsKey(subscriberType)) {
            subscriberList = subscribers.get(subscriberType);
        }
        if (subscriberList == null) {
            subscriberList = new HashSet<>();
        }
        subscriberList.add(subscriber);
        subscribers.put(subscriberType, subscriberList);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent is only logged; nothing is registered and no reply is sent.
        if (intent == null) {
            MasterLog.error(TAG, "Service onStartCommand() has null intent.");
            Crashlytics.log(Log.ERROR, TAG, "Service onStartCommand() has null intent.");
        } else {
            // RESULT_HANDLER may be absent, leaving subscriber null; registration still happens
            // and only the reply is skipped.
            final Messenger subscriber = intent.getParcelableExtra("RESULT_HANDLER");
            final int serviceType = intent.getIntExtra("SERVICE_TYPE", -1);

            Message outMessage = Message.obtain();

            // Only a supplied SERVICE_TYPE registers the caller. The reply then carries what 100
            // and this service's messenger, so the caller can send scheduling requests. A missing
            // type replies with what -1 and no messenger.
            if (serviceType != -1) {

                addSubscriber(serviceType, subscriber);

                outMessage.what = 100;
                outMessage.obj = messenger;
            } else {
                outMessage.what = -1;
            }

            try {
                if (subscriber != null) {
                    subscriber.send(outMessage);
                }
            } catch (RemoteException e) {
                MasterLog.error(TAG, "Error passing service object back to activity.");
            }

        }
        return START_NOT_STICKY;
    }


    /**
     * Receives what arrives through messenger. What 0 schedules a job from the message's data
     * Bundle; other codes go to the base Handler, which does nothing with them.
     */
    class IncomingMessageHandler extends Handler {
        @Override
        public void handleMessage( Message msg) {
            switch (msg.what) {
                case 0:
                    scheduleJob(msg.getData());
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

    }


    @Override
    public void onCreate() {
        super.onCreate();
        MasterLog.debug(TAG, "Service created");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MasterLog.debug(TAG, "Service destroyed");
    }

    @Override
    public boolean onStartJob(JobParameters params) {

        // True tells JobScheduler that the work continues elsewhere and jobFinished will be called
        // later. False tells it the job is already done.
        boolean returnValue = true;
        try {
            if (getApplicationContext() instanceof TileApplication) {

                // getInt returns 0 when SERVICE_TYPE is missing, so extras without the key are
                // handled as type 0.
                switch (params.getExtras().getInt("SERVICE_TYPE")) {
                    case 0:
                        // Writes type 0 into the extras; notifySubscribers reads it there later to
                        // pick the subscriber set.
                        params.getExtras().putInt("SERVICE_TYPE", 0);
                        returnValue = startBackgroundJob(params);
                        break;
                    default:
                        returnValue = false;
                        break;
                }

            }
        } catch (Exception e) {
            MasterLog.debug(TAG, e.getMessage());
            returnValue = true;
        }

        return returnValue;
    }

    private boolean startBackgroundJob(JobParameters params) {
        // Returns true before the upload runs: the AsyncTask makes the call off the main thread,
        // and its callback ends the job.
        new BackgroundNetworkCommunication().execute(params);
        return true;
    }


    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks JobScheduler not to reschedule a job it stops early.
        return false;
    }


    public void scheduleJob(Bundle bundle) {
        // JobInfo extras must be a PersistableBundle, so only the Integer and String values of the
        // message Bundle reach the job.
        PersistableBundle persistableBundle = toPersistableBundle(bundle);

        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);

        JobInfo.Builder builder = new JobInfo.Builder(nextJobId, new ComponentName(this, TileNetworkCommunicationService.class));
        // The only constraint is a network connection of any type, and the job is not kept across
        // reboot.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setRequiresDeviceIdle(false);
        builder.setRequiresCharging(false);
        builder.setExtras(persistableBundle);
        builder.setPersisted(false);
        jobScheduler.schedule(builder.build());

        //Increment correct number to get other job sent.
        nextJobId = (nextJobId + 1) % 5;
    }


    /**
     * Copies only Integer and String entries, dropping values of any other type. It turns job
     * extras back into a Message data Bundle for subscribers.
     */
    private Bundle toBundle(final PersistableBundle persistableBundle) {

        Bundle bundle = new Bundle();
        Object bundleEntryObject;
        for (String persistableKey : persistableBundle.keySet()) {
            bundleEntryObject = persistableBundle.get(persistableKey);
            if (bundleEntryObject instanceof Integer) {
                bundle.putInt(persistableKey, persistableBundle.getInt(persistableKey));
            } else if (bundleEntryObject instanceof String) {
                bundle.putString(persistableKey, persistableBundle.getString(persistableKey));
            }
        }

        return bundle;
    }


    private PersistableBundle toPersistableBundle(final Bundle bundle) {
        PersistableBundle persistableBundle = new PersistableBundle();
        Object bundleEntryObject;
        for (String key : bundle.keySet()) {
            bundleEntryObject = bundle.get(key);
            if (bundleEntryObject instanceof Integer) {
                persistableBundle.putInt(key, bundle.getInt(key));
            } else if (bundleEntryObject instanceof String) {
                persistableBundle.putString(key, bundle.getString(key));
            }
        }
        return persistableBundle;
    }


    private class BackgroundNetworkCommunication extends AsyncTask<JobParameters, Void, Void> {

        @Override
        protected Void doInBackground(JobParameters... params) {
            return performDiscoveryUpdate(params);
        }


        protected Void performDiscoveryUpdate(final JobParameters... params) {

            // Only the first JobParameters is used; with none, nothing is sent.
            if (params.length > 0) {

                final JobParameters jobParams = params[0];

                // Extras are read by key, so absent keys give null strings. The call takes a
                // Retrofit callback, which reports the outcome, so this method returns null
                // without waiting for it.
                TileApplication.getAppComponent().getDiscoveredTilesApi().updateDiscoveredTiles(jobParams.getExtras().getString("LATITUDE"),
                        jobParams.getExtras().getString("LONGITUDE"),
                        jobParams.getExtras().getString("ALTITUDE"),
                        jobParams.getExtras().getString("ACCURACY"),
                        jobParams.getExtras().getString("ACCURACY"),
                        jobParams.getExtras().getString("DISCOVERED_TILE_STATES"),
                        jobParams.getExtras().getString("TIMESTAMP"),
                        new Callback<PostClientsDiscoveredTilesEndpoint.PostClientsResult>() {
                            @Override
                            public void success(PostClientsDiscoveredTilesEndpoint.PostClientsResult postClientsResult, Response response) {
                                MasterLog.debug(TAG, "Scheduled job succeeded: " + jobParams.getJobId());
                                // On success, subscribers get result code 0 with the response
                                // object, and jobFinished(false) means the job is not rescheduled.
                                notifySubscribers(0, postClientsResult, jobParams.getExtras());
                                jobFinished(jobParams, false);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                MasterLog.debug(TAG, "Scheduled job FAILED: " + jobParams.getJobId());
                                MasterLog.debug(TAG, "updated ERROR =" + jobParams.getExtras().getString("DISCOVERED_TILE_STATES"));
                                MasterLog.debug(TAG, error.getMessage() + "     " + error.getResponse());
                                // On failure, subscribers get result code 1 with no object, and
                                // jobFinished(true) asks JobScheduler to reschedule the job.
                                notifySubscribers(1, null, jobParams.getExtras());
                                jobFinished(jobParams, true);
                            }
                        });

            }

            return null;
        }
    }

    /**
     * Finds subscribers by the SERVICE_TYPE in the job extras; a type with no registered set sends
     * nothing. Each subscriber gets its own Bundle copy because sendResult writes into it.
     */
    private void notifySubscribers(final int resultCode, final Object resultObject, final PersistableBundle bundle) {

        if (subscribers.containsKey(bundle.getInt("SERVICE_TYPE"))) {

            for (Messenger subscriber : subscribers.get(bundle.getInt("SERVICE_TYPE"))) {
                if (subscriber != null) {
                    Bundle dataBundle = toBundle(bundle);
                    sendResult(resultCode, resultObject, dataBundle, subscriber);
                }
            }
        }
    }


    private void sendResult(final int resultCode, final Object resultObject, final Bundle dataBundle, final Messenger subscriber) {
        Message outMessage = Message.obtain();
        // what comes from JOB_COMPLETION_FIELD_STATUS in the extras, 0 if that key is absent. The
        // job result code goes into the data as JOB_STATUS, so a failed upload sends JOB_STATUS 1.
        outMessage.what = dataBundle.getInt("JOB_COMPLETION_FIELD_STATUS");
        dataBundle.putInt("JOB_STATUS", resultCode);
        outMessage.setData(dataBundle);
        outMessage.obj = resultObject;
        try {
            subscriber.send(outMessage);
        } catch (Exception e) {
            MasterLog.debug(TAG, "Couldn't send a message to the subscriber");
        }

    }


}
